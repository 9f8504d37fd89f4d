package com.ixnevo.shipin.constant;

import android.app.Activity;
import android.content.Context;

import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;

/**
 * App-wide settings: the server address in use, the sign-in and share switches, and a few values
 * kept in SharedPreferences.
 */
public class Constant {

    // Placeholder host; runs store the real address in SharedPreferences "ippoolList".
    public static String BASE_URL = "https://api.example";
    // The address UpdateApp.PoolCheck found working, or null.
    public static String BASE_URL_ING;
    // Default address pool, tried when nothing is stored.
    public static String[] IPPOOLS = {"https://api.example"};

    public static boolean USE_QQ = true;
    public static boolean USE_WEIXIN = true;
    public static boolean USE_SHARE = true;

    public static String WEIXIN_PAY_APPID = "wx0000000000000000";
    // Site id at the ad service; it must parse as an int.
    public static String ADVERTISING_UID = "100";

    // Name of the points currency, from /service/check-setting.
    public static String currencyUnit;

    /**
     * The address found by the pool check, else the stored one, else the default. It is kept in
     * BASE_URL so that direct readers see the address in use.
     */
    public static String getBASE_URL(Context context) {
        String url = BASE_URL_ING;
        if (url == null || url.isEmpty()) {
            url = ShareUitls.getString(context, "ippoolList", null);
        }
        if (url != null && !url.isEmpty()) {
            BASE_URL = url;
        }
        return BASE_URL;
    }

    public static String getCurrencyUnit(Context context) {
        if (currencyUnit == null || currencyUnit.isEmpty()) {
            currencyUnit = ShareUitls.getString(context, "currencyUnit", "积分");
        }
        return currencyUnit;
    }

    // 1 shows the friend list and invite code on the share screen; stored by UpdateApp from the
    // server's settings.
    public static int GETMergeFission(Activity activity) {
        return ShareUitls.getInt(activity, "MergeFission", 0);
    }

    public static int GETNotchHeight(Activity activity) {
        return ShareUitls.getInt(activity, "NotchHeight", 0);
    }

    public static void PUTNotchHeightE(Activity activity, int notchHeight) {
        ShareUitls.putInt(activity, "NotchHeight", notchHeight);
    }

    // The player on the video page is 16:9 across the screen width.
    public static int getVideoHeight(Activity activity) {
        return ScreenSizeUtils.getInstance(activity).getScreenWidth() * 9 / 16;
    }
}
