package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnevo.shipin.net.DownLoadUtils.AppDownloadService;
import com.ixnevo.shipin.net.Phpcallback;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.activity.WebViewActivity;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class AppShareWebTest {

    static final java.io.File DIR = new java.io.File("target/appshare");

    @Test
    public void shareTheAppSavesTheCardAndASharedResultEarnsTheAward() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.click(R.id.dialog_service_announcement_konw);
        main.startActivity(new Intent(main, SettingActivity.class));
        AppDriver.follow();
        assertTrue(AppDriver.click(R.id.activity_settings_share));
        final Activity share = AppDriver.follow();
        assertEquals("AppShareActivity", share.getClass().getSimpleName());
        assertTrue(AppDriver.settle(() -> AppDriver.texts(share.getWindow().getDecorView()).contains("邀请好友一起看"), 5000));
        // the QR code is drawn from qr_code
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.activity_appshare_erweima)).getDrawable()).getBitmap());
        // the server's settings turn the invite code on: the user's own
        String code = Integer.toString(Integer.parseInt(UserUtils.getUID(share)), 36).toUpperCase();
        assertTrue(share.findViewById(R.id.activity_appshare_yaoqingma).isShown());
        assertEquals(code, ((TextView) share.findViewById(R.id.activity_appshare_yaoqingma)).getText().toString());

        assertTrue(AppDriver.click(R.id.activity_appshare_saveimg));
        assertTrue(AppDriver.settle(() -> galleryCount(share) > 0, 5000));

        int before = score(share);
        AppDriver.settle(1000);
        assertTrue(AppDriver.click(R.id.activity_appshare_saveweb));
        assertTrue(AppDriver.settle(() -> score(share) > before, 5000));

        // 我的好友 lists those who joined with the code
        AppDriver.server().api.joinByInvite(code, "friend-a");
        AppDriver.server().api.joinByInvite(code, "friend-b");
        AppDriver.settle(900);
        assertTrue(AppDriver.click(R.id.public_sns_topbar_right_other));
        Activity friends = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> AppDriver.texts(friends.getWindow().getDecorView()).stream().filter(t -> t.startsWith("用户")).count() == 2, 5000));
        AppDriver.snapshot(friends, DIR, "friends");
    }

    @Test
    public void webPagesLoadTheHelpLinksAndTheJsBridgeCopiesAndOpensPages() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.click(R.id.dialog_service_announcement_konw);
        String privacy = ShareUitls.getString(main, "PrivacyPolicy", "");
        assertTrue(privacy, privacy.startsWith(AppDriver.server().base() + "/help/"));
        main.startActivity(new Intent(main, WebViewActivity.class).putExtra("url", privacy).putExtra("title", "隐私政策").putExtra("flag", "yinsi"));
        Activity web = AppDriver.follow();
        WebView view = web.findViewById(R.id.activity_webview);
        assertEquals(privacy, shadowOf(view).getLastLoadedUrl());

        Phpcallback bridge = (Phpcallback) shadowOf(view).getJavascriptInterface("decoObject");
        bridge.copy("{\"copy\":\"INVITE42\"}");
        AppDriver.settle(200);
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE42", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the page's file chooser: without the camera permission the app asks for it first
        final android.net.Uri[][] chosen = new android.net.Uri[1][];
        android.webkit.ValueCallback<android.net.Uri[]> chooser = new android.webkit.ValueCallback<android.net.Uri[]>() {
            @Override
            public void onReceiveValue(android.net.Uri[] value) {
                chosen[0] = value;
            }
        };
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, chooser, null);
        AppDriver.settle(300);
        Intent asked = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(java.util.Arrays.asList(android.Manifest.permission.CAMERA), java.util.Arrays.asList(asked.getStringArrayExtra("permission")));
        // granted, the chooser opens and its answer reaches the page
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, chooser, null);
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);

        bridge.webview("{\"url\":\"" + AppDriver.server().base() + "/welfare/index\",\"title\":\"福利\"}");
        AppDriver.settle(200);
        Activity nested = AppDriver.follow();
        assertEquals(AppDriver.server().base() + "/welfare/index", shadowOf((WebView) nested.findViewById(R.id.activity_webview)).getLastLoadedUrl());
    }

    @Test
    public void aForcedUpdateHidesLaterDownloadsAndStartsTheInstaller() throws Exception {
        AppDriver.server().api.release("9.0", "1");
        // the device has its shared storage mounted, where the APK is kept
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        try {
            Activity main = AppDriver.startMain();
            assertTrue(AppDriver.settle(() -> AppDriver.find(R.id.dialog_updateapp_yes) != null, 5000));
            assertNull(AppDriver.find(R.id.dialog_updateapp_no));
            // no announcement on top of the update
            assertNull(AppDriver.find(R.id.dialog_service_announcement_konw));
            // the system's part of binding: the declared service, created, hands over its binder
            Intent bind = new Intent(main, AppDownloadService.class);
            shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(AppDownloadService.class, bind).create().get().onBind(bind));
            // a download that fails gives the button back for another try, with a new service as the
            // unbound one is gone
            AppDriver.server().mediaGone = true;
            AppDriver.click(R.id.dialog_updateapp_yes);
            assertTrue(AppDriver.settle(() -> AppDriver.find(R.id.dialog_updateapp_yes).isShown(), 5000));
            AppDriver.server().mediaGone = false;
            shadowOf(AppDriver.app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(AppDownloadService.class, bind).create().get().onBind(bind));
            AppDriver.settle(900);
            AppDriver.click(R.id.dialog_updateapp_yes);
            assertNotNull(AppDriver.find(R.id.materialSeekBar));
            final Intent[] install = new Intent[1];
            assertTrue(AppDriver.settle(() -> {
                Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }, 10000));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.ixnevo.shipin.fileprovider", install[0].getData().getAuthority());
            assertEquals(100, ((com.ixnevo.shipin.ui.view.ProgressBarView) AppDriver.find(R.id.materialSeekBar)).getProgress());
        } finally {
            AppDriver.server().mediaGone = false;
            AppDriver.server().api.release("1.0", "0");
        }
    }

    @Test
    public void theAnnouncementShowsOnceAndADismissedOneStaysDismissed() throws Exception {
        Activity main = AppDriver.startMain();
        assertTrue(AppDriver.texts(AppDriver.find(R.id.dialog_service_announcement_konw).getRootView()).contains("服务公告"));
        AppDriver.click(R.id.dialog_service_announcement_konw);
        assertNull(AppDriver.find(R.id.dialog_service_announcement_konw));
        assertEquals("", ShareUitls.getString(main, "service_announcement", ""));
        // the main screen opened again (as from a web page's back) shows no announcement
        main.startActivity(new Intent(main, com.ixnevo.shipin.ui.activity.MainActivity.class));
        AppDriver.follow();
        AppDriver.settle(1500);
        assertNull(AppDriver.find(R.id.dialog_service_announcement_konw));
    }

    @Test
    public void withAdsOnASecondLaunchShowsTheSplashAdThenTheMainScreensInterstitial() throws Exception {
        // a device that ran before: the switch from the ad host is stored, the first-use wipe is done
        AppDriver.app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).edit()
                .putString("advertise", "{\"data\":{\"appset\":1,\"packagename\":\"com.ixnevo.shipin\",\"domain\":\"127.0.0.1\"}}").commit();
        AppDriver.app().getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE).edit().putBoolean("FirstUse", false).commit();
        AppDriver.prepare();
        final Activity splash = AppDriver.launch().get();
        assertTrue(AppDriver.settle(() -> AppDriver.texts(splash.getWindow().getDecorView()).contains("AD"), 10000));
        AppDriver.snapshot(splash, DIR, "splash-ad");
        // the stand-in ad runs its few seconds, then the app goes on
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Activity main = AppDriver.follow();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // the interstitial comes in its own window over the main screen
        assertTrue(AppDriver.settle(() -> {
            java.util.List<View> w = AppDriver.windows();
            return w.size() > 1 && AppDriver.texts(w.get(w.size() - 1)).contains("AD");
        }, 5000));
        AppDriver.snapshot(AppDriver.windows().get(AppDriver.windows().size() - 1), DIR, "interstitial");
        // the task centre's ad row carries TTAdShow's banner
        Activity task = PointsTasksTest.openTaskCentre();
        View banner = task.findViewById(R.id.list_ad_view_layout);
        assertTrue(AppDriver.settle(() -> banner.isShown() && AppDriver.texts(banner).contains("AD"), 5000));
    }

    private static int galleryCount(Activity a) {
        try (Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** The user's points, as the server stand-in keeps them. */
    private static int score(Activity a) throws Exception {
        String body = "{\"token\":\"" + UserUtils.getToken(a) + "\"}";
        Request request = new Request.Builder().url(AppDriver.server().base() + "/user/score")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            return o.getAsJsonObject("data").get("current_score").getAsInt();
        }
    }
}
