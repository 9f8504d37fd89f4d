package com.ixnevo.shipin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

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
    /** The application of the test that prepare last ran in; each test has its own. */
    private static Application preparedFor;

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
        // as when the application started with that address stored
        com.ixnevo.shipin.constant.Constant.getBASE_URL(app());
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

    /**
     * A user's usual start: the app on the server stand-in, launched from its launcher with its
     * permissions granted and the first-use consent already accepted, run until the main screen shows.
     * The splash signs the device in as a new user.
     */
    public static Activity startMain() throws Exception {
        prepare();
        launch();
        Activity[] main = new Activity[1];
        settle(() -> {
            Activity next = follow();
            if (next != null) {
                main[0] = next;
            }
            return main[0] != null && main[0].getClass().getSimpleName().equals("MainActivity");
        }, 20000);
        settle(2000);
        return main[0];
    }

    /** The device as startMain launches on it: the stand-in's address stored, consent given, permissions, Wi-Fi. */
    public static void prepare() {
        // Tests share the JVM: as in a new process, the screens that an earlier test left open are
        // off the app's EventBus, so that they don't also answer this test's events.
        if (preparedFor != app()) {
            preparedFor = app();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
        pointAtServer();
        app().getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE).edit()
                .putBoolean("PraviteDialog", false).commit();
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device is on Wi-Fi; Robolectric's MediaPlayer stands in for the decoder, with a minute of media
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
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

    /** The root views of every window shown (activities, dialogs, popups), oldest first. */
    public static List<View> windows() {
        try {
            Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            return ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with this id in the newest window that has one, or null. */
    public static View find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Taps the shown view with this id; false when there is none. */
    public static boolean click(int id) {
        View v = find(id);
        if (v == null) {
            return false;
        }
        v.performClick();
        settle(200);
        return true;
    }

    /** Whether any shown window has a text containing s. */
    public static boolean shows(String s) {
        for (View w : windows()) {
            for (String t : texts(w)) {
                if (t.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown TextView in the tree with exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a shown text: its clickable row, or its list item (past the screens' 800 ms double-tap guards). */
    public static void tap(View root, String text) {
        settle(850);
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View
                && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle(200);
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
        return snapshot(activity.getWindow().getDecorView(), dir, name);
    }

    /** Writes a PNG of a window's root view and the texts shown, under the given folder. */
    public static File snapshot(View decor, File dir, String name) throws IOException {
        dir.mkdirs();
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
