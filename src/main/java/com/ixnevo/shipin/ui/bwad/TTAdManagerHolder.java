package com.ixnevo.shipin.ui.bwad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixnevo.shipin.R;

/**
 * Starts the Pangle SDK once and hands out its manager and ad loaders.
 */
public class TTAdManagerHolder {

    /**
     * Safe to call more than once; only the first call starts the SDK.
     */
    public static void init(Context context) {
        if (TTAdSdk.getAdManager() == null) {
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId("YOUR_CSJ_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .build());
        }
    }

    /**
     * Null until init has run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK first if no one has, so an ad can be asked for from any screen.
     */
    public static TTAdNative getTTAdNative(Activity activity) {
        init(activity);
        return get().createAdNative(activity);
    }
}
