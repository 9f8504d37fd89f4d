// Stand-in for the Umeng share SDK (com.umeng.socialize): no share board or platform app here, so a share
// goes to the chosen platform (open() takes the first one offered) and reports onStart then onResult on the
// main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    // The content goes nowhere here.
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        send(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    public void share() {
        send(platform);
    }

    private void send(final SHARE_MEDIA to) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(to);
                    listener.onResult(to);
                }
            }
        });
    }
}
