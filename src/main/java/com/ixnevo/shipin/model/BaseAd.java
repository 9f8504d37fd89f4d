package com.ixnevo.shipin.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.ui.bwad.TTAdShow;

/**
 * Ad fields shared by list rows (labels, topics, mine rows); ad_type 0 marks a plain content row.
 */
public class BaseAd {
    public int advert_id;
    public int ad_type;
    public String ad_title;
    public String ad_image;
    public String ad_skip_url;
    public int ad_url_type;
    public int ad_width;
    public int ad_height;
    public int time;
    public String ad_android_key;
    public String desc;

    /**
     * Called back with the container once the ad in it is shown.
     */
    public interface GetttAdShowBitamp {
        void getttAdShowBitamp(FrameLayout container);
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    /**
     * Loads a banner into the container when ads are switched on for the app. The server's
     * android key names the slot; without one the caller's slot id is used.
     */
    public void setAd(Activity activity, FrameLayout container, int flag, String slotId) {
        if (!BWNApplication.applicationContext.isShowAdvertising) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        String codeId = TextUtils.isEmpty(ad_android_key) ? slotId : ad_android_key;
        new TTAdShow(activity, flag, this).getTodayOneBanner(container, codeId);
    }
}
