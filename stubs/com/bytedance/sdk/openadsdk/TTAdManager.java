// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // The stand-in reads no device data, so it has no permission to ask for.
    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
