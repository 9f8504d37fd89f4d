/*
 * Holds a set of help and policy link strings as a plain bean with getters and setters, and
 * separately offers static readers that fetch similar link strings from ShareUitls by fixed keys.
 * The static readers never touch the instance fields, and the instance setters never write to
 * ShareUitls, so the two halves stay independent. Every static reader passes an empty string as
 * the fallback value.
 */
package com.ixnevo.shipin.model;

import android.app.Activity;
import android.content.Context;

import com.ixnevo.shipin.utils.ShareUitls;

public class HelpLink {

    /**
     * membership_service : membership_service
     * privacy_policy : privacy_policy
     * user_agreement : user_agreement
     * screen : screen
     * vip_policy : vip_policy
     * logoff_protocol : logoff_protocol
     */

    private String membership_service;
    /**
     * Each link field starts null until its setter runs, and each getter returns it as is.
     */
    private String privacy_policy;
    private String user_agreement;
    private String screen;
    private String vip_policy;
    private String logoff_protocol;
    private String notify;

    /**
     * Only this reader takes a plain Context; the others take an Activity, so this one can be
     * called where no Activity is at hand.
     */
    public static String getHelpLink(Context context) {
        return ShareUitls.getString(context, "HelpLink", "");

    }

    /**
     * The stored keys differ from the field names, e.g. the key "PrivacyPolicy" here against the
     * field privacy_policy, so renaming a field does not change which stored value is read.
     */
    public static String getHelpLinkPrivacyPolicy(Activity activity) {
        return ShareUitls.getString(activity, "PrivacyPolicy", "");

    }

    public static String getMembershipService(Activity activity) {
        return ShareUitls.getString(activity, "MembershipService", "");

    }

    public static String getNotify(Activity activity) {
        return ShareUitls.getString(activity, "Notify", "");

    }

    public static String getOutUserPolicy(Activity activity) {
        return ShareUitls.getString(activity, "OutUserPolicy", "");

    }

    public static String getUserPolicy(Activity activity) {
        return ShareUitls.getString(activity, "UserPolicy", "");

    }

    public static String getVIPPolicy(Activity activity) {
        return ShareUitls.getString(activity, "VipPolicy", "");

    }

    public String getMembership_service() {
        return membership_service;
    }

    public void setMembership_service(String membership_service) {
        this.membership_service = membership_service;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getNotify() {
        return notify;
    }


    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }


    public String getVip_policy() {
        return vip_policy;
    }

    public void setVip_policy(String vip_policy) {
        this.vip_policy = vip_policy;
    }


    public String getLogoff_protocol() {
        return logoff_protocol;
    }

    public void setLogoff_protocol(String logoff_protocol) {
        this.logoff_protocol = logoff_protocol;
    }
}
