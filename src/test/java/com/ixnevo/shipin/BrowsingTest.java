package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnevo.shipin.model.SearchFiledValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Browsing from the main screen: home tab, channels and ranking, search, VIP tabs, actors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowsingTest {

    static final File DIR = new File("target/browsing");

    @Test
    public void homeTabShowsAChannelPageWhoseLinksOpenTheirScreens() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.snapshot(main, DIR, "home");
        List<String> shown = AppDriver.texts(main.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("热播推荐", "星河漫游", "科幻")));

        // a banner opens its video; a shortcut opens its inner page, or its filtered list
        ((ViewPager) AppDriver.find(R.id.fragment_main_banner)).getChildAt(0).performClick();
        Intent banner = next();
        assertEquals("VideoInfoLookActivity-1 1", opened(banner) + " " + banner.getStringExtra("video_id"));
        View shortcuts = AppDriver.find(R.id.fragment_main_king_kong);
        String[][] routes = {{"港台", "PublicActivity0"}, {"任务", "PublicActivity22"}, {"会员", "RechargeActivity-1"}, {"反馈", "FeedBackActivity-1"}};
        for (String[] route : routes) {
            AppDriver.tap(shortcuts, route[0]);
            assertEquals(route[1], opened(next()));
        }

        // "换一换" brings the next videos of the first section
        RecyclerView section = (RecyclerView) AppDriver.find(R.id.item_Book_stoare_rcy_bottom);
        List<String> before = AppDriver.texts(section);
        AppDriver.click(R.id.item_Book_stoare_huan_yi_huan_layout);
        AppDriver.settle(() -> !AppDriver.texts(section).equals(before), 5000);
        assertNotEquals(before, AppDriver.texts(section));

        AppDriver.click(R.id.item_Book_stoare_more_layout);
        Intent more = next();
        assertEquals(0, more.getIntExtra("OPTION", -1));
        assertEquals("channel_id", ((List<SearchFiledValue>) more.getSerializableExtra("SearchFiledValue")).get(0).field);
        Activity list = AppDriver.start(more).get();
        AppDriver.settle(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("雾城追凶"), 5000);
        AppDriver.snapshot(list, DIR, "home-more");

        // "猜你喜欢" lists the videos it shows under its "查看更多"
        RecyclerView home = (RecyclerView) AppDriver.find(R.id.fragment_main_recyclerview);
        home.scrollBy(0, 3000);
        AppDriver.settle(() -> withText(home, "猜你喜欢", 0) != null, 5000);
        View guess = withText(home, "猜你喜欢", 0);
        while (guess.getParent() != home) {
            guess = (View) guess.getParent();
        }
        List<String> guessed = AppDriver.texts(guess);
        assertTrue(guessed.containsAll(Arrays.asList("长安夜话", "码头往事")));
        guess.findViewById(R.id.item_Book_stoare_more_layout).performClick();
        Activity guessMore = AppDriver.start(next()).get();
        AppDriver.settle(() -> AppDriver.texts(guessMore.getWindow().getDecorView()).contains("码头往事"), 5000);
        List<String> listed = AppDriver.texts(guessMore.getWindow().getDecorView());
        assertTrue(listed.containsAll(Arrays.asList("长安夜话", "山村医生", "码头往事")));
        assertFalse(listed.contains("星河漫游"));
        home.scrollBy(0, -3000);

        tap(main, "星河漫游", R.id.item_publicvideolistadapter_name);
        assertEquals("VideoInfoLookActivity", next().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        AppDriver.click(R.id.fragment_store_search_Bookname);
        Intent search = next();
        assertEquals(19, search.getIntExtra("OPTION", -1));
        assertEquals("星河漫游", search.getStringExtra("SerachKeyWors"));

        int[] icons = {R.id.fragment_store_top_down, R.id.fragment_store_top_history, R.id.fragment_store_top_catgray};
        String[] opened = {"PublicActivity6", "PublicActivity7", "ChannelListActivity-1"};
        for (int i = 0; i < icons.length; i++) {
            AppDriver.settle(900);
            AppDriver.click(icons[i]);
            Intent intent = next();
            assertEquals(opened[i], opened(intent));
        }

        // a configuration change recreates the screen: the old one's fragments are detached and
        // the restored channel pages ask for their own channels again
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        main.recreate();
        AppDriver.settle(3000);
        assertTrue(AppDriver.texts(screen.get().getWindow().getDecorView()).contains("热播推荐"));
    }

    @Test
    public void channelListOpensTheRankingWithItsPeriodsAndOtherChannelsAsFilteredLists() throws Exception {
        Activity channels = openChannels();
        assertTrue(AppDriver.texts(channels.getWindow().getDecorView()).containsAll(Arrays.asList("排行榜", "电影", "动漫")));
        tap(channels, "电视剧", R.id.item_store_banner_bottom_text);
        Intent filtered = next();
        assertEquals(0, filtered.getIntExtra("OPTION", -1));
        assertEquals("2", ((List<SearchFiledValue>) filtered.getSerializableExtra("SearchFiledValue")).get(0).value);

        AppDriver.settle(900);
        Activity rank = openRanking(channels);
        AppDriver.snapshot(rank, DIR, "rank");
        List<String> shown = AppDriver.texts(rank.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("电影榜", "电视剧榜", "热播榜", "周榜")));
        // the week list of films puts the most watched of the week first, the total list the most watched
        assertEquals("雾城追凶", firstName(rank));
        AppDriver.click(R.id.public_sns_topbar_right_other);
        tap(rank, "总榜", 0);
        AppDriver.settle(() -> "星河漫游".equals(firstName(rank)), 5000);
        assertEquals("星河漫游", firstName(rank));
        assertEquals("总榜", ((TextView) rank.findViewById(R.id.public_sns_topbar_right_tv)).getText().toString());
        AppDriver.snapshot(rank, DIR, "rank-total");
    }

    @Test
    public void rankListAppendsPageTwoAndStopsAtTheLastPage() throws Exception {
        Activity rank = openRanking(openChannels());
        ((ViewPager) rank.findViewById(R.id.activity_baseoption_viewpage)).setCurrentItem(2, false);
        AppDriver.settle(2000);
        RecyclerView list = shownList(rank);
        AppDriver.settle(() -> names(list).size() == 6, 5000);
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppDriver.settle(1500);
        }
        // 12 videos, 6 a page: page 2 is appended, and no third page is asked for
        assertEquals(12, names(list).size());
        assertEquals(12, new java.util.HashSet<>(names(list)).size());
    }

    @Test
    public void searchShowsHotWordsThenResultTabsAndClearingTheBoxGoesBack() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.click(R.id.fragment_store_search_Bookname);
        Activity search = AppDriver.follow();
        AppDriver.settle(() -> AppDriver.texts(search.getWindow().getDecorView()).contains("热搜榜"), 5000);
        AppDriver.snapshot(search, DIR, "search-hot");
        EditText box = search.findViewById(R.id.fragment_store_search_Bookname);
        assertEquals("星河漫游", box.getHint().toString());

        // every search has a tab per channel, each listing what the word finds there
        searchFor(box, "科幻");
        ViewPager results = search.findViewById(R.id.activity_baseoption_viewpage_srach);
        AppDriver.settle(() -> AppDriver.texts(results).contains("星河漫游"), 5000);
        AppDriver.snapshot(search, DIR, "search-result");
        assertEquals(Arrays.asList("电影", "电视剧", "综艺", "动漫"), AppDriver.texts(search.findViewById(R.id.public_selection_XTabLayout_serach_result)));
        results.setCurrentItem(3, false);
        assertTrue(AppDriver.settle(() -> AppDriver.texts(results).contains("机甲少年"), 5000));
        searchFor(box, "美食");
        // the new reply turns the pager back to its first tab
        assertTrue(AppDriver.settle(() -> results.getCurrentItem() == 0, 5000));
        results.setCurrentItem(2, false);
        assertTrue(AppDriver.settle(() -> AppDriver.texts(results).contains("厨房里的家"), 5000));
        AppDriver.snapshot(search, DIR, "search-second");
        assertFalse(AppDriver.texts(results).contains("机甲少年"));
        searchFor(box, "无此片");
        assertTrue(AppDriver.settle(() -> !AppDriver.texts(results).contains("厨房里的家")
                && AppDriver.texts(results).contains("暂无内容"), 5000));
        AppDriver.snapshot(search, DIR, "search-none");

        box.setText("");
        AppDriver.settle(300);
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(search.findViewById(R.id.activity_baseoption_viewpage).isShown());
        AppDriver.snapshot(search, DIR, "search-cleared");

        // back on the hot words, cancel shows the history; an entry searches again
        AppDriver.click(R.id.fragment_store_search_cancle);
        AppDriver.settle(900);
        tap(search, "科幻", R.id.item_searchhistory_text);
        AppDriver.settle(() -> results.isShown(), 5000);
        assertEquals("科幻", box.getText().toString());
    }

    @Test
    public void searchHistoryKeepsSixWithARepeatedWordInFrontAndAnEmptyBoxSearchesNothing() throws Exception {
        Activity main = AppDriver.startMain();
        // the category tab's search opens without a word
        AppDriver.click(R.id.activity_main_2);
        AppDriver.click(R.id.fragment_store_top_serach);
        Activity search = AppDriver.follow();
        AppDriver.settle(2000);
        EditText box = search.findViewById(R.id.fragment_store_search_Bookname);
        searchFor(box, "");
        assertFalse(search.findViewById(R.id.activity_baseoption_viewpage_srach).isShown());
        assertNull(history());

        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "g", "c"}) {
            searchFor(box, word);
        }
        assertEquals("c-g-f-e-d-b", history());
    }

    @Test
    public void vipTabsShowTheVipVideosOfEachChannel() throws Exception {
        // nothing in the app opens OPTION 21 (no router names it); started as a router would
        Activity main = AppDriver.startMain();
        Activity vip = AppDriver.start(new Intent(main, com.ixnevo.shipin.ui.activity.BaseOptionActivity.class)
                .putExtra("OPTION", 21).putExtra("title", "VIP")).get();
        AppDriver.settle(() -> AppDriver.texts(vip.getWindow().getDecorView()).contains("雾城追凶"), 5000);
        AppDriver.snapshot(vip, DIR, "vip");
        List<String> shown = AppDriver.texts(vip.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("电影", "电视剧", "动漫", "海边的夏天", "雾城追凶")));
        assertFalse(shown.contains("星河漫游"));
        for (com.ixnevo.shipin.model.BaseVideo video : videos(shownList(vip))) {
            assertTrue(video.video_name, video.cover.endsWith("/img/cover" + video.video_id + ".png"));
        }
    }

    @Test
    public void actorAreasOpenTheirActorsAndAnActorOpensItsVideos() throws Exception {
        // the area index has no caller in the app; started as its own "more" link would be reached
        Activity main = AppDriver.startMain();
        Activity areas = AppDriver.start(new Intent(main, com.ixnevo.shipin.ui.activity.ActorListActivity.class)).get();
        AppDriver.settle(() -> AppDriver.texts(areas.getWindow().getDecorView()).contains("港台"), 5000);
        AppDriver.snapshot(areas, DIR, "actors");
        ((View) withText(areas.getWindow().getDecorView(), "港台", R.id.item_actor_list_lable).getParent()).findViewById(R.id.item_actor_list_more).performClick();
        Activity area = AppDriver.follow();
        AppDriver.settle(() -> AppDriver.texts(area.getWindow().getDecorView()).contains("何青"), 5000);
        AppDriver.snapshot(area, DIR, "actors-area");
        List<String> shown = AppDriver.texts(area.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("港台", "周雨", "梁嘉", "何青")));
        assertFalse(shown.contains("林晓"));

        tap(area, "周雨", R.id.item_store_banner_bottom_text);
        Activity works = AppDriver.follow();
        assertEquals(4, works.getIntent().getIntExtra("OPTION", -1));
        AppDriver.settle(() -> AppDriver.texts(works.getWindow().getDecorView()).contains("长安夜话"), 5000);
        AppDriver.snapshot(works, DIR, "actor-works");
        List<String> videos = AppDriver.texts(works.getWindow().getDecorView());
        assertTrue(videos.containsAll(Arrays.asList("周雨的作品", "长安夜话", "海边的夏天")));
        assertFalse(videos.contains("星河漫游"));
    }

    private static Activity openChannels() throws Exception {
        AppDriver.startMain();
        AppDriver.click(R.id.fragment_store_top_catgray);
        Activity channels = AppDriver.follow();
        AppDriver.settle(() -> AppDriver.texts(channels.getWindow().getDecorView()).contains("排行榜"), 5000);
        AppDriver.snapshot(channels, DIR, "channels");
        return channels;
    }

    private static Activity openRanking(Activity channels) throws Exception {
        tap(channels, "排行榜", R.id.item_store_banner_bottom_text);
        Activity rank = AppDriver.follow();
        AppDriver.settle(() -> firstName(rank) != null, 5000);
        return rank;
    }

    private static void searchFor(EditText box, String word) {
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(900);
    }

    private static String history() {
        return AppDriver.app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).getString("searchHistory", null);
    }

    /** The list of the tab shown in a pager screen. */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.activity_baseoption_viewpage);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.public_recycleview);
            }
        }
        return null;
    }

    private static List<com.ixnevo.shipin.model.BaseVideo> videos(RecyclerView list) {
        Object inner = org.robolectric.util.ReflectionHelpers.getField(list.getAdapter(), "adapter");
        return (List<com.ixnevo.shipin.model.BaseVideo>) ((com.ixnevo.shipin.base.BaseRecAdapter<?, ?>) inner).list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (com.ixnevo.shipin.model.BaseVideo video : videos(list)) {
            out.add(video.video_name);
        }
        return out;
    }

    /** The screen an intent opens, with its OPTION extra (-1: none). */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + intent.getIntExtra("OPTION", -1);
    }

    private static String firstName(Activity activity) {
        RecyclerView list = shownList(activity);
        if (list == null) {
            return null;
        }
        View name = list.findViewById(R.id.item_publicvideolistadapter_name);
        return name == null ? null : ((TextView) name).getText().toString();
    }

    /** The intent of the activity the app started last. */
    private static Intent next() {
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    /** Taps the nearest clickable view around the first shown text with this id (0: any) and text. */
    private static void tap(Activity activity, String text, int id) {
        View v = withText(activity.getWindow().getDecorView(), text, id);
        while (!v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView && !v.isClickable()) {
            android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) v.getParent();
            grid.performItemClick(v, grid.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        AppDriver.settle(300);
    }

    private static View withText(View v, String text, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (id == 0 || v.getId() == id) && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
