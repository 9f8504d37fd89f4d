package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.fragment.WithDrawFragment;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Task centre, daily sign-in, reward videos, points and withdrawal, on the server stand-in with ads on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsTasksTest {

    static final File DIR = new File("target/points");
    static final long DAY = 24L * 3600 * 1000;

    @Test
    public void taskCentreSignsInThroughARewardAdOnceADay() throws Exception {
        Activity main = startWithAds();
        Activity task = openTaskCentre();
        List<String> shown = texts(task);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("我的积分", "0", "签到", "第1天", "第6天", "日常任务")));
        // the sign button plays the reward ad; its close signs in and the award pops up
        AppDriver.click(R.id.head_sing_layout);
        watchAd();
        assertTrue(AppDriver.texts(AppDriver.find(R.id.dialog_sing_integer_tv).getRootView()).contains("10"));
        AppDriver.snapshot(AppDriver.find(R.id.dialog_sing_integer_tv).getRootView(), DIR, "sign-popup");
        AppDriver.click(R.id.close_dialog_layout);
        AppDriver.snapshot(task, DIR, "task-centre");
        assertTrue(texts(task).containsAll(java.util.Arrays.asList("10", "已签到")));
        // a second sign-in the same day: the ad plays, the server refuses, the points stay
        AppDriver.click(R.id.head_sing_layout);
        watchAd();
        assertEquals("10", ((TextView) task.findViewById(R.id.head_sing_integer)).getText().toString());
        // the next day the sign button is offered again
        AppDriver.server().api.now += DAY;
        task.finish();
        assertTrue(texts(openTaskCentre()).contains("签到"));
        // a task's action routes on: "完善个人资料" opens the user info screen
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(R.id.public_recycleview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        tapTask("完善个人资料");
        assertEquals("UserInfoActivity", AppDriver.follow().getClass().getSimpleName());
    }

    @Test
    public void rewardVideoTasksAreCreditedThenWaitForTheirInterval() throws Exception {
        startWithAds();
        Activity task = openTaskCentre();
        assertTrue(texts(task).contains("看视频 0/5"));
        // task 9: the watch is credited and its reward ad plays
        assertEquals("去完成", tapTask("看完视频广告可得积分"));
        watchAd();
        settleTask(task);
        assertEquals("10", ((TextView) task.findViewById(R.id.head_sing_integer)).getText().toString());
        assertTrue(texts(task).contains("看视频 1/5"));
        // before the interval the task waits: it shows done and a tap sends nothing
        assertEquals("已完成", tapTask("看完视频广告可得积分"));
        watchAd();
        assertEquals("10", ((TextView) task.findViewById(R.id.head_sing_integer)).getText().toString());
        // task 19 counts apart (/watch/awardqq)
        tapTask("再看一次视频广告可得积分");
        AppDriver.settle(1000);
        task.finish();
        // past the interval the task is offered again
        AppDriver.server().api.now += 61 * 1000;
        task = openTaskCentre();
        AppDriver.snapshot(task, DIR, "reward-tasks");
        assertEquals("20", ((TextView) task.findViewById(R.id.head_sing_integer)).getText().toString());
        assertEquals("去完成", statusOf("看完视频广告可得积分"));
    }

    @Test
    public void pointsShowTheBalanceAndWithdrawOnceAlipayIsBound() throws Exception {
        Activity main = startWithAds();
        AppDriver.server().api.grantScore(UserUtils.getToken(main), 250);
        Activity points = openPoints(main);
        assertTrue(texts(points).toString(), texts(points).containsAll(java.util.Arrays.asList("我的积分", "250", "今日积分", "累计积分", "2元", "积分奖励", "+250")));
        // no Alipay account yet: withdraw opens the user info screen, where the user fills it in
        AppDriver.click(R.id.with_draw);
        Activity info = AppDriver.follow();
        AppDriver.settle(2000);
        editUserInfo(info, 4, "张三");
        editUserInfo(info, 5, "zhangsan@example.com");
        info.finish();
        AppDriver.click(R.id.with_draw);
        settle(2000);
        AppDriver.snapshot(points, DIR, "points");
        assertTrue(texts(points).toString(), texts(points).containsAll(java.util.Arrays.asList("50", "250", "0元", "积分提现", "-200")));
    }

    @Test
    public void withdrawalBindsAlipayAndRefusesAnEmptyNameOrMoreThanTheBalance() throws Exception {
        Activity main = startWithAds();
        AppDriver.server().api.grantScore(UserUtils.getToken(main), 250);
        // nothing in the app opens WithDrawFragment: it is hosted in the app's shared fragment screen
        final Activity host = AppDriver.start(new android.content.Intent(main, PublicActivity.class).putExtra("OPTION", 24)).get();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager();
        fm.beginTransaction().hide(fm.findFragmentById(R.id.activity_public_fragment))
                .add(R.id.activity_public_fragment, new WithDrawFragment(), "withdraw").commitNow();
        settle(2000);
        assertTrue(texts(host).toString(), texts(host).containsAll(java.util.Arrays.asList("2  元", "请先绑定支付宝账号", "立即绑定", "1", "5", "10")));
        // submitting without an account is refused on the device
        AppDriver.click(R.id.fragment_with_draw_btn);
        settle(1000);
        assertTrue(texts(host).contains("2  元"));
        // binding: an empty name is refused, then account and name are saved
        AppDriver.click(R.id.activity_with_draw_zhifubao_layout);
        Activity manage = AppDriver.follow();
        settle(1500);
        ((EditText) manage.findViewById(R.id.fragment_ali_number)).setText("zhangsan@example.com");
        manage.findViewById(R.id.activity_bind_phone_btn).performClick();
        settle(3000);
        assertFalse(manage.isFinishing());
        ((EditText) manage.findViewById(R.id.fragment_zhifubao_name)).setText("张三");
        settle(900);
        manage.findViewById(R.id.activity_bind_phone_btn).performClick();
        settle(3000);
        assertTrue(manage.isFinishing());
        settle(1500);
        assertTrue(texts(host).toString(), texts(host).contains("支付宝：zhangsan@example.com   张三"));
        // 10元 is more than the balance: refused
        pickAmount(host, 2);
        AppDriver.click(R.id.fragment_with_draw_btn);
        settle(1500);
        assertTrue(texts(host).contains("2  元"));
        // 1元 goes through
        pickAmount(host, 0);
        settle(900);
        AppDriver.click(R.id.fragment_with_draw_btn);
        settle(1500);
        ((WithDrawFragment) fm.findFragmentByTag("withdraw")).initData();
        settle(1500);
        AppDriver.snapshot(host, DIR, "withdraw");
        assertTrue(texts(host).toString(), texts(host).contains("1  元"));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's stored ad switch names this package and the stand-in's host, so ads are asked for. */
    static Activity startWithAds() throws Exception {
        AppDriver.pointAtServer();
        AppDriver.app().getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE).edit()
                .putString("advertise", "{\"data\":{\"appset\":1,\"packagename\":\"com.ixnevo.shipin\",\"domain\":\"127.0.0.1\"}}")
                .commit();
        AppDriver.server().api.now = 1700000000000L;
        Activity main = AppDriver.startMain();
        assertTrue(com.ixnevo.shipin.base.BWNApplication.applicationContext.isShowAdvertising);
        return main;
    }

    static Activity openTaskCentre() throws Exception {
        AppDriver.click(R.id.activity_main_4);
        settle(2000);
        AppDriver.click(R.id.mine_go_taskcenter_layout);
        Activity task = AppDriver.follow();
        settleTask(task);
        return task;
    }

    static void settleTask(Activity task) {
        settle(1500);
    }

    static Activity openPoints(Activity main) throws Exception {
        AppDriver.click(R.id.activity_main_4);
        settle(2000);
        AdapterView<?> grid = (AdapterView<?>) AppDriver.find(R.id.item_head_tab_layout);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity points = AppDriver.follow();
        settle(2000);
        return points;
    }

    /** Taps a task's status button, found by its description; gives the status shown before the tap. */
    static String tapTask(String desc) {
        TextView status = statusView(desc);
        String before = status.getText().toString();
        status.performClick();
        AppDriver.settle(300);
        return before;
    }

    static String statusOf(String desc) {
        return statusView(desc).getText().toString();
    }

    static TextView statusView(String desc) {
        List<View> windows = AppDriver.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = findRow(windows.get(i), desc);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no task " + desc);
    }

    static TextView findRow(View v, String desc) {
        if (v.getId() == R.id.listview_taskcenter_task_desc && desc.contentEquals(((TextView) v).getText())) {
            View row = (View) v.getParent().getParent();
            return row.findViewById(R.id.listview_taskcenter_status);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findRow(((ViewGroup) v).getChildAt(i), desc);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void editUserInfo(Activity info, int row, String value) {
        android.widget.ListView list = info.findViewById(R.id.activity_user_info_list);
        list.performItemClick(list.getChildAt(row), row, row);
        settle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static void pickAmount(Activity host, int position) {
        AdapterView<?> grid = host.findViewById(R.id.fragment_with_draw_grd);
        grid.performItemClick(grid.getChildAt(position), position, position);
        settle(900);
    }

    /** Plays the reward ad the app shows to its end (the stand-in's few seconds) and lets the replies come. */
    static void watchAd() {
        settle(5000);
    }

    /** Runs the main looper with its clock moving as the real one does, while the network threads work. */
    static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.settle(100);
        }
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }
}
