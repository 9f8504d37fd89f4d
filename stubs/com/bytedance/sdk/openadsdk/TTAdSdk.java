// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): start-up and the one ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    // The stand-in serves its own plain ads, so the app id and name are not used.
    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    // Null until init has run, as in the SDK.
    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
