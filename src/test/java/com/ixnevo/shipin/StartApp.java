package com.ixnevo.shipin;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app on the server stand-in, from its launcher, with a PNG and the texts
 * of each screen it reaches written to target/start/. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.pointAtServer();
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File("target/start");
        Activity activity = AppDriver.launch().get();
        int n = 0;
        while (activity != null && n < 6) {
            AppDriver.settle(4000);
            File png = AppDriver.snapshot(activity, dir, (++n) + "-" + activity.getClass().getSimpleName());
            System.out.println("screen " + activity.getClass().getSimpleName() + ": " + png.getAbsolutePath());
            View consent = AppDriver.find(R.id.dialog_privte_ok);
            if (consent != null) {
                // first use: the privacy consent, which the user accepts
                png = AppDriver.snapshot(consent.getRootView(), dir, (++n) + "-consent");
                System.out.println("consent: " + png.getAbsolutePath());
                consent.performClick();
                AppDriver.settle(4000);
            }
            activity = AppDriver.follow();
        }
        System.out.println("start: wrote " + n + " screens to " + dir.getAbsolutePath());
    }
}
