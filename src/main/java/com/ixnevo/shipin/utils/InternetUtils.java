package com.ixnevo.shipin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnevo.shipin.base.BWNApplication;

/**
 * Network state checks.
 */
public class InternetUtils {

    // True when some network is connected.
    public static boolean internet(Context context) {
        if (context == null) {
            context = BWNApplication.applicationContext;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // True when the connected network is Wi-Fi.
    public static boolean isOpenWifi() {
        ConnectivityManager manager = (ConnectivityManager) BWNApplication.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
