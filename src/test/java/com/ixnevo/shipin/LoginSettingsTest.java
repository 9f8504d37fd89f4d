package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginSettingsTest {

    private static final File DIR = new File("target/login");




    private static View picture(View v) {
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = picture(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(int id) {
        AppDriver.settle(850);
        assertTrue(AppDriver.click(id));
    }

    /** Signs out in the settings, then taps the Mine tab's sign-in header. */
    private static Activity signOutAndOpenLogin(Activity main) throws Exception {
        Activity settings = AppDriver.start(new Intent(main, SettingActivity.class)).get();
        click(R.id.activity_settings_logout);
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.isLogin(main));
        click(R.id.activity_main_4);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("点击登录"), 10000));
        AppDriver.snapshot(main, DIR, "mine_signed_out");
        click(R.id.mine_login_LinearLayout);
        Activity login = AppDriver.follow();
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        return login;
    }

    @Test
    public void phoneSignInTakesTheTextedCodeAndRefusesAWrongOne() throws Exception {
        Activity main = AppDriver.startMain();
        String oldToken = UserUtils.getToken(main);
        Activity login = signOutAndOpenLogin(main);
        AppDriver.snapshot(login, DIR, "login");
        EditText phone = login.findViewById(R.id.activity_login_phone_username);
        EditText code = login.findViewById(R.id.activity_login_phone_message);
        Button send = login.findViewById(R.id.activity_login_phone_get_message_btn);
        phone.setText("1380013800");
        assertFalse(send.isEnabled());
        phone.setText("13800138000");
        assertTrue(send.isEnabled());
        click(R.id.activity_login_phone_get_message_btn);
        assertTrue(AppDriver.settle(() -> AppDriver.server().api.lastCode("13800138000") != null, 10000));

        String texted = AppDriver.server().api.lastCode("13800138000");
        code.setText(texted.equals("000000") ? "111111" : "000000");
        click(R.id.activity_login_phone_btn);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("验证码错误"), 10000));
        assertFalse(UserUtils.isLogin(main));

        code.setText(texted);
        click(R.id.activity_login_phone_btn);
        assertTrue(AppDriver.settle(login::isFinishing, 10000));
        assertEquals(30, shadowOf(login).getResultCode());
        assertTrue(UserUtils.isLogin(main));
        assertNotEquals(oldToken, UserUtils.getToken(main));
        // the Mine tab shows the new user again
        assertTrue(AppDriver.settle(() -> !AppDriver.shows("点击登录"), 10000));
    }

    @Test
    public void deviceWeChatAndQqSignIn() throws Exception {
        Activity main = AppDriver.startMain();
        Activity login = signOutAndOpenLogin(main);
        // WeChat: no WeChat app on this device
        click(R.id.activity_login_weixin_login);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("未安装微信"), 5000));
        // QQ: with the QQ app present the share SDK hands over the account
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(R.id.activity_login_qq_login);
        assertTrue(AppDriver.settle(login::isFinishing, 10000));
        assertTrue(UserUtils.isLogin(main));

        // tourist sign-in signs the device's own account in again
        Activity second = signOutAndOpenLogin(main);
        click(R.id.activity_login_tourist_login);
        assertTrue(AppDriver.settle(second::isFinishing, 10000));
        assertTrue(UserUtils.isLogin(main));
    }

    @Test
    public void settingsClearTheCacheRateShareAndAbout() throws Exception {
        Activity main = AppDriver.startMain();
        // the home shortcut is the app's way to the settings
        AppDriver.tap(AppDriver.find(R.id.fragment_main_king_kong), "设置");
        Activity settings = AppDriver.follow();
        assertEquals("SettingActivity", settings.getClass().getSimpleName());
        AppDriver.snapshot(settings, DIR, "settings");
        File cached = new File(main.getCacheDir(), "img.cache");
        new FileOutputStream(cached).close();
        AppDriver.tap(settings.getWindow().getDecorView(), "清除缓存");
        assertTrue(AppDriver.shows("确定清除缓存吗？"));
        assertTrue(cached.exists());
        assertTrue(AppDriver.click(R.id.confirm));
        assertFalse(cached.exists());
        assertTrue(AppDriver.shows("缓存已清除"));
        // the toast is wide enough for its whole text
        TextView toast = (TextView) AppDriver.withText(settings.getWindow().getDecorView(), "缓存已清除");
        assertTrue(toast.getWidth() >= toast.getPaint().measureText("缓存已清除"));

        AppDriver.tap(settings.getWindow().getDecorView(), "给个好评");
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), market.getData());
        AppDriver.tap(settings.getWindow().getDecorView(), "分享应用");
        assertEquals("AppShareActivity", shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        AppDriver.tap(settings.getWindow().getDecorView(), "关于我们");
        Activity about = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("用户协议") && AppDriver.shows("隐私政策"), 10000));
        assertTrue(AppDriver.texts(about.getWindow().getDecorView()).contains("关于我们"));
        AppDriver.snapshot(about, DIR, "about");
    }

    @Test
    public void feedbackIsPostedWithAPhotoAndListedWithIt() throws Exception {
        Activity main = AppDriver.startMain();
        click(R.id.activity_main_4);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("消息"), 10000));
        Activity mine = main;
        AppDriver.tap(mine.getWindow().getDecorView(), "消息");
        Activity help = AppDriver.follow();
        assertEquals("FeedBackActivity", help.getClass().getSimpleName());
        // signed in, the messages open on top at once
        Activity messages = AppDriver.follow();
        assertEquals(14, messages.getIntent().getIntExtra("OPTION", 0));
        messages.finish();

        AppDriver.tap(help.getWindow().getDecorView(), "意见反馈");
        Activity post = AppDriver.follow();
        click(R.id.activity_feed_back_submit);
        assertTrue(AppDriver.shows("请填写反馈内容"));
        assertFalse(post.isFinishing());

        ((EditText) post.findViewById(R.id.activity_feedback_content)).setText("播放卡顿");
        ((EditText) post.findViewById(R.id.activity_edit_photoNumber)).setText("13800138000");
        File photo = new File(main.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        android.widget.GridView grid = post.findViewById(R.id.activity_feedback_photo);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getCount());
        AppDriver.settle(300);
        AppDriver.snapshot(post, DIR, "feedback_post");
        click(R.id.activity_feed_back_submit);
        assertTrue(AppDriver.settle(post::isFinishing, 10000));

        AppDriver.tap(help.getWindow().getDecorView(), "我的反馈");
        Activity list = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("播放卡顿"), 10000));
        AppDriver.snapshot(list, DIR, "feedback_list");
        // a picture of the feedback opens large
        View picture = picture(list.findViewById(R.id.activity_my_feed_back));
        assertNotNull(picture);
        picture.performClick();
        assertEquals("LookBigImageActivity", AppDriver.follow().getClass().getSimpleName());
    }
}
