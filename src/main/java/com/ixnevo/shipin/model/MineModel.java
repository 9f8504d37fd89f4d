/*
 * Row model for the "mine" page list: either a local menu row with an icon resource, title,
 * subtitle and an Intent to launch, or an ad row copied from a BaseAd, since the class extends
 * BaseAd. addMineLocalList fills a caller's list with the fixed local rows. A second block of
 * public fields with getters and setters carries extra display data such as icon URL, content,
 * tags and unread count.
 */
package com.ixnevo.shipin.model;

import android.app.Activity;
import android.content.Intent;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.UserInfoActivity;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.List;

public class MineModel extends BaseAd {
    /**
     * Stays false in the constructors that take no isTopLine argument.
     */
    public boolean isTopLine; //是否显示上分隔线
    public String title, subTitle, url;
    /**
     * Stays false unless one of the two constructors that take needLogin is used.
     */
    public boolean needLogin;
    public Intent intent;
    public int iconLocal;

    public MineModel(int iconLocal, String title, String subTitle, boolean isTopLine, Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.isTopLine = isTopLine;
        this.intent = intent;
    }

    public MineModel(int iconLocal, String title, String subTitle, Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.intent = intent;
    }

    public MineModel(int iconLocal, boolean needLogin, String title, String subTitle, boolean isTopLine, Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.isTopLine = isTopLine;
        this.needLogin = needLogin;
        this.intent = intent;
    }
    public MineModel(int iconLocal, boolean needLogin, String title, String subTitle,  Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.needLogin = needLogin;
        this.intent = intent;
    }


    /**
     * Copies the ad fields one by one but sets ad_type to 2 rather than copying the source's
     * value; menu fields such as title, subTitle and intent stay null and iconLocal stays 0.
     */
    public MineModel(BaseAd ad) {
        this.advert_id = ad.advert_id;
        this.ad_type = 2;
        this.ad_title = ad.ad_title;
        this.ad_image = ad.ad_image;
        this.ad_skip_url = ad.ad_skip_url;
        this.ad_url_type = ad.ad_url_type;
        this.ad_width = ad.ad_width;
        this.time = ad.time;
        this.ad_height = ad.ad_height;
        this.ad_android_key = ad.ad_android_key;
        this.desc = ad.desc;
    }

    public MineModel() {
    }

    /**
     * 添加“我的”页面的本地菜单项
     */
    public static void addMineLocalList(Activity activity, List<MineModel> list) {
        // Appends four rows in fixed order (history, my comments, offline cache, settings) without
        // clearing the list first, so calling this twice duplicates them. The first three open
        // PublicActivity and differ by title and by the OPTION extra (7, 11 and 6); history and
        // cache also pass a rightTitle from R.string.acitivty_right_bianji.
        list.add(new MineModel(R.mipmap.icon_mine_history, false, LanguageUtil.getString(activity, R.string.activity_history_title),
                "", new Intent(activity, PublicActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.activity_history_title))
                .putExtra("OPTION", 7)
                .putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji))));
        // The only local row built with needLogin true.
        list.add(new MineModel(R.mipmap.icon_mine_comment, true, LanguageUtil.getString(activity, R.string.activity_my_comment), "", new Intent(activity, PublicActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.activity_my_comment))
                .putExtra("OPTION", 11)));
        list.add(new MineModel(R.mipmap.icon_mine_cache, LanguageUtil.getString(activity, R.string.fragment_OfflineCache), "", new Intent(activity, PublicActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache))
                .putExtra("OPTION", 6)
                .putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji))));
        // Built with the constructor that has no needLogin, so it stays false, and it opens
        // UserInfoActivity with no extras.
        list.add(new MineModel(R.mipmap.icon_mine_set, LanguageUtil.getString(activity, R.string.MineNewFragment_set), "", new Intent(activity, UserInfoActivity.class)));



    }

    /**
     * Returns this so it can be chained on a constructor call, e.g. new
     * MineModel(...).setUrl(url).
     */
    public MineModel setUrl(String url) {
        this.url = url;
        return this;
    }


    public String icon;
    public String content;
    public String action;
    public String date;
    public int type;
    public String label;
    /**
     * Starts as "1"; no constructor changes it.
     */
    public String states = "1";
    public String sub_title;
    public List<BaseTag> tag;
    public String message_noread_num;
    /**
     * Has no accessors; set and read directly.
     */
    public boolean isonLine;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getStates() {
        return states;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<BaseTag> getTag() {
        return tag;
    }

    public void setTag(List<BaseTag> tag) {
        this.tag = tag;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isTopLine() {
        return isTopLine;
    }

    public void setTopLine(boolean topLine) {
        isTopLine = topLine;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getIconLocal() {
        return iconLocal;
    }

    public void setIconLocal(int iconLocal) {
        this.iconLocal = iconLocal;
    }


}
