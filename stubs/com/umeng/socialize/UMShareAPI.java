// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is on this device, so a sign-in
// answers on the main thread for a stand-in account that stays the same on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    // The stand-in opens no platform screen, so no result comes back here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String openid = deviceOpenid();
                Map<String, String> data = new HashMap<>();
                data.put("uid", openid);
                data.put("openid", openid);
                data.put("name", "QQ" + openid.substring(0, 6));
                data.put("iconurl", "");
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    // Made once and kept, so every sign-in on this device is the same account.
    private String deviceOpenid() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_socialize_standin", Context.MODE_PRIVATE);
        String openid = prefs.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openid).apply();
        }
        return openid;
    }
}
