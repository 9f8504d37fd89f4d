package com.ixnevo.shipin.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the ad callbacks.
 */
public class TToast {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
