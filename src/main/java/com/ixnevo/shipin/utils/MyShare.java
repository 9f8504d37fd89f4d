/*
 * Opens a share dialog for a video page, the app's own share page, or an image, through the share
 * library's ShareAction. Callers set the content fields with chained setters and then call Share,
 * ShareAPP or ShareImag. Each of these goes through getShareAction, which attaches the common
 * result listener and picks the platforms shown from Constant flags. When a share succeeds, the
 * listener calls ShareCompleteToSendHttp, which reports it to the server and, on a response, posts
 * RefreshMine.
 */
package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.MainActivity;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShare {
    /**
     * Used for the share dialog, for resource strings and for the toasts in the listener.
     */
    public Activity activity;

    public String title;
    public String cover;
    public String description;
    public String url;

    public int flag;

    /**
     * Video id that Share puts into the page URL.
     */
    public long id;


    public MyShare(Activity activity) {
        this.activity = activity;
    }


    /**
     * Static, so it uses MainActivity.activity rather than this share's activity. The error branch
     * is empty, so a failed report shows nothing.
     */
    public static void ShareCompleteToSendHttp() {
        String params = new ReaderParams(MainActivity.activity).generateParamsJson();
        HttpUtils.getInstance(MainActivity.activity).sendRequestRequestParams("/share/award", params, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String s) {

            }
        });
    }

    public void Share() {
        // The URL carries the user id, the video id, and fixed osType=2 and product=1 values.
        String url = Constant.BASE_URL + "/site/share?uid=" + UserUtils.getUID(activity) + "&video_id=" + id + "&osType=2&product=1";
        UMWeb web = new UMWeb(url);
        web.setTitle(getTitle());//标题
        web.setThumb(new UMImage(activity, getCover()));  //缩略图
        web.setDescription(getDescription());//描述
        getShareAction().withMedia(web).open();
    }

    /**
     * Builds the share page from the server response and opens the share dialog with it.
     */
    public void ShareAPP(final Activity activity) {
        String params = new ReaderParams(activity).generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/app-share", params, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The user id and the fixed osType and product values are added after a "?" on
                    // the link from the server.
                    String url = jsonObject.getString("link") + "?uid=" + UserUtils.getUID(activity) + "&osType=2&product=1";
                    UMWeb web = new UMWeb(url);
                    web.setTitle(jsonObject.getString("title"));//标题
                    web.setThumb(new UMImage(activity, jsonObject.getString("imgUrl")));  //缩略图
                    web.setDescription(jsonObject.getString("desc"));//描述
                    getShareAction().withMedia(web).open();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String s) {

            }
        });
    }

    public void ShareImag(Bitmap ThumbImage) {
        String appShre = "appshre";
        // Sets the "appshre" flag to true as soon as an image share starts, whatever its outcome.
        ShareUitls.putBoolean(activity, appShre, true);
        UMImage ThumbImages = new UMImage(activity, ThumbImage);
        ThumbImages.setTitle(getTitle());//标题
        ThumbImages.setDescription(getDescription());//描述
        getShareAction().withMedia(ThumbImages).open();
    }


    /**
     * Used by all three share paths. Success triggers the server report, while cancel and failure
     * only log and show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的回调
            ShareCompleteToSendHttp();
            MyToash.ToashError(activity, activity.getString(R.string.activity_videoinfo_menu_share_success));

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            MyToash.Log("SHARE_MEDIA", activity.getString(R.string.activity_videoinfo_menu_share_cancel));
            MyToash.ToashError(activity, activity.getString(R.string.activity_videoinfo_menu_share_cancel));
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToash.Log("SHARE_MEDIA", activity.getString(R.string.activity_videoinfo_menu_share_failed));
            MyToash.ToashError(activity, activity.getString(R.string.activity_videoinfo_menu_share_failed));
        }
    };//分享结果监听


    public String getTitle() {
        return title;
    }

    /**
     * The String setters ignore null so that an earlier value is kept, and each one returns this
     * for chaining.
     */
    public MyShare setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
        return this;
    }

    public String getCover() {
        return cover;
    }

    public MyShare setCover(String cover) {
        if (cover != null) {
            this.cover = cover;
        }
        return this;
    }

    public String getDescription() {
        return description;
    }

    public MyShare setDescription(String description) {
        if (description != null) {
            this.description = description;
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    public MyShare setUrl(String url) {
        if (url != null) {
            this.url = url;
        }
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public MyShare setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public long getId() {
        return id;
    }

    public MyShare setId(long id) {
        this.id = id;
        return this;
    }


    public ShareAction getShareAction() {
        // Builds a new ShareAction on each call. Both flags show all four entries, QQ alone shows
        // QQ and QZONE, and every other case shows the WEIXIN entries, including when both flags
        // are false.
        ShareAction shareAction = new ShareAction(activity).withText("hello").setCallback(umShareListener);
        if (Constant.USE_QQ && Constant.USE_WEIXIN) {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        } else if (Constant.USE_QQ) {
            shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        } else {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        return shareAction;
    }
}
