package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.Topic;
import com.ixnevo.shipin.ui.fragment.CategoryFragment;
import com.ixnevo.shipin.ui.fragment.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryDiscoverTest {

    @Test
    public void categoryTabShowsTheFilteredGridOpensSearchAndTheVideoPage() throws Exception {
        Activity main = AppDriver.startMain();
        final CategoryFragment category = openCategory(main);
        List<String> texts = AppDriver.texts(category.getView());
        // filter rows from search_box, up to the play_limit row
        assertTrue(texts.containsAll(Arrays.asList("电影", "内地", "2024", "科幻")));
        assertFalse(texts.contains("可试看"));
        assertEquals(ALL, names(category));

        AppDriver.click(R.id.fragment_store_top_serach);
        Intent search = org.robolectric.Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("BaseOptionActivity", search.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(19, search.getIntExtra("OPTION", 0));

        firstRowItem(category).performClick();
        Activity video = AppDriver.follow();
        assertEquals("VideoInfoLookActivity", video.getClass().getSimpleName());
        assertEquals("星河漫游", ((BaseVideo) video.getIntent().getSerializableExtra("baseVideo")).video_name);
    }

    @Test
    public void aFilterChangeAndBackRestartFromPageOne() throws Exception {
        Activity main = AppDriver.startMain();
        final CategoryFragment category = openCategory(main);
        // a filter change replaces the list, paging again from page 1
        choose(category, "内地");
        assertTrue(AppDriver.settle(() -> names(category).equals(MAINLAND), 8000));
        // (the service announcement shown at start is read first: back does nothing while it shows)
        assertTrue(AppDriver.click(R.id.dialog_service_announcement_konw));
        // back after paging clears the filters and shows page 1 unfiltered
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppDriver.settle(2000);
        assertEquals(ALL.subList(0, 6), names(category));
        assertFalse(((RadioButton) findText(category.getView(), "内地")).isChecked());
    }

    @Test
    public void discoverTabListsTopicsPerChannelPagingOnAndOpensATopic() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.click(R.id.activity_main_3);
        final Fragment discoverTab = tabs(main).get(2);
        assertTrue(AppDriver.settle(() -> discover(discoverTab, "1") != null && discover(discoverTab, "1").list.size() == 4, 8000));
        assertTrue(AppDriver.texts(discoverTab.getView()).containsAll(Arrays.asList("热门专题", "经典回顾", "科幻之夜")));
        final DiscoverFragment hot = discover(discoverTab, "1");
        // the channel's five topics come in two pages, and paging stops at total_page
        RecyclerView rv = hot.getView().findViewById(R.id.public_recycleview);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.settle(() -> hot.list.size() == 5, 5000));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.settle(1000);
        assertEquals(5, hot.list.size());
        assertFalse((boolean) ReflectionHelpers.getField(rv, "loadingMoreEnabled"));

        rv.scrollToPosition(0);
        AppDriver.settle(300);
        Topic first = hot.list.get(0);
        itemWithText(rv, first.getTopic_name()).performClick();
        Activity topic = AppDriver.follow();
        assertEquals("PublicActivity", topic.getClass().getSimpleName());
        assertEquals(17, topic.getIntent().getIntExtra("OPTION", 0));
        assertTrue(AppDriver.settle(() -> AppDriver.texts(topic.getWindow().getDecorView()).containsAll(Arrays.asList("科幻之夜", "星河漫游", "机甲少年")), 8000));
        assertFalse(AppDriver.texts(topic.getWindow().getDecorView()).contains("长安夜话"));
    }

    private static final List<String> ALL = Arrays.asList("星河漫游", "长安夜话", "海边的夏天", "厨房里的家", "小狐狸历险记",
            "雾城追凶", "山村医生", "歌声里的城市", "机甲少年", "北方的雪", "码头往事", "周末去哪儿");
    private static final List<String> MAINLAND = Arrays.asList("星河漫游", "长安夜话", "厨房里的家", "小狐狸历险记", "山村医生",
            "北方的雪", "周末去哪儿");

    private static List<Fragment> tabs(Activity main) {
        Object tabUtils = ReflectionHelpers.getField(main, "tabUtils");
        return ReflectionHelpers.getField(tabUtils, "fragments");
    }

    private static CategoryFragment openCategory(Activity main) {
        AppDriver.click(R.id.activity_main_2);
        final CategoryFragment category = (CategoryFragment) tabs(main).get(1);
        // page 1 leaves room on the screen, so the grid pages on to page 2 by itself
        assertTrue(AppDriver.settle(() -> names(category).size() == 12, 8000));
        AppDriver.settle(300);
        return category;
    }

    private static DiscoverFragment discover(Fragment tab, String channel) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment && channel.equals(ReflectionHelpers.getField(f, "channel_id"))) {
                return (DiscoverFragment) f;
            }
        }
        return null;
    }

    private static List<String> names(CategoryFragment category) {
        List<BaseVideo> list = ReflectionHelpers.getField(category, "list");
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (BaseVideo v : list) {
                out.add(v.video_name);
            }
        }
        return out;
    }

    private static void choose(CategoryFragment category, String label) {
        View button = findText(category.getView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    private static View firstRowItem(CategoryFragment category) {
        RecyclerView rv = category.getView().findViewById(R.id.public_recycleview);
        rv.scrollToPosition(0);
        AppDriver.settle(300);
        return itemWithText(rv, "星河漫游").findViewById(R.id.item_publicvideolistadapter_layout);
    }

    private static View itemWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
