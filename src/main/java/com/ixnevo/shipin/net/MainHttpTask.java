package com.ixnevo.shipin.net;

import android.app.Activity;

import com.ixnevo.shipin.ui.utils.LoginUtils;

/**
 * Shared entry for tasks the main screens hand over, such as asking for sign-in from a web page.
 */
public class MainHttpTask {

    private static MainHttpTask mainHttpTask;

    public static MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            synchronized (MainHttpTask.class) {
                if (mainHttpTask == null) {
                    mainHttpTask = new MainHttpTask();
                }
            }
        }
        return mainHttpTask;
    }

    // Drops the shared instance when the main screen closes.
    public void clean() {
        mainHttpTask = null;
    }

    // True when signed in; otherwise opens the sign-in screen and returns false.
    public boolean Gotologin(Activity activity) {
        return LoginUtils.goToLogin(activity);
    }
}
