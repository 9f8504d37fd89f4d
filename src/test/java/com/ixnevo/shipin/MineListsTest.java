package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.MyOrderListBean;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.RechargeActivity;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.fragment.BaseOptionFragment;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineListsTest {

    static final File DIR = new File("target/mine");

    /** Mine tab: the signed-in header, tabs in four columns, menu rows; the header opens the user's rows, and a new nickname is kept. */
    @Test
    public void mineTabAndUserInfo() throws Exception {
        Activity main = AppDriver.startMain();
        AppDriver.click(R.id.activity_main_4);
        AppDriver.settle(() -> shows(main, "ID: "), 10000);
        AppDriver.snapshot(main, DIR, "mine");
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("积分", "现金", "收藏", "观看历史", "我的评论", "离线缓存", "设置", "任务中心")));
        assertEquals(4, ((GridView) AppDriver.find(R.id.item_head_tab_layout)).getNumColumns());
        // every menu row the server sends opens a screen or plays its ad: none starts an Intent without a target
        ListView menu = (ListView) AppDriver.find(R.id.mine_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            AppDriver.settle(850);
            menu.performItemClick(menu.getChildAt(i), i, i);
            AppDriver.settle(300);
            Intent opened = org.robolectric.Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
            assertTrue(AppDriver.texts(menu.getChildAt(i)).toString(), opened == null || opened.getComponent() != null);
        }
        AppDriver.settle(850);

        AppDriver.click(R.id.mine_login_LinearLayout);
        Activity info = AppDriver.follow();
        AppDriver.settle(() -> shows(info, "支付宝账号"), 5000);
        ListView rows = info.findViewById(R.id.activity_user_info_list);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        AppDriver.settle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText("小明");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.settle(() -> shows(info, "小明"), 5000));
        AppDriver.snapshot(info, DIR, "info");
        info.finish();
        assertTrue(AppDriver.settle(() -> shows(main, "小明"), 5000));
    }

    /** Watched and favourite videos are listed; delete in edit mode empties each list. */
    @Test
    public void historyAndFavourites() throws Exception {
        Activity main = AppDriver.startMain();
        watch(main, "长安夜话");
        watch(main, "星河漫游");
        AppDriver.click(R.id.activity_main_4);
        AppDriver.settle(() -> shows(main, "ID: "), 10000);

        menuRow(main, "观看历史");
        Activity history = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> shows(history, "长安夜话") && shows(history, "星河漫游") && shows(history, "今天"), 5000));
        AppDriver.snapshot(history, DIR, "history");
        deleteAll(history);
        assertTrue(AppDriver.settle(() -> shows(history, "暂无观看历史"), 5000));
        history.finish();

        View collect = AppDriver.find(R.id.item_head_tab_layout);
        GridView tabs = (GridView) collect;
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        Activity favs = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> shows(favs, "长安夜话") && shows(favs, "星河漫游"), 5000));
        AppDriver.snapshot(favs, DIR, "favourites");
        deleteAll(favs);
        assertTrue(AppDriver.settle(() -> shows(favs, "暂无收藏"), 5000));
    }

    /** A user who signs out gets the sign-in header on Mine; history then shows the sign-in button and asks the server nothing. */
    @Test
    public void signedOutHistory() throws Exception {
        Activity main = AppDriver.startMain();
        Activity settings = AppDriver.start(new Intent(main, SettingActivity.class)).get();
        AppDriver.settle(850);
        settings.findViewById(R.id.activity_settings_logout).performClick();
        AppDriver.click(R.id.activity_main_4);
        assertTrue(AppDriver.settle(() -> shows(main, "点击登录") && shows(main, "登录领取"), 10000));
        AppDriver.snapshot(main, DIR, "mine_signed_out");

        int before = calls("/user/watch-log");
        menuRow(main, "观看历史");
        Activity history = AppDriver.follow();
        AppDriver.settle(1000);
        assertTrue(history.findViewById(R.id.fragment_option_noresult_try).isShown());
        assertTrue(shows(history, "登录后查看观看历史"));
        assertFalse(history.findViewById(R.id.public_sns_topbar_right_other).isShown());
        assertEquals(before, calls("/user/watch-log"));
    }

    /** What the user wrote, withdrew and was told is listed under my comments, withdraw records and messages. */
    @Test
    public void commentsWithdrawalsAndMessages() throws Exception {
        Activity main = AppDriver.startMain();
        BaseVideo video = new BaseVideo();
        video.video_id = 1;
        main.startActivity(new Intent(main, VideoInfoLookActivity.class).putExtra("baseVideo", video));
        Activity page = AppDriver.follow();
        AppDriver.settle(2000);
        AppDriver.click(R.id.activity_video_info_comment);
        Activity comments = AppDriver.follow();
        for (String text : new String[]{"画面真美", "配乐好听"}) {
            EditText edit = comments.findViewById(R.id.activity_comment_list_add_comment);
            edit.setText(text);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
            AppDriver.settle(1500);
        }
        comments.finish();
        page.finish();

        // points withdrawn twice, once Alipay is bound on the user's rows
        AppDriver.server().api.grantScore(UserUtils.getToken(main), 250);
        Activity points = PointsTasksTest.openPoints(main);
        AppDriver.click(R.id.with_draw);
        Activity info = AppDriver.follow();
        AppDriver.settle(2000);
        PointsTasksTest.editUserInfo(info, 4, "张三");
        PointsTasksTest.editUserInfo(info, 5, "zhangsan@example.com");
        info.finish();
        AppDriver.click(R.id.with_draw);
        AppDriver.settle(1500);
        points.finish();
        AppDriver.server().api.grantScore(UserUtils.getToken(main), 100);
        points = PointsTasksTest.openPoints(main);
        AppDriver.settle(850);
        AppDriver.click(R.id.with_draw);
        AppDriver.settle(1500);
        points.finish();

        AppDriver.settle(850);
        menuRow(main, "我的评论");
        Activity mine = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> shows(mine, "画面真美") && shows(mine, "配乐好听") && shows(mine, "《星河漫游》"), 5000));
        AppDriver.snapshot(mine, DIR, "my_comments");
        mine.finish();

        Activity records = AppDriver.start(new Intent(main, PublicActivity.class).putExtra("OPTION", 24).putExtra("title", "提现明细")).get();
        assertTrue(AppDriver.settle(() -> AppDriver.texts(records.getWindow().getDecorView()).stream().filter("审核中"::equals).count() == 2, 5000));
        List<String> texts = AppDriver.texts(records.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("提现金额(元)", "2", "1")));
        AppDriver.snapshot(records, DIR, "withdraw_records");
        records.finish();

        AppDriver.settle(850);
        GridView tabs = (GridView) AppDriver.find(R.id.item_head_tab_layout);
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        AppDriver.follow();
        Activity messages = AppDriver.follow();
        assertTrue(AppDriver.settle(() -> shows(messages, "欢迎加入") && shows(messages, "您申请提现2"), 5000));
        AppDriver.snapshot(messages, DIR, "messages");
    }

    /** Orders come ten to a page: scrolling to the end loads the next page, and the last page ends the loading. */
    @Test
    public void ordersPageUpToTotalPage() throws Exception {
        Activity main = AppDriver.startMain();
        Activity recharge = AppDriver.start(new Intent(main, RechargeActivity.class)).get();
        AppDriver.settle(2000);
        int start = AppDriver.server().api.orders.size();
        for (int i = 0; i < 11; i++) {
            AppDriver.settle(850);
            AppDriver.click(R.id.activity_pay_tv);
            int n = start + i + 1;
            assertTrue(AppDriver.settle(() -> AppDriver.server().api.orders.size() >= n, 5000));
        }
        recharge.finish();

        int before = calls("/user/order-list");
        PublicActivity orders = (PublicActivity) AppDriver.start(new Intent(main, PublicActivity.class).putExtra("OPTION", 18).putExtra("title", "我的订单")).get();
        BaseOptionFragment list = (BaseOptionFragment) orders.getSupportFragmentManager().findFragmentById(R.id.activity_public_fragment);
        assertTrue(AppDriver.settle(() -> list.list.size() == 10, 5000));
        AppDriver.snapshot(orders, DIR, "orders");
        for (int i = 0; i < 3; i++) {
            list.publicRecycleview.scrollToPosition(list.publicRecycleview.getAdapter().getItemCount() - 1);
            AppDriver.settle(1500);
        }
        Set<String> ids = new HashSet<>();
        for (Object o : list.list) {
            ids.add(((MyOrderListBean) o).content);
        }
        assertEquals(11, list.list.size());
        assertEquals(11, ids.size());
        assertEquals(before + 2, calls("/user/order-list"));
    }

    static void deleteAll(Activity list) {
        list.findViewById(R.id.public_sns_topbar_right_other).performClick();
        AppDriver.settle(900);
        list.findViewById(R.id.activity_public_choose).performClick();
        AppDriver.settle(900);
        list.findViewById(R.id.activity_public_manage).performClick();
    }

    static void menuRow(Activity main, String title) {
        ListView rows = (ListView) AppDriver.find(R.id.mine_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.texts(rows.getChildAt(i)).contains(title)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens a home card, plays it a moment, favourites it and goes back. */
    static void watch(Activity main, String name) throws Exception {
        View[] card = new View[1];
        AppDriver.settle(() -> (card[0] = VideoPageTest.card(main.getWindow().getDecorView(), name)) != null, 10000);
        card[0].performClick();
        Activity page = AppDriver.follow();
        final MyJzvdStd jz = page.findViewById(R.id.activity_video_info_player);
        AppDriver.settle(() -> jz.state == Jzvd.STATE_PLAYING, 10000);
        AppDriver.settle(1500);
        page.findViewById(R.id.activity_video_info_fav).performClick();
        AppDriver.settle(1000);
        page.finish();
        AppDriver.settle(1000);
    }

    static int calls(String path) {
        synchronized (AppDriver.server().api) {
            return AppDriver.server().api.calls.getOrDefault(path, 0);
        }
    }

    static boolean shows(Activity a, String text) {
        for (String t : AppDriver.texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
