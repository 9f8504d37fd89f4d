/*
 * Loads template ads from the ad SDK into a caller-supplied FrameLayout, and plays reward videos,
 * for one Activity. A caller builds it with a flag and ad info, then calls getTodayOneBanner with
 * a container; the flag and the adList pool decide whether a pooled ad is rendered or a fresh
 * banner is requested. Each ad gets an interaction listener before render() is called, and on
 * render success that listener swaps the ad view into the container. Shows and clicks are reported
 * through AdvertisingManager, and the optional bannerCallback is told when an ad shows. loadJiliAd
 * runs on its own path, requesting a reward video, showing it on the UI thread and calling the
 * verify callback on close if the reward was granted.
 */
package com.ixnevo.shipin.ui.bwad;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixnevo.shipin.model.BaseAd;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.LoginUtils.LOG;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.AdvertisingManager;
import com.ixnevo.shipin.utils.TToast;

import java.util.List;

public class TTAdShow {
    private static final String TAG = TTAdShow.class.getSimpleName();
    /**
     * Supplies the express view width and height for each banner request and the key read by the
     * constructor, so it must be non-null.
     */
    BaseAd adInfo;
    FrameLayout container;
    /**
     * Set to the first ad of each successful load or to a random pick from adList;
     * onClickShowBanner renders whichever ad it holds.
     */
    TTNativeExpressAd currentAd;//当前显示的广告
    /**
     * Pool that getTodayOneBanner draws from when adFlag is 0; a null or empty list falls back to
     * a fresh banner load.
     */
    List<TTNativeExpressAd> adList;

    Activity activity;
    /**
     * One-way flag, set true by a download listener on the first progress report and never reset
     * here.
     */
    boolean downloadStarted;
    /**
     * 3 always forces a fresh banner load, 0 allows reuse of adList, and any other value also
     * loads fresh.
     */
    int adFlag;
    String adKey;
    /**
     * Told about an ad show by both interaction listeners, and given the container; it may stay
     * null.
     */
    BaseAd.GetttAdShowBitamp bannerCallback;

    /**
     * Holds the loaded reward video until its close callback clears it.
     */
    TTRewardVideoAd rewardVideoAd;

    /**
     * Invoked by loadJiliAd's close handler, and only when the SDK verified the reward before the
     * video closed.
     */
    public interface OnRewardVerify{
        public void  OnRewardVerify();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed
     * default slot id.
     */
    public TTAdShow(Activity activity,int flag,BaseAd info) {
        adKey=info.ad_android_key;
        if(TextUtils.isEmpty(adKey)){
            adKey="945638312";
        }
        this.adInfo=info;
        this.activity = activity;
        adFlag=flag;
    }
    /**
     * The overload that takes a callback keeps it for the listeners' onAdShow. Note that the
     * path without a callback keeps any callback set earlier.
     */
    public void getTodayOneBanner(FrameLayout container,BaseAd.GetttAdShowBitamp getBitamp,String codeId){
        this.bannerCallback=getBitamp;
        getTodayOneBanner(container,codeId);
    }
    /**
     * Stores the container first, because every listener callback and loadNativeAd write into this
     * field.
     */
    public void getTodayOneBanner(FrameLayout container,String codeId){
        LoginUtils.log(LOG.LOGI,TAG,adFlag+" "+codeId);
        this.container = container;
        // Flag 3 skips the pool even when adList has ads.
        if(adFlag==3){
            loadBannerAd(codeId);
        }else {
            if(adFlag==0 && adList!=null && !adList.isEmpty()){
                // Math.random() lies in [0,1), so the product lies in [0,size) and the cast
                // truncates it to a valid index; with 3 ads, 0.72*3 = 2.16 gives index 2.
                int n=(int)(Math.random()*adList.size());
                currentAd=adList.get(n);
                // Pooled ads get the lighter listener, which logs clicks without reporting them;
                // it must be attached before render() so that onRenderSuccess puts the view into
                // the container.
                bindAdListener(currentAd);
                currentAd.render();
            }else {
                loadBannerAd(codeId);
            }
        }
    }
    /**
     * Requests one express banner for the given code id, sized to adInfo's width and height in dp;
     * load errors are only logged, so the container keeps whatever it showed before.
     */
    private void loadBannerAd(final String key) {
        LoginUtils.log(LOG.LOGI,TAG,"width:"+adInfo.ad_width+",height:"+adInfo.ad_height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(key)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setIsAutoPlay(true)
                .setExpressViewAcceptedSize(adInfo.ad_width, adInfo.ad_height)
                .setImageAcceptedSize(360, 200)
                .build();

        TTAdManagerHolder.getTTAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LoginUtils.log(LOG.LOGI,TAG,"onError:"+adFlag+","+code+","+message+",daimaweiID:"+key);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves currentAd and the container unchanged.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                LoginUtils.log(LOG.LOGI,TAG,"onNativeExpressAdLoad,size:"+ads.size());
                currentAd = ads.get(0);
                // The listener goes on before onClickShowBanner calls render(), since the render
                // result is only delivered through it.
                buildBannerListener(currentAd);
                onClickShowBanner();
            }
        });
    }
    /**
     * Clears the container before requesting, so a failed or empty load leaves it blank; the
     * height is fixed at 180 dp, while the width comes from adInfo.
     */
    private void loadNativeAd(final String key) {
        LoginUtils.log(LOG.LOGI,TAG,"width:"+adInfo.ad_width+",height:"+adInfo.ad_height);
        container.removeAllViews();
        // 原生广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(key)//广告位id
                .setSupportDeepLink(true)//广告接受深度
                .setAdCount(1)//请求广告数量为1条
                .setExpressViewAcceptedSize(adInfo.ad_width, 180)//期望模版广告view的size,单位dp
                .build();
        //调用loadNativeExpressAd请求广告
        TTAdManagerHolder.getTTAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LoginUtils.log(LOG.LOGI,TAG,"onError:"+adFlag+","+code+","+message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                LoginUtils.log(LOG.LOGI,TAG,"onNativeExpressAdLoad,size:"+ads.size());
                currentAd = ads.get(0);
                buildBannerListener(currentAd);
                onClickShowBanner();
            }
        });
    }
    /**
     * The full listener used for freshly loaded ads: it reports clicks and shows through
     * AdvertisingManager, shows toasts and places the rendered view.
     */
    private void buildBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LoginUtils.log(LOG.LOGI,TAG,"onAdClicked,view:"+view+",type:"+type);
                // The container's labelFor id is the value passed to AdvertisingManager for both
                // clicks and shows, so whatever id the caller set there is what gets reported.
                TToast.show(activity,"广告被点击:"+container.getLabelFor());
                int[] location = {0, 0};
                // getLocationOnScreen fills the array with the view's screen x and y; a view at
                // (40, 1200) gives clickPoint {40, 1200}, widened to long for sendClickedInfo.
                view.getLocationOnScreen(location);
                long[] clickPoint=new long[]{location[0],location[1]};
                AdvertisingManager.getInstance().sendClickedInfo(clickPoint,container.getLabelFor(),activity);
            }

            @Override
            public void onAdShow(View view, int type) {
                LoginUtils.log(LOG.LOGI,TAG,"onAdShow,view:"+view+",type:"+type);
                // The parent and grandparent lookups and the loop below feed only the log lines;
                // nothing computed in them reaches the report or the callback.
                ViewGroup parentViewGroup = (ViewGroup) view.getParent();
                ViewGroup fatherViewGroup = (ViewGroup) parentViewGroup.getParent();
                boolean isShow = view.isShown();
                LoginUtils.log(LOG.LOGI,TAG,"isShow:"+isShow+"parentViewGroup,isShow:"+parentViewGroup.isShown()+",parentViewGroup:"+parentViewGroup+",fatherViewGroup:"+fatherViewGroup );
                int topLoc = 0;
                int bottomLoc = 0;
                int leftLoc = 0;
                int rightLoc = 0;
                if (parentViewGroup != null) {
                    for (int i = 0; i < parentViewGroup.getChildCount(); ++i) {
                        FrameLayout childView = (FrameLayout) parentViewGroup.getChildAt(i);
                        int height = childView.getHeight();
                        int width = childView.getWidth();
                        float translateX = childView.getTranslationX();
                        float translateY = childView.getTranslationY();
                        leftLoc = childView.getLeft();
                        rightLoc = childView.getRight();
                        topLoc = childView.getTop();
                        bottomLoc = childView.getBottom();
                        LoginUtils.log(LOG.LOGI,TAG,"left:"+leftLoc+",right:"+rightLoc+",top:"+topLoc+",bottom:"+bottomLoc+"");
                        LoginUtils.log(LOG.LOGI,TAG,"childView:" + view + ",width:" + width + ",height:" + height + ",translateX:" + translateX + ",translateY:" + translateY );

                    }
                }
                TToast.show(activity,"广告展示:"+container.getLabelFor());
                // The show is reported before bannerCallback runs, and the callback receives the
                // container rather than the ad view.
                AdvertisingManager.getInstance().sendbrowseInfo(container.getLabelFor(),activity);
                if(bannerCallback!=null){
                    bannerCallback.getttAdShowBitamp(container);
                }

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LoginUtils.log(LOG.LOGI,TAG,"onRenderFail:"+msg+"---"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                LoginUtils.log(LOG.LOGI,TAG,"onRenderSuccess:"+width+"-"+height);
                // Clearing before adding keeps exactly one ad view in the container, even when
                // render() runs again on the same container.
                container.removeAllViews();
                container.addView(view);
                float translateX = view.getTranslationX();
                float translateY = view.getTranslationY();
                LoginUtils.log(LOG.LOGI,TAG,"translateX:"+translateX+",translateY:"+translateY);
            }
        });
        // Passing false attaches the default dislike dialog to this ad.
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }
    /**
     * Listener for ads taken from adList; on show it notifies bannerCallback without reporting to
     * AdvertisingManager.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LoginUtils.log(LOG.LOGI,TAG,"setExpressInteractionListener,onAdClicked:"+view+",type:"+type);
            }

            @Override
            public void onAdShow(View view, int type) {
                LoginUtils.log(LOG.LOGI,TAG,"setExpressInteractionListener,onAdShow:"+view+",type:"+type);
                if(bannerCallback!=null){
                    bannerCallback.getttAdShowBitamp(container);
                }
                MyToash.Log("loadNativeExpressAd_onAdShow",(adFlag+"  "+type));
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LoginUtils.log(LOG.LOGI,TAG,"loadNativeExpressAd_onRenderFail,flag:"+adFlag+",code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LoginUtils.log(LOG.LOGI,TAG,"loadNativeExpressAd_onRenderSuccess:成功-"+width+"-"+height);
                // Same swap as the full listener: the container is cleared, then only this ad view
                // is added.
                container.removeAllViews();
                container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Only download-type ads get the download listener; other interaction types return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

                }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-progress report changes anything; later reports and the
                // other download events leave state as is.
                if (!downloadStarted) {
                    downloadStarted = true;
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
        });

    }

    /**
     * render() works asynchronously: the outcome comes back through the listener's onRenderSuccess
     * or onRenderFail, not as a return value; with no ad loaded it only shows a toast and logs.
     */
    private void onClickShowBanner(){
        if (currentAd != null) {
            currentAd.render();
        }else {
            TToast.show(activity,"请先加载广告..");
            LoginUtils.log(LOG.LOGI,TAG,"please load advertise first!");
        }
    }
    /**
     * Builds a GET query with ad as uid, the ANDROID_ID setting as device, and the position and
     * type as decimal text; position 3 and type 1 give ads_position_id=3&type=1. Both the error
     * and the response are only shown as toasts.
     */
    private void sendAdInfo(String ad,int position,int type){
        String key= Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String url=String.format("%s?uid=%s&device=%s&ads_position_id=%s&type=%s", "https://dsp.example/app_log.php",ad,key,position,type);
        LoginUtils.log(LOG.LOGI,"TTAdShow",url);
        HttpUtils.getInstance(activity).sendRequsetGetParams(url, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                TToast.show(activity,"fail:"+error);
            }
            @Override
            public void onResponse(String result) {
                TToast.show(activity,"response:"+result);

            }
        });
    }
    /**
     * With customStyle true it returns without attaching any dislike callback.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                LoginUtils.log(LOG.LOGI,TAG,"setDislikeCallback,onSelected:"+position+",value:"+value);
                // Only an enforced dislike selection clears the container; a plain selection or a
                // cancel leaves the ad on screen.
                if (enforce) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
                LoginUtils.log(LOG.LOGI,TAG,"setDislikeCallback,onCancel");
            }

        });
    }
    /**
     * Same download handling as the inline listener in bindAdListener: only the first
     * active-progress report sets downloadStarted.
     */
    private void bindDownloadListener(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadStarted) {
                    downloadStarted = true;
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
        });
    }

    /**
     * Requests one vertical reward video for a fixed slot id, with a fixed reward name and amount
     * of 10; load errors are only logged, and verify is then never called.
     */
    public void loadJiliAd(final OnRewardVerify verify){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("924876927")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(10)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(TTAdConstant.VERTICAL)//设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或者TTAdConstant.VERTICAL
                .setMediaExtra("") //用户透传的信息
                .build();
        TTAdManagerHolder.getTTAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("JavascriptInterface  ad",code+"   "+message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                MyToash.Log("JavascriptInterface  ad",ad.getInteractionType());
               // The field keeps the ad reachable for the UI-thread runnable below and for the
               // close handler that clears it.
               rewardVideoAd=ad;

                // A one-element array lets the anonymous listener change this flag, which a plain
                // local could not be; each load makes a new one, so every video starts unrewarded.
                final boolean[] rewarded = {false};
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MyToash.Log("JavascriptInterface  ad","onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MyToash.Log("JavascriptInterface  ad","onAdVideoBarClick");

                    }

                    @Override
                    public void onAdClose() {
                        MyToash.Log("JavascriptInterface  ad","onAdClose");

                        // verify runs only if onRewardVerify reported true before close; a skipped
                        // or failed video without verification closes without calling it.
                        if (rewarded[0]) {
                            verify.OnRewardVerify();
                        }
                        // Cleared on close, so a later load starts from its own ad.
                        rewardVideoAd=null;

                    }

                    @Override
                    public void onVideoComplete() {
                        MyToash.Log("JavascriptInterface  ad","onVideoComplete");

                    }

                    @Override
                    public void onVideoError() {
                        MyToash.Log("JavascriptInterface  ad","onVideoError");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A false rewardVerify leaves the flag as it was, so an earlier true is
                        // kept.
                        if (rewardVerify) {
                            rewarded[0] = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyToash.Log("JavascriptInterface  ad","onSkippedVideo");

                    }
                });
               // Showing must happen on the UI thread. The interaction listener is attached before
               // this post, so no callback is missed.
               activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       rewardVideoAd.showRewardVideoAd(activity);
                   }
               });
            }

            // The overload that receives the ad does nothing; showing starts from
            // onRewardVideoAdLoad instead.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }
}
