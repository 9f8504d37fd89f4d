/*
 * Describes one navigation target, such as a video, an in-app page or a web address carried in
 * content, together with display data such as image, color, title, icon and description, and turns
 * it into an Activity launch. intentTo routes on skip_type. intentBannerTo routes on action and,
 * for action 2, on a keyword held in content. Both build an Intent, attach content under an extra
 * key chosen by the target, and start it from the given activity. The two methods read different
 * type fields, so a caller must fill the one its method uses.
 */
package com.ixnevo.shipin.model;

import android.app.Activity;
import android.content.Intent;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.activity.FeedBackActivity;
import com.ixnevo.shipin.ui.activity.LoginActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.RechargeActivity;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.activity.WebViewActivity;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;

/**
 * DES: 通用跳转model
 *
 *   content 对应该action的内容， 视频id，页面url等
 */
public class PublicIntent {

    /**
     * 类型 1视频 2内部页面 3外部网页
     */
    public int skip_type;
    /**
     * action
     * 1. 视频
     * 2. 内部页面
     * 3. 网页
     * 其他. 外部网页
     */
    public int action;

    public int actionBanner;

    /**
     * 根据 action 来判断 ，  content 对应该action的内容， 视频id，页面url等
     */
    public String content;

    public int num;
    /**
     *  海报
     */
    public String image;

    public String color;

    public String title;
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 广告 key
     */
    public String ad_android_key = "";

    /**
     * 图标地址
     */

    public String icon;
    /**
     * 简介
     */
    public String desc;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     *  点击跳转
     *  视频 --> 视频详情
     *  内部页面 --> web
     *  外部页面 --> 浏览器 web
     * @param activity
     */

    public void intentTo(Activity  activity) {
        // Logs the whole object first, so the log shows skip_type, action and content even when
        // the switch then returns without navigating.
        MyToash.Log("intentTo", this.toString());
        Intent intent = new Intent();
        // Routes on skip_type, not action; an unknown skip_type navigates nowhere.
        switch (skip_type){
            // Video target: content is passed as the video_id extra, so content "42" opens the
            // detail page with video_id "42".
            case 1:           //1 视频
                intent.setClass(activity, VideoInfoLookActivity.class);
                intent.putExtra("video_id", content);
                break;
            // Cases 3 and 2 both open WebViewActivity with content as url. Only 3 sets
            // is_otherBrowser, and only 2 passes the title.
            case 3:           //3 外部页面
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);

                break;
            case 2:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);

                break;
            default:
                return;
        }

        // Not guarded, unlike intentBannerTo; every case that reaches here has set a target class.
        activity.startActivity(intent);
    }
    
    public void intentBannerTo(Activity  activity) {
        MyToash.Log("intentBannerTo", this.toString());
        Intent intent = new Intent();
        // Unlike intentTo, an unrecognized action still navigates: it falls to default and opens
        // content as an external-browser web page.
        switch (action){
            case 1:           //1 视频
                intent.setClass(activity, VideoInfoLookActivity.class);
                intent.putExtra("video_id", content);
                // The banner image is forwarded along with the video id, which intentTo does not
                // do.
                intent.putExtra("image",image);
                break;

            case 2:
                // content must be non-null here, because a switch on a null String throws
                // NullPointerException, and this happens before the try below.
                switch (getContent()){
                    // sigin and task share one target: PublicActivity with OPTION 22 and a
                    // localized task-center title.
                    case "sigin":
                    case "task":
                        intent.setClass(activity, PublicActivity.class).putExtra("OPTION", 22)
                                .putExtra("title", LanguageUtil.getString(activity,R.string.activity_taskcenter));
                        break;
                    case "feedback":
                        intent.setClass(activity, FeedBackActivity.class);
                        break;
                    case "setting":
                        intent.setClass(activity, SettingActivity.class);
                        break;
                    // vip and recharge produce identical intents with no extra, so
                    // RechargeActivity receives the same request for both.
                    case "vip":
                    case "recharge":
                        intent.setClass(activity, RechargeActivity.class);
                        break;
                    case "login":
                        intent.setClass(activity, LoginActivity.class);
                        break;
                }
                // An unrecognized keyword leaves the intent without a target class, but the launch
                // below is still attempted.
                break;
            case 3:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);

                break;
            default:           // 外部页面
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);

                break;
        }

        // Any exception from startActivity is caught and dropped, so a failed launch leaves the
        // user on the current screen with no message.
        try {
            activity.startActivity(intent);
        }catch (Exception e){
        }
    }

    @Override
    public String toString() {
        // Omits num, icon, desc and ad_android_key, so those never appear in the log lines written
        // by the two routing methods.
        return "PublicIntent{" +
                "skip_type=" + skip_type +
                ", action=" + action +
                ", actionBanner=" + actionBanner +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
