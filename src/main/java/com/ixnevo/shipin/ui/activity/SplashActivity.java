package com.ixnevo.shipin.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseFullScreenActivity;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.model.AdversingControl;
import com.ixnevo.shipin.model.AppUpdate;
import com.ixnevo.shipin.model.PublicIntent;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.OkHttp3;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.net.ResultCallback;
import com.ixnevo.shipin.ui.bwad.TTAdManagerHolder;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.AdvertisingManager;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.InternetUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UpdateApp;
import com.ixnevo.shipin.utils.UserUtils;

import io.reactivex.annotations.NonNull;

import java.util.Locale;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen: checks for updates, logs in a device user if needed, shows the privacy dialog,
 * asks for permissions, then either shows a start-page ad or goes straight to MainActivity.
 */
public class SplashActivity extends BaseFullScreenActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.activity_splash_im)
    public ImageView activity_splash_im;
    @BindView(R.id.activity_home_viewpager_sex_next)
    public TextView activity_home_viewpager_sex_next;
    @BindView(R.id.activity_splash_layout)
    public RelativeLayout activity_splash_layout;
    @BindView(R.id.activity_splash_check_net)
    public View activity_splash_check_net;

    UpdateApp updateApp;

    PublicIntent splashIntent;

    boolean adShown = false;
    int countdown = 5;
    String skipText;
    AppUpdate updateInfo;
    boolean firstUse;
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message either ends the splash or shows the decremented count and schedules the
            // next tick, so from 5 the label shows 4, 3, 2, 1, 0 and the switch happens about six
            // seconds after the first message.
            if (countdown == 0) {
                gotoMainActivity();
            } else {
                activity_home_viewpager_sex_next.setText(--countdown + " " + skipText);
                messageHandler.sendEmptyMessageDelayed(0, 1000);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three requests run asynchronously. Their results land in application-wide flags that
        // showAd reads later, so a slow response can leave the defaults in place.
        updateLocateAdertisingStatus();
        statisticsStartUpTime();
        updateAdvertisingStatus();
    }

    @Override
    protected void configureWindow(FragmentActivity activity, int color) {
    }

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String data) {
        ShareUitls.putString(activity, "sign_pop", data);
    }

    @Override
    public void initView() {
        // The check runs only when the activity is brought to the front instead of freshly
        // launched. It then closes at once if MainActivity is still alive and the stored home-key
        // time is recent.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//被带到前台时，若主页仍在且刚按过Home键则直接关闭
            Activity mainActivity = MainActivity.activity;
            if (mainActivity != null && !mainActivity.isFinishing()) {
                long keyTime = ShareUitls.getLong(activity, "HomeKeyBroadCastReceiver", 0);
                // Elapsed milliseconds are divided into 5-minute units and compared with 5. The
                // effective window is therefore under 25 minutes, not 5.
                if ((System.currentTimeMillis() - keyTime) / (60 * 5 * 1000) < 5) {
                    finish();
                    return;
                }
            }
        }
        // The flag is cleared right away, so the first-launch file wipe and the no-ad rule in
        // showAd apply to one launch only.
        firstUse = ShareUitls.getBoolean(activity, "FirstUse", true);
        MyToash.Log("FirstUse", "" + firstUse);
        if (firstUse) {
            ShareUitls.putBoolean(activity, "FirstUse", false);
            // The SD-card deletion runs on a background thread so it does not block the UI thread
            // during startup.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileManager.deleteFile(FileManager.getSDCardRoot());
                }
            }).start();
        }
        skipText = LanguageUtil.getString(activity, R.string.splashactivity_skip);//"跳过";
        activity_home_viewpager_sex_next.setBackground(MyShape.setMyshape(60, "#4D000000"));
        updateApp = new UpdateApp(activity);
        // Login and the request chain start only after the pool check reports back. Device login
        // has to finish before next(), so the request made there runs as a signed-in user.
        updateApp.PoolCheck(activity, new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String data, AppUpdate updateData) {
                if (!UserUtils.isLogin(activity)) {
                    new LoginUtils(activity).deviceUserLogin(true, new LoginUtils.SignSuccess() {
                        @Override
                        public void success(String data) {
                            next();
                        }
                    });
                } else {
                    next();
                }
                updateApp.putIPPOOLS(activity);//ip池管理
                updateApp.putServiceAnnouncement(activity);//服务公告
            }
        });
    }


    public void next(){
        // Whether or not update data arrives, the path always ends in requestReadPhoneState. The
        // only difference is whether the privacy dialog is shown first.
        updateApp.getRequestData(true, new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String data, AppUpdate updateData) {
                updateInfo = updateData;
                boolean PraviteDialog = ShareUitls.getBoolean(activity, "PraviteDialog", true);
                if (updateData != null) {
                    activity_splash_check_net.setVisibility(View.GONE);
                    // The dialog appears only if it has not been accepted before and the server
                    // sent help links with both notify and privacy-policy entries. The
                    // non-short-circuit & still gives the right result because both sides are
                    // boolean.
                    if (PraviteDialog & updateData.help_link != null && updateData.help_link.getNotify() != null && updateData.help_link.getPrivacy_policy() != null) {
                        // Posting to a view delays the dialog until the view is attached and laid
                        // out.
                        activity_home_viewpager_sex_next.post(new Runnable() {
                            @Override
                            public void run() {
                                new GetDialog().PraviteDialog(activity, new GetDialog.OkCommit() {
                                    @Override
                                    public void success() {
                                        // Acceptance is saved before the permission request, so
                                        // the dialog is never shown again after the user agrees.
                                        ShareUitls.putBoolean(activity, "PraviteDialog", false);
                                        requestReadPhoneState();
                                    }
                                });
                            }
                        });
                    } else {
                        requestReadPhoneState();
                    }
                } else {
                    // With no update data, the dialog still appears if it has not been accepted
                    // yet.
                    if (PraviteDialog) {
                        activity_home_viewpager_sex_next.post(new Runnable() {
                            @Override
                            public void run() {
                                new GetDialog().PraviteDialog(activity, new GetDialog.OkCommit() {
                                    @Override
                                    public void success() {
                                        ShareUitls.putBoolean(activity, "PraviteDialog", false);
                                        requestReadPhoneState();
                                    }
                                });
                            }
                        });
                    } else {
                        requestReadPhoneState();
                    }
                }
            }
        });
    }

    @OnClick({R.id.activity_splash_im, R.id.activity_home_viewpager_sex_next})
    public void onClick(View view) {
        // Clicks within 800 ms of the previous one are ignored, on top of the binding's own
        // debouncing.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 800) return;
        lastClickTime = currentTime;
        switch (view.getId()) {
            case R.id.activity_splash_im:
                try {
                    if (activity != null) {
                        if (splashIntent != null) {
                            // The countdown is stopped before leaving, so a pending tick cannot
                            // also start MainActivity.
                            messageHandler.removeMessages(0);
                            splashIntent.intentTo(activity);// 根据type进行跳转
                            finish();
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    LoginUtils.log(LoginUtils.LOG.LOGE, TAG, "error:" + e);
                }
                break;
            case R.id.activity_home_viewpager_sex_next:
                gotoMainActivity();
                break;
        }
    }

    private void gotoMainActivity() {
        if (activity != null) {
            messageHandler.removeMessages(0);
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }

    /**
     * A null response or a start page with no usable target skips straight to MainActivity.
     */
    private void showSplashAd(AppUpdate data) {
        if (data != null) {
            // data.start_page is dereferenced before the null check below. showAd only calls this
            // after checking start_page is non-null.
            splashIntent = data.start_page;
            // skip_type is forced to 5, so the third-party splash ad branch is always the one
            // taken and the image branch is never reached here.
            splashIntent.skip_type = 5;

            if (splashIntent != null && (!TextUtils.isEmpty(splashIntent.image) || !TextUtils.isEmpty("YOUR_SPLASH_CODE_ID"))) {
                if (splashIntent.skip_type != 5) {
                    MyGlide.GlideImageSplash(activity, splashIntent.image, activity_splash_im);// 加载广告图片
                    activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
                    messageHandler.sendEmptyMessageDelayed(0, 0);
                } else {
                    // The SDK ad is requested only when there is a connection. Otherwise the app
                    // moves on at once, so the user is never left waiting on the splash.
                    if (!TextUtils.isEmpty("YOUR_SPLASH_CODE_ID") && InternetUtils.internet(activity)) {
                        loadSplashAd("YOUR_SPLASH_CODE_ID");
                    } else {
                        gotoMainActivity();
                    }
                }
            } else {
                gotoMainActivity();
            }
        }else{
            gotoMainActivity();
        }
    }

    private static final int AD_TIME_OUT = 3000;

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(String posId) {
        //AdSlot.Builder是广告位配置信息的建造器类，可以设置广告位Id、图片尺寸、是否支持DeepLink等参数。
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//开屏广告图片允许的大小，单位px
                .build();
        // Every failure path, whether error, timeout, null ad or null view, leads to MainActivity,
        // so the splash cannot get stuck.
        TTAdNative ttAdNative = TTAdManagerHolder.getTTAdNative(activity);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                gotoMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    gotoMainActivity();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    // The ad view replaces the whole splash layout, including the image and the
                    // skip label.
                    activity_splash_layout.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    activity_splash_layout.addView(view);
                } else {
                    gotoMainActivity();
                    return;
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // The clicked view's on-screen x and y are passed as the click position
                        // for reporting.
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        long[] clickLinstion = new long[]{location[0], location[1]};
                        AdvertisingManager.getInstance().sendClickedInfo(clickLinstion, 1, SplashActivity.this);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdvertisingManager.getInstance().sendbrowseInfo(1, SplashActivity.this);
                    }

                    @Override
                    public void onAdSkip() {
                        gotoMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        gotoMainActivity();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // The download listener only records whether a download has started. All
                        // other events are ignored.
                        boolean started = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                        }
                    });
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                gotoMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Reports the device code to the channel endpoint. Nothing is sent without a connection or
     * without READ_PHONE_STATE, so on a first launch this usually returns before permission is
     * granted.
     */
    private void statisticsStartUpTime() {
        if (InternetUtils.internet(SplashActivity.this)) {
            String baseUrl = Constant.BASE_URL + "/channel/set";
            String json;
            // 缺少 READ_PHONE_STATE 权限时无法通过 TelephonyManager 获取 IMEI
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getImei exists only from API 26. Older devices send "0" in its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                json = String.format(Locale.getDefault(), "{\"code\":\"imie:%s\"}", tm.getImei());
            } else {
                json = String.format(Locale.getDefault(), "{\"code\":\"imie:%s\"}", "0");
            }
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "json:" + json);
            OkHttp3.getInstance(this).postAsyncHttp(baseUrl, json, new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + e.toString());
                }

                @Override
                public void onResponse(String response) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                }
            }, false);
        }
    }


    /**
     * Fetches the ad switch and caches the raw reply. On failure the last cached reply is used, so
     * the previous decision carries over when the server is unreachable.
     */
    private void updateLocateAdertisingStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", Constant.ADVERTISING_UID);
            jsonObject.put("assign", System.currentTimeMillis());
        } catch (JSONException e) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + e.toString());
        }
        if (InternetUtils.internet(SplashActivity.this)) {
            OkHttp3.getInstance(this).postAsyncHttp("https://ads.example/app_adsall.php", jsonObject.toString(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    String status = ShareUitls.getString(activity, "advertise", "");
                    updateAdvertiseStatus(status);
                }

                @Override
                public void onResponse(String response) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                    ShareUitls.putString(activity, "advertise", response);
                    updateAdvertiseStatus(response);
                }
            }, false);
        }
    }

    /**
     * Unlike updateAdvertiseStatus, this does not check the package or domain and does not catch
     * parse errors.
     */
    private void updateFirstAdvertiseStatus(String response) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = HttpUtils.getInstance(this).getGson();
            AdversingControl advertising = gson.fromJson(response, AdversingControl.class);
            if (advertising != null && advertising.getData() != null) {
                BWNApplication.applicationContext.isShowAdvertising = advertising.getData().getAppset() == 1 || advertising.getData().getAppset() == 2;
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "appset:" + advertising.getData().getAppset());
            }
        }
    }

    /**
     * Ads are enabled only when the reply names this app's package, a domain contained in
     * BASE_URL, and an appset of 1 or 2. A missing package or domain leaves its flag false, which
     * disables ads.
     */
    private void updateAdvertiseStatus(String response) {
        // An empty reply, such as an empty cache after a failed request, leaves isShowAdvertising
        // unchanged.
        if (!TextUtils.isEmpty(response)) {
            boolean isSamePackage = false;
            boolean isSameDomain = false;
            try {
                Gson gson = HttpUtils.getInstance(SplashActivity.this).getGson();
                AdversingControl advertising = gson.fromJson(response, AdversingControl.class);
                if (advertising != null) {
                    AdversingControl.DataBean data = advertising.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getPackagename())) {
                            isSamePackage = !TextUtils.isEmpty(data.getPackagename()) && getPackageName().equals(data.getPackagename());
                        }
                        if (!TextUtils.isEmpty(data.getDomain())) {
                            isSameDomain = !TextUtils.isEmpty(data.getDomain()) && Constant.BASE_URL.contains(data.getDomain());
                        }

                        BWNApplication.applicationContext.isShowAdvertising = isSamePackage && isSameDomain && (advertising.getData().getAppset() == 1 || advertising.getData().getAppset() == 2);
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "appset:" + advertising.getData().getAppset() + ",isequal:" + isSamePackage + ",isContain:" + isSameDomain);
                    }
                }
            } catch (JsonParseException exception) {
                // An unparsable reply turns ads off instead of keeping the previous value.
                BWNApplication.applicationContext.isShowAdvertising = false;
            }
        }
    }

    private void updateFirstLocateAdertisingStatus() {
        String base_url = String.format("%s?uid=%s", "https://ads.example/app_adsall.php", Constant.ADVERTISING_UID);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "base_url:" + base_url);
        if (InternetUtils.internet(SplashActivity.this)) {
            HttpUtils.getInstance(this).sendRequsetGetParams(base_url, new HttpUtils.ResponseListener() {
                @Override
                public void onErrorResponse(String error) {
                    String s = ShareUitls.getString(activity, "advertise", "");
                    updateFirstAdvertiseStatus(s);
                }

                @Override
                public void onResponse(String response) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                    ShareUitls.putString(activity, "advertise", response);
                    updateFirstAdvertiseStatus(response);
                }
            });
        }
    }

    /**
     * Fetches per-position ad switches, caching the reply and falling back to the cache on error.
     */
    private void updateAdvertisingStatus() {
        if (InternetUtils.internet(SplashActivity.this)) {
            HttpUtils.getInstance(this).sendRequestRequestParams("/user/advertising",
                    new ReaderParams(this).generateParamsJson(), false,
                    new HttpUtils.ResponseListener() {

                        @Override
                        public void onErrorResponse(String error) {
                            String status = ShareUitls.getString(SplashActivity.this, "status", "");
                            parseStatus(status);

                        }

                        @Override
                        public void onResponse(String response) {
                            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                            ShareUitls.putString(SplashActivity.this, "status", response);
                            parseStatus(response);
                        }
                    });
        }
    }

    /**
     * Each entry sets showAdvertise[position - 1], so position 1 maps to index 0, which is the
     * splash slot that showAd checks.
     */
    private void parseStatus(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("status");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    int position = object.getInt("position");
                    int enable = object.getInt("enable");
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "position:" + position + ",enable:" + (enable == 1));
                    // Positions outside 1 to the array length are skipped instead of throwing.
                    if (position < 1 || position > BWNApplication.applicationContext.showAdvertise.length) {
                        continue;
                    }
                    BWNApplication.applicationContext.showAdvertise[position - 1] = enable == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void requestReadPhoneState() {
        String[] PERMISSION = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //==>电话
                Manifest.permission.READ_PHONE_STATE,
        };
        // hasPermission runs only when all three permissions are granted. Denial closes the app
        // instead of continuing.
        if (PermissionsUtil.hasPermission(activity, PERMISSION)) {
            //有权限
            hasPermission();
        } else {
            //没权限
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissionArray) {
                            hasPermission();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissionArray) {
                            finish();
                        }
                    },
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, true,
                    new PermissionsUtil.TipInfo(
                            LanguageUtil.getString(activity, R.string.app_opnen_permission),//"应用启动权限",
                            String.format(LanguageUtil.getString(activity, R.string.app_opnen_permission_need), LanguageUtil.getString(activity, R.string.app_name)),
                            LanguageUtil.getString(activity, R.string.app_cancel),//"取消",
                            LanguageUtil.getString(activity, R.string.splashactivity_set)));//"设置"));
        }
    }

    private void hasPermission() {
        activity_splash_check_net.setVisibility(View.GONE);

        try {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "TTAdManagerHolder init and requestPermissionIfNecessary!");
            // SDK init failures are logged and ignored, so startup still reaches showAd.
            TTAdManagerHolder.init(activity);
            TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "sdkVersion:" + TTAdManagerHolder.get().getSDKVersion());
        } catch (Throwable e) {
            LoginUtils.log(LoginUtils.LOG.LOGE, "sssss", e.toString());
            LoginUtils.log(LoginUtils.LOG.LOGE, "sssss", e.toString());
        }
        showAd();

    }

    private void showAd() {
        // The ad is shown only when update data has a start page, it is not the first launch, and
        // both the global ad switch and the splash slot are on. Otherwise the app goes to
        // MainActivity.
        if (this.updateInfo != null && this.updateInfo.start_page != null && !firstUse && BWNApplication.applicationContext.isShowAdvertising && BWNApplication.applicationContext.showAdvertise[0]) {
            showSplashAd(updateInfo);
        } else {
            gotoMainActivity();
        }
    }


}
