package com.ixnevo.shipin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Drives the app as a user would: from the manifest's launcher, on the server stand-in. */
public class AppDriver {

    private static StubServer server;

    /** One server stand-in for the whole run, on a free loopback port. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the stand-in's address as the app's own server setting, as a run does before the launch. */
    public static void pointAtServer() {
        app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).edit()
                .putString("ippoolList", server().base()).commit();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Opens the activity that the app started last, if any. */
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return start(next).get();
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    public static boolean settle(Callable<Boolean> until, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (until != null && until.call()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end) {
                return until == null;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void settle(long ms) {
        settle(null, ms);
    }

    /** Every text shown in a view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the activity's window and the texts shown, under the given folder. */
    public static File snapshot(Activity activity, File dir, String name) throws IOException {
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            for (String t : texts(decor)) {
                w.println(t);
            }
        }
        return png;
    }
}
