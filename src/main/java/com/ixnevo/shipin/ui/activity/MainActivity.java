/*
 * Runs the app's main screen: a pager of four fragments driven by a bottom radio tab bar, plus
 * startup prompts, an interstitial ad and a bound download service. initView stores this instance
 * in the static activity field, sets up the tab icons and fragments, then binds
 * DownloadVideoService, whose binder arrives later through the connection callback. initData
 * schedules the ad and, from saved preferences, shows either an update popup or a service
 * announcement. Event-bus handlers and onActivityResult switch tabs or open other screens, and
 * every download call checks that the binder has arrived.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.eventbus.PauseHome;
import com.ixnevo.shipin.eventbus.ToMain;
import com.ixnevo.shipin.model.AppUpdate;
import com.ixnevo.shipin.net.DownLoadUtils.DownloadVideoService;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.MainHttpTask;
import com.ixnevo.shipin.ui.bwad.TTAdManagerHolder;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.dialog.UpAppPopWindow;
import com.ixnevo.shipin.ui.fragment.CategoryFragment;
import com.ixnevo.shipin.ui.fragment.MineFragment;
import com.ixnevo.shipin.ui.fragment.Public_main_fragment;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MainFragmentTabUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.CustomScrollViewPager;
import com.ixnevo.shipin.utils.AdvertisingManager;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.TToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Static handle to the running main screen: set at the start of initView and cleared in finish
     * after super.finish, so it is null before setup and after the screen finishes.
     */
    public static FragmentActivity activity = null;
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.activity_main_FrameLayout)
    public CustomScrollViewPager activity_main_FrameLayout;
    @BindView(R.id.activity_main_RadioGroup)
    public RadioGroup activity_main_RadioGroup;
    @BindViews({R.id.activity_main_1, R.id.activity_main_2, R.id.activity_main_3, R.id.activity_main_4, R.id.activity_main_5})
    List<RadioButton> rb_bottom;
    @BindView(R.id.activity_main_1)
    RadioButton activity_main_1;
    @BindView(R.id.activity_main_5)
    RadioButton activity_main_5;
    Drawable[] drawables = new Drawable[5];
    /**
     * Holds whichever prompt initData created, update popup or announcement; while it is showing,
     * dispatchTouchEvent and onKeyDown block input to this screen.
     */
    PopupWindow upAppPopWindow;
    MainFragmentTabUtils tabUtils;
    List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * against it to detect a second press within two seconds.
     */
    public long mExitTime;
    /**
     * Tab icon edge length in dp; initDrawable converts it to pixels for each icon's bounds.
     */
    private int size = 23;
    private Resources resources;
    private TTNativeExpressAd mTTAd;
    /**
     * Stays null until onServiceConnected runs, so each user of it checks for null first.
     */
    private DownloadVideoService.DownloadBinder downloadBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.activity_main;
    }

    @Override
    public void initInfo(String Info) {

    }

    @Override
    public void initData() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initData---->start:");
        // After a 500 ms delay, requests the interstitial ad only when both the global advertising
        // flag and the third entry of showAdvertise are true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isShow = BWNApplication.applicationContext.isShowAdvertising && (BWNApplication.applicationContext.showAdvertise[2]);
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "isShow:" + isShow);
                if (isShow) {
                    //初始化ScreenUtils
                    ScreenSizeUtils instance = ScreenSizeUtils.getInstance(MainActivity.this);
                    instance.getScreenWidthDP();
                    instance.getScreenHeightDP();
                    int screenWidth = instance.getScreenWidth();
                    int screenHeight = instance.getScreenHeight();
                    // The screen sizes are only logged here; the ad request below passes a fixed
                    // 640 by 320 image size.
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",width:" + (int) (screenWidth * 1.0 / 4) + ",height:" + (int) (screenHeight * 1.0 / 4));
                    loadInterestitialAd("YOUR_AD_CODE_ID", 640, 320);
                }
            }
        }, 500);
        // Any exception in this block, such as malformed saved JSON, skips both prompts silently.
        try {
            String Update = ShareUitls.getString(MainActivity.activity, "Update", "");
            if (!TextUtils.isEmpty(Update)) {
                AppUpdate appUpdate = HttpUtils.getGson().fromJson(Update, AppUpdate.class);
                // A non-zero update status shows the update popup and returns, so the announcement
                // is not shown on the same start.
                if (appUpdate.version_update.getStatus() != 0) {
                    activity_main_RadioGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            // Popup width is the screen width minus 80 dp and its height is 6/5 of
                            // that; for a 1080 px wide screen at density 3, width = 1080 - 240 =
                            // 840 px and height = 1008 px.
                            int width = ScreenSizeUtils.getInstance(MainActivity.activity).getScreenWidth() - ImageUtil.dp2px(MainActivity.activity, 80);
                            upAppPopWindow = new UpAppPopWindow(MainActivity.activity, width, width * 6 / 5, appUpdate.version_update, null);

                        }
                    });
                    return;
                }
            }
            String service_announcement = ShareUitls.getString(MainActivity.activity, "service_announcement", "");
            if (!TextUtils.isEmpty(service_announcement)) {
                activity_main_RadioGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        final GetDialog getDialog = new GetDialog();
                        // This runs inside a View.post callback, which is already on the main
                        // thread, so runOnUiThread executes the dialog creation immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upAppPopWindow = getDialog.ServiceAnnouncementDialog(MainActivity.activity, service_announcement);
                            }
                        });
                    }
                });
            }
        } catch (Exception e1) {

        }


    }

    /**
     * 加载插屏广告
     *
     * @param codeId 广告位id
     */
    private void loadInterestitialAd(String codeId, int expressViewWidth, int expressViewHeight) {

        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "loadInterestitialAd--->start:" + codeId + ",expressViewWidth:" + expressViewWidth + ",expressViewHeight:" + expressViewHeight);
        // Asks for up to two ads, with an express view 280 dp wide and height 0, and an accepted
        // image size taken from the parameters.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(280, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                .setNativeAdType(2)
                .build();
        //请求广告，对回调的广告作渲染处理
        TTAdManagerHolder.getTTAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                TToast.show(MainActivity.this, "load error : " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onNativeExpressAdLoad--->start:" + ads.size());
                if (ads == null || ads.size() == 0) {
                    return;
                }
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onNativeExpressAdLoad--->middle!");
                // Only the first ad is used; it is stored in mTTAd because onRenderSuccess shows
                // that field, and listeners are bound before render so the render callbacks are
                // received.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();

            }
        });
    }

    /**
     * 设置插屏广告互动监听回调
     *
     * @param ad
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                TToast.show(MainActivity.this, "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                // The click position is read in screen coordinates and copied into a long array,
                // the form sendClickedInfo takes.
                int[] in={0,0};
                view.getLocationOnScreen(in);
                long[] in1={0,0};
                in1[0]=in[0];
                in1[1]=in[1];
                AdvertisingManager.getInstance().sendClickedInfo(in1, 5, MainActivity.this);
                TToast.show(MainActivity.this, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdvertisingManager.getInstance().sendbrowseInfo(5, MainActivity.this);
                TToast.show(MainActivity.this, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                int measuredWidth = view.getWidth();
                int measuredHeight = view.getHeight();
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "render fail:" + (msg) + ",code:" + code + ",width:" + measuredWidth + ",height:" + measuredHeight);
                TToast.show(MainActivity.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ViewGroup viewParent = (ViewGroup) view.getParent();

                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "viewParent:" + viewParent);
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onRenderSuccess:" + width + ",height:" + height + ",viewWidth:" + view.getWidth() + ",viewHeight:" + view.getHeight());
                TToast.show(MainActivity.this, "渲染成功");
                // The ad is shown only after rendering succeeds, over this activity.
                mTTAd.showInteractionExpressAd(MainActivity.this);
            }

        });
        // Download progress callbacks are attached only to ads whose interaction type is an app
        // download; other ads stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            // Per-listener flag so the 'downloading' toast appears on the first progress callback
            // only, not on every update.
            boolean hasShow = false;

            @Override
            public void onIdle() {
                TToast.show(MainActivity.this, "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!hasShow) {
                    hasShow = true;
                    TToast.show(MainActivity.this, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(MainActivity.this, "下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(MainActivity.this, "下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(MainActivity.this, "点击安装", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(MainActivity.this, "安装完成，点击图片打开", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the prompt is showing stops touches from reaching this screen's
        // views; the popup sits in its own window and still receives its own touches.
        if (upAppPopWindow != null && upAppPopWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void initDrawable() {

        // One square bounds object is shared by all five icons; with size 23 and density 3 each
        // icon is 69 by 69 px.
        Rect bounds = new Rect(0, 0, ImageUtil.dp2px(activity, size), ImageUtil.dp2px(activity, size));
        resources = getResources();

        Drawable drawable0 = resources.getDrawable(R.drawable.selector_home_1);
        drawable0.setBounds(bounds);
        drawables[0] = drawable0;

        Drawable drawable1 = resources.getDrawable(R.drawable.selector_home_2);
        drawable1.setBounds(bounds);
        drawables[1] = drawable1;

        Drawable drawable2 = resources.getDrawable(R.drawable.selector_home_3);
        drawable2.setBounds(bounds);
        drawables[2] = drawable2;

        Drawable drawable3 = resources.getDrawable(R.drawable.selector_home_4);
        drawable3.setBounds(bounds);
        drawables[3] = drawable3;

        Drawable drawable4 = resources.getDrawable(R.drawable.selector_home_5);
        drawable4.setBounds(bounds);
        drawables[4] = drawable4;
        // setCompoundDrawables draws with the bounds set above, placing each icon on top of its
        // radio button; this needs rb_bottom to hold at least five buttons.
        for (int i = 0; i < drawables.length; i++) {
            rb_bottom.get(i).setCompoundDrawables(null, drawables[i], null, null);
        }
    }

    @Override
    public void finish() {
        // Pending HTTP work is cleaned up before the activity finishes.
        MainHttpTask.getInstance().clean();
        super.finish();
        activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PauseHome(PauseHome pauseHome) {
        if (downloadBinder != null) {
            downloadBinder.HomeSaveM3u8();
        }
    }

    @Override
    public void initView() {
        // Must come before initDrawable, which converts dp to pixels through the static activity
        // field.
        activity = this;
        initDrawable();
        rb_bottom = new ArrayList<>();

        fragments = new ArrayList<>();
        // Pager pages in order: index 0 and 2 are Public_main_fragment with arguments 1 and 3,
        // index 1 is the category page and index 3 the mine page.
        fragments.add(new Public_main_fragment(1));
        fragments.add(new CategoryFragment());
        fragments.add(new Public_main_fragment(3));
        fragments.add(new MineFragment());
        // Tab handling starts on page 0; its possition field is read by onKeyDown to detect the
        // category page.
        tabUtils = new MainFragmentTabUtils(0, this, fragments, activity_main_FrameLayout, activity_main_RadioGroup);

        // Binding starts here, but the binder is delivered asynchronously to the connection, so
        // downloadBinder is still null when initView returns.
        startDownService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LoginUtils.log(LoginUtils.LOG.LOGI, "keyCode", keyCode + "");
        // Key code 4 is the Android back key; every branch of this block consumes it by returning
        // true.
        if (keyCode == 4) {
            if (upAppPopWindow != null && upAppPopWindow.isShowing()) {
                return true;

            }
            if (tabUtils.possition == 1) {
                // On page 1 the category fragment may consume the back press itself, for example
                // to step back inside its own content.
                if (tabUtils.categoryFragment.BackPress()) {
                    return true;
                }
            }
            // Back must be pressed twice within 2000 ms to exit: with mExitTime 0, a press at
            // 10000 ms shows the toast and records 10000; a press at 11500 (gap 1500) saves
            // download state and finishes; a press at 12500 (gap 2500) would only show the toast
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {

                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.MainActivity_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                if (downloadBinder != null) {

                    downloadBinder.HomeSaveM3u8();
                }
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Request and result codes form fixed pairs; any other pair is ignored.
        if (requestCode == 100 && resultCode == 20) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "change fragment!");
            activity_main_RadioGroup.check(R.id.activity_main_4);
        } else if (requestCode == 200 && resultCode == 30) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "start taskcenter!");
            // The task center is opened with request code 100, so its result code 20 returns to
            // the first branch and checks the activity_main_4 tab.
            Intent intent = new Intent(this, PublicActivity.class);
            intent.putExtra("OPTION", 22);
            intent.putExtra("title", LanguageUtil.getString(this, R.string.activity_taskcenter));
            intent.putExtra("scoretocash", BWNApplication.applicationContext.scoretocash);
            startActivityForResult(intent, 100);
        } else if (requestCode == 300 && resultCode == 30) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "start  vip center!");
            BWNApplication.applicationContext.isSwitchTab = true;
            // The VIP screen is opened with request code 400, so its result code 40 returns to the
            // branch below and switches to the first tab.
            Intent intent = new Intent(activity, VipRechargeActivity.class)
                    .putExtra("action", 1);
            startActivityForResult(intent, 400);
        } else if (requestCode == 400 && resultCode == 40) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "change main fragment!");
            activity_main_RadioGroup.check(R.id.activity_main_1);
        } else if (requestCode == 600 && resultCode == 30) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "start FeedBackActivity!");
            startActivity(new Intent(activity, FeedBackActivity.class));
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        // Only state 100 starts a download, and an event that arrives before the service connects
        // is dropped without being queued.
        if (downloadVideoServiceEvenbus.state == 100) {
            if (downloadBinder != null) {
                downloadBinder.startDownload(downloadVideoServiceEvenbus);
            }
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on the service returning its DownloadBinder, which holds when the
            // service runs in this process.
            downloadBinder = (DownloadVideoService.DownloadBinder) iBinder;
        }

        // The last binder is left in downloadBinder after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToMain toMain) {
        MyToash.Log("ToMain", toMain.OPTION);
        // Option 1 selects the first tab and page 0; option 4 selects the fifth radio button and
        // page 3, the mine page; other values do nothing.
        switch (toMain.OPTION) {
            case 1:
                activity_main_1.setChecked(true);
                activity_main_FrameLayout.setCurrentItem(0);
                break;
            case 4:
                activity_main_5.setChecked(true);
                activity_main_FrameLayout.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    public void startDownService() {
        Intent intenServer = new Intent(this, DownloadVideoService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running, so the download
        // service lives as long as this binding.
        bindService(intenServer, connection, BIND_AUTO_CREATE);
    }
}
