package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.CommentActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** Comments, danmaku and the share card, from the video page on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsDanmakuShareTest {

    private static final File PNG = new File("target/social");

    @Test
    public void aCommentIsListedCountedOnTheVideoPageAndUnderMyComments() throws Exception {
        Activity video = openVideo();
        Activity comments = openComments();
        int before = count(text(comments, R.id.activity_comment_title));
        send(comments, "画面真美");
        assertEquals("本集评论(" + (before + 1) + ")", text(comments, R.id.activity_comment_title));
        assertTrue(AppDriver.texts(comments.getWindow().getDecorView()).contains("画面真美"));
        assertTrue(shown("评论成功"));
        AppDriver.snapshot(comments, PNG, "comments");
        // back returns the new total to the video page
        comments.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(video).receiveResult(new Intent(video, CommentActivity.class), shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        assertEquals("评论(" + (before + 1) + ")", text(video, R.id.activity_video_info_comment));
        // "my comments" lists what the user wrote, with the film's name
        video.startActivity(new Intent(video, PublicActivity.class).putExtra("OPTION", 11).putExtra("title", "我的评论"));
        Activity mine = AppDriver.follow();
        AppDriver.settle(() -> AppDriver.texts(mine.getWindow().getDecorView()).contains("画面真美"), 5000);
        assertTrue(AppDriver.texts(mine.getWindow().getDecorView()).contains("画面真美"));
    }

    @Test
    public void aReplyLandsUnderItsCommentAndAnEmptyCommentSendsNothing() throws Exception {
        openVideo();
        Activity comments = openComments();
        int before = count(text(comments, R.id.activity_comment_title));
        send(comments, "   ");
        assertTrue(shown("请输入评论内容"));
        assertEquals("本集评论(" + before + ")", text(comments, R.id.activity_comment_title));
        send(comments, "第一条");
        RecyclerView list = comments.findViewById(R.id.public_recycleview);
        list.getChildAt(1).performClick();
        EditText edit = comments.findViewById(R.id.activity_comment_list_add_comment);
        assertTrue(edit.getHint().toString().startsWith("回复"));
        send(comments, "同意");
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.get(texts.indexOf("第一条") + 1).endsWith("：同意"));
        assertEquals("本集评论(" + (before + 1) + ")", text(comments, R.id.activity_comment_title));
        // once the reply is sent, the next comment stands on its own
        send(comments, "再说一句");
        assertTrue(AppDriver.texts(list).contains("再说一句"));
    }

    @Test
    public void aSignedOutSendOpensLogin() throws Exception {
        Activity video = openVideo();
        Activity comments = openComments();
        UserUtils.putToken(video, null);
        UserUtils.putUID(video, null);
        send(comments, "好看");
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("LoginActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("好看", ((EditText) comments.findViewById(R.id.activity_comment_list_add_comment)).getText().toString());
    }

    @Test
    public void aDanmakuIsAddedAtThePlayingTimeAndTheButtonHidesAndShowsThem() throws Exception {
        Activity video = openVideo();
        assertTrue(AppDriver.click(R.id.my_gsy_send_danmu));
        ((EditText) AppDriver.find(R.id.dialog_edit_danmu)).setText("前方高能");
        assertTrue(AppDriver.click(R.id.dialog_send_danmu));
        View danmakuView = video.findViewById(R.id.my_gsy_danmuaku);
        IDanmakus danmakus = ReflectionHelpers.getField(danmakuView, "danmakus");
        assertEquals(1, danmakus.size());
        BaseDanmaku danmaku = danmakus.getCollection().iterator().next();
        assertEquals("前方高能", danmaku.text);
        assertTrue(danmaku.getTime() > 0);
        AppDriver.settle(600);
        AppDriver.snapshot(video, PNG, "danmaku");
        video.findViewById(R.id.my_gsy_danmu).performClick();
        assertFalse(danmakuView.isShown());
        video.findViewById(R.id.my_gsy_danmu).performClick();
        assertTrue(danmakuView.isShown());
    }

    @Test
    public void theShareCardShowsTheVideoAndAQrCodeAndASharedCardEarnsTheAward() throws Exception {
        Activity video = openVideo();
        video.findViewById(R.id.my_gsy_setting).performClick();
        // on the normal screen the menu and the card fit the portrait screen
        assertWholeOnScreen(AppDriver.find(R.id.dialog_videoinfo_menu_share));
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_share));
        AppDriver.settle(() -> ((ImageView) AppDriver.find(R.id.ic_videoinfo_app_erweima)).getDrawable() != null, 5000);
        View card = AppDriver.find(R.id.ic_videoinfo_share);
        assertTrue(AppDriver.texts(card).containsAll(java.util.Arrays.asList("星河漫游", "科幻", "一艘货船在星河深处迷航，船员们踏上回家的路。")));
        assertTrue(((ImageView) AppDriver.find(R.id.ic_videoinfo_app_erweima)).getDrawable() instanceof BitmapDrawable);
        AppDriver.snapshot(card, PNG, "share_card");
        assertWholeOnScreen(AppDriver.find(R.id.ic_videoinfo_app_save));
        assertWholeOnScreen(AppDriver.find(R.id.ic_videoinfo_app_share));
        assertTrue(AppDriver.click(R.id.ic_videoinfo_app_share));
        AppDriver.settle(() -> shown("分享成功"), 5000);
        assertNotNull(video);
        assertEquals(null, AppDriver.find(R.id.ic_videoinfo_share));
        // the award is in the user's points log
        String[] log = new String[1];
        HttpUtils.getInstance(video).sendRequestRequestParams("/user/score", new ReaderParams(video).generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                log[0] = response;
            }

            @Override
            public void onErrorResponse(String error) {
                log[0] = error;
            }
        });
        AppDriver.settle(() -> log[0] != null, 5000);
        assertTrue(log[0], log[0].contains("分享奖励"));

        // full screen: the player asks for landscape and the device turns; the side menu and the
        // landscape card fit, and the card is saved to the gallery
        View player = video.findViewById(R.id.activity_video_info_player);
        player.findViewById(R.id.fullscreen).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        AppDriver.settle(500);
        player.findViewById(R.id.my_gsy_setting).performClick();
        assertWholeOnScreen(AppDriver.find(R.id.dialog_videoinfo_menu_share));
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_share));
        assertTrue(AppDriver.settle(() -> ((ImageView) AppDriver.find(R.id.ic_videoinfo_app_erweima)).getDrawable() != null, 5000));
        assertWholeOnScreen(AppDriver.find(R.id.ic_videoinfo_share));
        assertWholeOnScreen(AppDriver.find(R.id.ic_videoinfo_app_share));
        assertWholeOnScreen(AppDriver.find(R.id.ic_videoinfo_app_save));
        assertTrue(AppDriver.click(R.id.ic_videoinfo_app_save));
        assertTrue(AppDriver.settle(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // The view lies within its window, and the window within the screen.
    private static void assertWholeOnScreen(View v) {
        View window = v.getRootView();
        DisplayMetrics screen = AppDriver.app().getResources().getDisplayMetrics();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(window.getWidth() + "x" + window.getHeight(), window.getWidth() <= screen.widthPixels && window.getHeight() <= screen.heightPixels);
        assertTrue(at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
    }

    // A user's way to the video page: the app signed in, then a video card (as the home list opens it).
    static Activity openVideo() throws Exception {
        Activity main = AppDriver.startMain();
        BaseVideo video = new BaseVideo();
        video.video_id = 1;
        main.startActivity(new Intent(main, VideoInfoLookActivity.class).putExtra("baseVideo", video));
        Activity page = AppDriver.follow();
        AppDriver.settle(() -> "星河漫游".equals(text(page, R.id.activity_video_info_name)), 5000);
        return page;
    }

    private static Activity openComments() throws Exception {
        assertTrue(AppDriver.click(R.id.activity_video_info_comment));
        Activity comments = AppDriver.follow();
        AppDriver.settle(() -> text(comments, R.id.activity_comment_title).length() > 0, 5000);
        return comments;
    }

    // Types the text and presses the keyboard's send key.
    private static void send(Activity comments, String content) {
        EditText edit = comments.findViewById(R.id.activity_comment_list_add_comment);
        edit.setText(content);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.settle(1500);
    }

    private static int count(String title) {
        return Integer.parseInt(title.replaceAll("\\D", ""));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(String text) {
        for (View root : AppDriver.windows()) {
            if (AppDriver.texts(root).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
