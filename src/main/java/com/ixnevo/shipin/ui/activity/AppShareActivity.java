/*
 * Shows an app-share poster and lets the user save it to the gallery or share it as an image.
 * initView sizes both the on-screen poster and a second layout that is used for saving, all from
 * the screen width, and computes qrSize. initData requests "/share/app", and initInfo fills both
 * layouts from the AppShare response and puts a single QR bitmap into both. getEvent renders the
 * saving layout into shareBitmap on a worker thread, then writes it to the gallery or hands it to
 * MyShare. The bitmap is cached across taps and recycled in onDestroy, and the gallery path and
 * onDestroy lock on the activity.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.model.AppShare;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.MyShare;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.umeng.socialize.UMShareAPI;

public class AppShareActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    //share_bg
    @BindView(R.id.activity_appshare_tiele)
    TextView activityAppshareTiele;
    @BindView(R.id.activity_appshare_erweima)
    ImageView activityAppshareErweima;
    @BindView(R.id.activity_appshare_des)
    TextView activityAppshareDes;
    @BindView(R.id.share_app_bg)
    LinearLayout shareAppBg;
    @BindView(R.id.activity_appshare_rule)
    TextView activityAppshareRule;
    @BindView(R.id.activity_appshare_yaoqingma)
    TextView activity_appshare_yaoqingma;
    @BindView(R.id.activity_appshare_yaoqingma_save)
    TextView activity_appshare_yaoqingma_save;

    //保存的布局
    @BindView(R.id.share_app_bg_sava)
    LinearLayout shareAppBg_sava;
    @BindView(R.id.share_app_bg_sava_layout)
    View share_app_bg_sava_layout;
    @BindView(R.id.activity_appshare_tiele_save)
    TextView activityAppshareTiele_sava;
    @BindView(R.id.activity_appshare_erweima_save)
    ImageView activityAppshareErweima_sava;
    @BindView(R.id.activity_appshare_des_save)
    TextView activityAppshareDes_sava;
    @BindView(R.id.activity_appshare_button_layout)
    View activity_appshare_button_layout;

    AppShare appShare;

    String qrCode;
    /**
     * initView sets qrSize and initInfo reads it, so initInfo needs initView to have run first, or
     * the QR is requested at size 0.
     */
    int qrSize;
    int screenWidth;
    private static final String TAG = AppShareActivity.class.getSimpleName();
    @OnClick({R.id.activity_appshare_saveimg, R.id.public_sns_topbar_right_other, R.id.activity_appshare_saveweb})
    public void getEvent(View v) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= 800) {
            return;
        }
        lastClickTime = time;
        switch (v.getId()) {
            case R.id.activity_appshare_saveimg:
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "activity_appshare_saveimg start!");
                // On the first save, or after the bitmap was recycled, the saving layout is
                // rendered off the main thread under the same lock that onDestroy takes.
                if (shareBitmap == null || shareBitmap.isRecycled()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (AppShareActivity.this) {
                                shareBitmap = ImageUtil.loadBitmapFromView(share_app_bg_sava_layout);
                                ImageUtil.saveImageToGallery(false, activity, shareBitmap);
                            }
                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (AppShareActivity.this) {
                                // The bitmap is checked again under the lock, because onDestroy
                                // may have recycled it after the main-thread check.
                                if (!shareBitmap.isRecycled()) {
                                    ImageUtil.saveImageToGallery(false, activity, shareBitmap);
                                }
                            }
                        }
                    }).start();
                }
                break;
            case R.id.public_sns_topbar_right_other:
                Intent intent = new Intent(activity, PublicActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.activity_my_good_friend));
                intent.putExtra("OPTION", 25);
                startActivity(intent);
                break;
            case R.id.activity_appshare_saveweb:
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "activity_appshare_saveweb start!");
                // Sharing needs the title and description from the response, so taps before
                // initInfo has run do nothing.
                if (appShare == null) {
                    break;
                }
                if (shareBitmap == null || shareBitmap.isRecycled()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            shareBitmap = ImageUtil.loadBitmapFromView(share_app_bg_sava_layout);
                            // The share call is posted back to the main thread only after
                            // rendering finishes, so MyShare receives the finished bitmap.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "share start!");
                                    new MyShare(activity).setFlag(0)
                                            .setTitle(appShare.getTitle())
                                            .setCover(appShare.getDesc())
                                            .setDescription(appShare.getDesc())
                                            .ShareImag(shareBitmap);
                                }
                            });
                        }
                    }).start();
                } else {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "share img start!");
                    // A cached, unrecycled bitmap is reused, so this path renders nothing and
                    // shares right away on the main thread.
                    new MyShare(activity).setFlag(0)
                            .setTitle(appShare.getTitle())
                            .setCover(appShare.getDesc())
                            .setDescription(appShare.getDesc())
                            .ShareImag(shareBitmap);
                }
                break;
        }
    }


    /**
     * Set by the worker threads in getEvent and reused on later taps; it stays null until the
     * first save or share.
     */
    Bitmap shareBitmap;

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.activity_videoinfo_menu_share;
        return R.layout.activity_appshare;
    }

    @Override
    public void initData() {
        HttpUtils.getInstance(activity).sendRequestRequestParams("/share/app", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String st) {
        // appShare stays null until this assignment, and the share button checks for that.
        appShare = new Gson().fromJson(st, AppShare.class);
        activityAppshareTiele.setText(appShare.getTitle());
        activityAppshareDes.setText(appShare.getDesc());
        // The invite code text is set only when it is non-empty; otherwise both views keep their
        // layout text.
        if (appShare.invite_code != null && !appShare.invite_code.isEmpty()) {
            activity_appshare_yaoqingma.setText(appShare.invite_code);
            activity_appshare_yaoqingma_save.setText(appShare.invite_code);
        }
        activityAppshareRule.setText(appShare.getButton_word());
        qrCode = appShare.getQr_code();
        // A single square QR bitmap of qrSize pixels is shown in both the on-screen and the saving
        // layouts.
        Bitmap b = ImageUtil.Create2DCode(activity, true, qrCode, qrSize, qrSize);
        activityAppshareErweima.setImageBitmap(b);
        //保存的布局
        activityAppshareTiele_sava.setText(appShare.getTitle());
        activityAppshareDes_sava.setText(appShare.getDesc());
        activityAppshareErweima_sava.setImageBitmap(b);

    }

    @Override
    public void initView() {

        screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        //2079/1244
        ViewGroup.LayoutParams layoutParams = shareAppBg.getLayoutParams();
        // Integer math, multiplied first to keep precision. Example: with a screen width of 1080,
        // the height is 2079 * 1080 / 1244 = 1804.
        layoutParams.height = 2079 * screenWidth / 1244;
        shareAppBg.setLayoutParams(layoutParams);
        {
            // Uses layoutParams.height assigned just above, so that assignment must come first.
            // With height 1804 and width 1080 this gives height 127, width 862 and top margin
            // 1507.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) activity_appshare_button_layout.getLayoutParams();
            // Button layout size and margin are scaled from the background height and screen width.
            layoutParams1.height = 63 * layoutParams.height / 888;
            layoutParams1.width = 425 * screenWidth / 532;
            layoutParams1.topMargin = 742 * layoutParams.height / 888;
            activity_appshare_button_layout.setLayoutParams(layoutParams1);
        }
        {
            // 按钮
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) activityAppshareRule.getLayoutParams();
            // With a width of 1080 this gives 264 * 1080 / 464 = 614.
            layoutParams2.width = 264 * screenWidth / 464;
            activityAppshareRule.setLayoutParams(layoutParams2);
        }
        {
            //标题
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) activityAppshareTiele.getLayoutParams();
            // Also scaled from the poster height; with 1804 this gives 370 * 1804 / 996 = 670.
            layoutParams3.topMargin = 370 * layoutParams.height / 996;
            activityAppshareTiele.setLayoutParams(layoutParams3);
        }
        {
            // With a width of 1080 this gives 407, and initViewSave recomputes the same value.
            qrSize = 175 * screenWidth / 464;
            //二维码
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) activityAppshareErweima.getLayoutParams();
            layoutParams4.width = qrSize;
            layoutParams4.height = qrSize;
            activityAppshareErweima.setLayoutParams(layoutParams4);
        }

        //保存的布局
        initViewSave();

        // When GETMergeFission returns 1, the friends entry and both invite-code views show.
        // Otherwise only the invite codes are hidden, and the top-bar entry keeps its layout
        // visibility.
        if (Constant.GETMergeFission(activity) == 1) {
            public_sns_topbar_right_other.setVisibility(View.VISIBLE);
            public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.activity_my_good_friend));
            activity_appshare_yaoqingma.setVisibility(View.VISIBLE);
            activity_appshare_yaoqingma_save.setVisibility(View.VISIBLE);
        } else {
            activity_appshare_yaoqingma.setVisibility(View.GONE);
            activity_appshare_yaoqingma_save.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the layout that getEvent renders into shareBitmap. It needs screenWidth to be set
     * first. With a width of 1080 the height is 1900 * 1080 / 1352 = 1517, the title margin is 310
     * * 1517 / 753 = 624, and the QR is 407 square.
     */
    public void initViewSave() {
        //保存的布局
        ViewGroup.LayoutParams layoutParams_sava = share_app_bg_sava_layout.getLayoutParams();
        layoutParams_sava.height = 1900 * screenWidth / 1352;
        share_app_bg_sava_layout.setLayoutParams(layoutParams_sava);
        {
            //标题
            LinearLayout.LayoutParams layoutParams3_sava = (LinearLayout.LayoutParams) activityAppshareTiele_sava.getLayoutParams();
            layoutParams3_sava.topMargin = 310 * layoutParams_sava.height / 753;
            activityAppshareTiele_sava.setLayoutParams(layoutParams3_sava);
        }
        {
            qrSize = 175 * screenWidth / 464;
            //二维码
            LinearLayout.LayoutParams layoutParams4_sava = (LinearLayout.LayoutParams) activityAppshareErweima_sava.getLayoutParams();
            layoutParams4_sava.width = qrSize;
            layoutParams4_sava.height = qrSize;
            activityAppshareErweima_sava.setLayoutParams(layoutParams4_sava);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
        // The result is forwarded to UMShareAPI so the share SDK can deliver the outcome of a
        // share it started.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled on destroy, once no save worker thread is using it.
        synchronized (this) {
            // shareBitmap is null when the user never saved or shared, so nothing is recycled
            // then.
            if (shareBitmap != null) {
                shareBitmap.recycle();
            }
        }
    }
}
