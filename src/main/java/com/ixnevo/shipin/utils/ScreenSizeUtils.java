package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size in pixels and dp, and dimming of a window behind a popup.
 */
public class ScreenSizeUtils {

    private static ScreenSizeUtils instance;
    private int screenWidth, screenHeight;
    private float density;

    // Sizes are read once, on the portrait screen the app starts on; the full-screen player's
    // dialogs swap width and height for landscape themselves.
    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenSizeUtils();
            instance.measure(context);
        }
        return instance;
    }

    private void measure(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidthDP() {
        return (int) (screenWidth / density);
    }

    public int getScreenHeightDP() {
        return (int) (screenHeight / density);
    }

    public static int getScreenHeight(Activity activity) {
        return getInstance(activity).getScreenHeight();
    }

    // 1 is no dimming; smaller values darken the activity behind a popup.
    public void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
