/*
 * Shows a countdown over an ad area, then reveals an embedded WebView and loads the video's
 * resource URL. setContentValue must come before startTimer, because both startTimer and the
 * timer's finish read the stored video info. startTimer shows the ad container and hides the web
 * view. For non-VIP users it places the first non-null ad and starts counting. VIP users skip the
 * count because onFinish is run at once. onPause, onResume and cancelTimer pass through to the
 * current timer and do nothing before startTimer has run.
 */
package com.ixnevo.shipin.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.model.BaseAd;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.jzvideo.CountDownTimer;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class VideoWebView extends FrameLayout  implements View.OnClickListener{
    private static final String TAG = VideoWebView.class.getSimpleName();
    private Activity activity;
    private WebView webView;
    private TextView tvTimer;
    private CountDownTimer countDownTimer;
    private VideoInfoBeen videoInfoBeen;
    private BaseVideo baseVideo;
    private FrameLayout listAdViewLayout;

    public VideoWebView(@NonNull Context context) {
        super(context);
        // Every constructor casts the context to Activity, so inflating this view with any other
        // context throws ClassCastException.
        activity = (Activity) context;
        createWebView();
    }

    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        createWebView();
    }

    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        createWebView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        activity = (Activity) context;
        createWebView();
    }

    private void createWebView() {
        View.inflate(activity, R.layout.video_webview, this);
        // setOnClickListener also marks the layout clickable; the handler below does nothing with
        // the click.
        setOnClickListener(this);
        tvTimer=(TextView)findViewById(R.id.tv_video_timer);

        LayoutParams params = (LayoutParams) tvTimer.getLayoutParams();
        // The timer label sits 80% of the screen width from the left. Its top margin is a tenth of
        // 250dp in pixels, which is 25dp.
        params.leftMargin = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth()*0.8);
        params.topMargin=(int) (ImageUtil.dp2px(activity,250)*0.1);
        tvTimer.setLayoutParams(params);

        listAdViewLayout = (FrameLayout)findViewById(R.id.list_ad_view_layout);

        webView=(WebView)findViewById(R.id.jz_video_webview);
        WebViewJS.initSet(webView,activity);
    }

    @Override
    public void onClick(View view) {

    }

    public void cancelTimer() {
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    public void onPause() {
        if(countDownTimer!=null){
            countDownTimer.onPause();
        }
    }

    public void onResume() {
        if(countDownTimer!=null){
            countDownTimer.onResume();
        }
    }

    public void setContentValue(VideoInfoBeen videoInfo, BaseVideo baseVideo) {
        this.videoInfoBeen=videoInfo;
        this.baseVideo=baseVideo;

    }

    /**
     * A null videoInfoBeen here throws, which is why setContentValue must be called first. Each
     * call replaces countDownTimer without cancelling the old one.
     */
    public void startTimer(long millisInFuture, long countDownInterval) {
        listAdViewLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        if(!BWNApplication.applicationContext.isVip){
            BaseAd advertBeen = null;
            List<BaseAd> advert = videoInfoBeen.advert;
            if(advert != null){
                // Only the first non-null ad in the list is used; a null or empty list shows no ad
                // but the countdown still runs.
                for (BaseAd temp : advert){
                    if(temp != null){
                        advertBeen = temp;
                        break;
                    }
                }
                if (advertBeen!=null) {
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"load advertising!");
                        // The ad is placed only when both the global ad switch and the slot flag
                        // in showAdvertise are set.
                        if(BWNApplication.applicationContext.isShowAdvertising && BWNApplication.applicationContext.showAdvertise[5]){

                            advertBeen.setAd_type(2);
                            listAdViewLayout.setLabelFor(11);
                            advertBeen.setAd(activity ,listAdViewLayout,1,"YOUR_AD_SLOT_ID");

                        }
                }

            }

        }
        //倒计时
        countDownTimer = new CountDownTimer(millisInFuture,countDownInterval) {
            // onFinish swaps the ad and timer out for the web view.
            @Override
            public void onFinish() {
                tvTimer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // For VIP users onFinish is called directly, so cancel runs on a timer that was
                // never started.
                countDownTimer.cancel();
                listAdViewLayout.setVisibility(View.GONE);
                // An empty or null URL leaves the web view visible but blank.
                if (!TextUtils.isEmpty(videoInfoBeen.info.resource_url)) {
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"loadUrl:"+videoInfoBeen.info.resource_url);
                    webView.loadUrl(videoInfoBeen.info.resource_url);
                }
            }

            @Override
            public void onTick(long l) {
                tvTimer.setVisibility(VISIBLE);
                // The tick value is shown unchanged with an "s" suffix, in the countdown's red.
                tvTimer.setText(String.valueOf(l) + "s");
                tvTimer.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
            }
        };
        if(BWNApplication.applicationContext.isVip){
            countDownTimer.onFinish();
        }else{
            countDownTimer.start();
        }
    }
}
