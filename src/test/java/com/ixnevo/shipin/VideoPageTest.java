package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevo.shipin.ui.activity.LoginActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.jzvd.Jzvd;

/** The video page: opened from a home card, its player, episodes, player menu, trial and watch log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPageTest {

    static final File DIR = new File("target/video");

    @Test
    public void aHomeCardOpensThePageWhichPlaysTheVideo() throws Exception {
        Activity main = AppDriver.startMain();
        Activity page = openFromHome(main, "电视剧", "长安夜话");
        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("长安夜话") && texts.contains("第1集 · 共4集"));
        assertTrue(player(page).jzDataSource.getCurrentUrl().toString().endsWith("/media/2/201.mp4"));
        snapshot(page, "1-series");
    }

    @Test
    public void anotherEpisodePlaysThatChapterAndTheWatchLogListsIt() throws Exception {
        Activity main = AppDriver.startMain();
        Activity page = openFromHome(main, "电视剧", "长安夜话");
        AppDriver.click(R.id.activity_video_info_episodes_layout);
        View sheet = newestWindow();
        AppDriver.snapshot(sheet, DIR, "2-episodes");
        View tile = byText(sheet, "第3集");
        ((View) tile.getParent().getParent()).performClick();
        MyJzvdStd jz = player(page);
        boolean ok = AppDriver.settle(() -> jz.state == Jzvd.STATE_PLAYING
                && jz.jzDataSource.getCurrentUrl().toString().endsWith("/media/2/203.mp4"), 10000);
        assertTrue("state " + jz.state + ", url " + jz.jzDataSource.getCurrentUrl() + ", the current player: " + (Jzvd.CURRENT_JZVD == jz), ok);
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("第3集 · 共4集"));
        // twenty seconds watched, then the user pauses: the history lists the video and the position
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        AppDriver.settle(1500);
        jz.onClickUiToggle();
        assertTrue(AppDriver.click(R.id.start));
        assertEquals(Jzvd.STATE_PAUSE, jz.state);
        AppDriver.settle(1000);
        Activity history = AppDriver.start(new Intent(main, PublicActivity.class).putExtra("OPTION", 7).putExtra("title", "历史")).get();
        boolean listed = AppDriver.settle(() -> AppDriver.texts(history.getWindow().getDecorView()).contains("长安夜话"), 5000);
        AppDriver.snapshot(history, DIR, "2-history");
        List<String> texts = AppDriver.texts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), listed && texts.toString().contains("观看至00:2"));
    }

    @Test
    public void theFavouriteOfThePlayerMenuFlipsAndShowsInFavourites() throws Exception {
        Activity main = AppDriver.startMain();
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Activity page = openFromHome(main, "电视剧", "长安夜话");
        // a tap on the picture shows the player's bars, with the menu button
        player(page).onClickUiToggle();
        assertTrue(AppDriver.click(R.id.my_gsy_setting));
        AppDriver.snapshot(newestWindow(), DIR, "3-menu");
        // cast and share show an icon above their words, as favourite and download do
        for (int id : new int[]{R.id.dialog_videoinfo_menu_toupin, R.id.dialog_videoinfo_menu_share}) {
            View icon = ((ViewGroup) AppDriver.find(id)).getChildAt(0);
            assertTrue(icon instanceof android.widget.ImageView && ((android.widget.ImageView) icon).getDrawable() != null);
        }
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_shoucan));
        AppDriver.settle(1000);
        assertEquals("已收藏", ((TextView) page.findViewById(R.id.activity_video_info_fav)).getText().toString());
        Activity favs = AppDriver.start(new Intent(main, PublicActivity.class).putExtra("OPTION", 12).putExtra("title", "收藏")).get();
        assertTrue(AppDriver.settle(() -> AppDriver.texts(favs.getWindow().getDecorView()).contains("长安夜话"), 5000));
        favs.finish();
        // a second tap, from the menu opened again, takes it out again
        page.findViewById(R.id.my_gsy_setting).performClick();
        assertTrue(AppDriver.click(R.id.dialog_videoinfo_menu_shoucan));
        AppDriver.settle(1000);
        assertEquals("收藏", ((TextView) page.findViewById(R.id.activity_video_info_fav)).getText().toString());
    }

    @Test
    public void aTrialMovieStopsAtItsTrialEndAndAPurchaseWithoutSignInOpensLogin() throws Exception {
        Activity main = AppDriver.startMain();
        SettingActivity.exitUser(main);
        Activity page = openFromHome(main, "电影", "海边的夏天");
        MyJzvdStd jz = player(page);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertTrue(AppDriver.settle(() -> jz.state == Jzvd.STATE_PAUSE, 5000));
        long position = jz.getCurrentPositionWhenPlaying();
        assertTrue("" + position, position >= 30000 && position < 32000);
        // the purchase options come from the server
        assertTrue(AppDriver.settle(() -> AppDriver.find(R.id.dialog_videoinfo_buydialog_button) != null, 5000));
        View prompt = AppDriver.find(R.id.dialog_videoinfo_buydialog_button);
        AppDriver.snapshot(prompt.getRootView(), DIR, "4-purchase");
        byText(prompt, "开通会员").performClick();
        AppDriver.settle(500);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the home tab's channel, then the card of the video; the page that opens, once it plays. */
    static Activity openFromHome(Activity main, String channel, String name) throws Exception {
        byText(main.getWindow().getDecorView(), channel).performClick();
        View[] card = new View[1];
        assertTrue(name, AppDriver.settle(() -> (card[0] = card(main.getWindow().getDecorView(), name)) != null, 5000));
        card[0].performClick();
        Activity page = AppDriver.follow();
        assertNotNull(page);
        MyJzvdStd jz = player(page);
        assertTrue(AppDriver.settle(() -> jz.state == Jzvd.STATE_PLAYING, 10000));
        return page;
    }

    static MyJzvdStd player(Activity page) {
        return page.findViewById(R.id.activity_video_info_player);
    }

    static View newestWindow() {
        List<View> windows = AppDriver.windows();
        return windows.get(windows.size() - 1);
    }

    /** The page as shown; the picture (a texture Robolectric can't draw) is taken out first. */
    static void snapshot(Activity page, String name) throws Exception {
        player(page).textureViewContainer.removeAllViews();
        AppDriver.snapshot(page, DIR, name);
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown video card that bears this name. */
    static View card(View root, String name) {
        if (root.getId() == R.id.item_publicvideolistadapter_layout && root.isShown() && AppDriver.texts(root).contains(name)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = card(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
