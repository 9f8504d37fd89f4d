package com.ixnevo.shipin.base;

import android.app.Application;

import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.utils.ObjectBoxUtils;

import io.objectbox.BoxStore;

/**
 * The application: app-wide state that screens share, and the one ObjectBox store.
 */
public class BWNApplication extends Application {

    public static BWNApplication applicationContext;

    // The ad switch from the ad service; showAdvertise[position - 1] holds each ad slot's switch.
    public boolean isShowAdvertising;
    public boolean[] showAdvertise = new boolean[10];
    public boolean isVip;
    // Set before opening a screen that should open on another tab.
    public boolean isSwitchTab;
    // Points per unit of cash, from the user info.
    public String scoretocash;

    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        ObjectBoxUtils.init();
        // A launch after the first starts on the stored server address, so that direct readers of
        // Constant.BASE_URL (the splash's channel report and ad switch) see it from the start.
        Constant.getBASE_URL(this);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
