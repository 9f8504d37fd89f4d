package com.ixnevo.shipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.ui.activity.MyMovieTicketActivity;
import com.ixnevo.shipin.ui.activity.RechargeActivity;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.activity.VipRechargeActivity;
import com.ixnevo.shipin.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.Api;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeVipTest {

    private static final File DIR = new File("target/recharge");




    private static void pay() {
        AppDriver.settle(850);
        assertTrue(AppDriver.click(R.id.activity_pay_tv));
    }

    private static Api.Order lastOrder() {
        Api.Order last = null;
        for (Api.Order o : AppDriver.server().api.orders.values()) {
            last = o;
        }
        return last;
    }

    private static Activity openRecharge(Activity from) throws Exception {
        Activity recharge = AppDriver.start(new Intent(from, RechargeActivity.class)).get();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("7天会员"), 10000));
        return recharge;
    }

    @Test
    public void payingForVipGoesThroughWeChatAndAlipayAndOnlyAPaidOrderMakesVip() throws Exception {
        Activity main = AppDriver.startMain();
        Activity recharge = openRecharge(main);
        AppDriver.snapshot(recharge, DIR, "vip_tab");
        assertTrue(AppDriver.shows("尚未开通会员") && AppDriver.shows("微信支付") && AppDriver.shows("免广告"));

        // WeChat is the first channel; with no WeChat app the order is not handed on
        pay();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("未安装微信"), 10000));
        Api.Order wx = lastOrder();
        assertTrue(wx.orderId.startsWith("wx") && !wx.paid);

        // Alipay: the wallet answers cancelled, so the order stays unpaid
        AppDriver.tap(recharge.findViewById(R.id.activity_pay_channel_rcy), "支付宝");
        pay();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("支付已取消"), 10000));
        assertTrue(lastOrder().orderId.startsWith("ali") && !lastOrder().paid);

        // the wallet pays and the provider's notice marks the order paid: the user is VIP
        PayTask.setNextResultStatus("9000");
        pay();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("支付成功"), 10000));
        AppDriver.server().api.markPaid(lastOrder().orderId);
        recharge.finish();
        Activity again = openRecharge(main);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("会员有效期至"), 10000));

        // the ticket tab lists the ticket goods
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.activity_viewpager)).setCurrentItem(1, false);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("3张观影券"), 10000));
        AppDriver.snapshot(again, DIR, "ticket_tab");
    }

    @Test
    public void anUnpaidGatewayOrderShowsTheFailureAndASignedOutPayOpensLogin() throws Exception {
        Activity main = AppDriver.startMain();
        Activity recharge = openRecharge(main);
        AppDriver.tap(recharge.findViewById(R.id.activity_pay_channel_rcy), "网页支付");
        pay();
        Activity web = AppDriver.follow();
        assertEquals("WebViewActivity", web.getClass().getSimpleName());
        assertTrue(web.getIntent().getStringExtra("url").contains("goods_id=1"));
        web.findViewById(R.id.public_sns_topbar_back).performClick();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("查询到您未付款是否放弃支付"), 10000));
        assertFalse(web.isFinishing());
        AppDriver.snapshot(AppDriver.windows().get(AppDriver.windows().size() - 1), DIR, "unpaid");
        web.finish();
        assertTrue(AppDriver.shows("尚未开通会员"));

        SettingActivity.exitUser(recharge);
        pay();
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals("com.ixnevo.shipin.ui.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void exchangingPointsForVipNeedsEnoughPoints() throws Exception {
        Activity main = AppDriver.startMain();
        // the Mine tab's ticket entry opens the exchange, as AppIntent does
        BWNApplication.applicationContext.isSwitchTab = true;
        ActivityController<? extends Activity> screen = AppDriver.start(new Intent(main, VipRechargeActivity.class).putExtra("action", 1));
        Activity exchange = screen.get();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("7天会员"), 10000));
        TextView price = exchange.findViewById(R.id.pay_recharge_tv);
        assertEquals("1", price.getText().toString());

        // a new user has no points
        pay();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("积分不足"), 10000));

        AppDriver.server().api.grantScore(UserUtils.getToken(main), 700);
        AppDriver.tap(exchange.findViewById(R.id.activity_head_bar_rcy), "7天会员");
        assertEquals("6", price.getText().toString());
        // the chosen plan's price stays when the screen comes back
        screen.pause().resume();
        assertEquals("6", price.getText().toString());
        pay();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("兑换成功"), 10000));
        AppDriver.snapshot(exchange, DIR, "exchange");
        exchange.finish();
        Activity recharge = openRecharge(main);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("会员有效期至"), 10000));
    }

    @Test
    public void myTicketsShowTheCountsAndBuyOpensTheRecharge() throws Exception {
        Activity main = AppDriver.startMain();
        Activity recharge = openRecharge(main);
        ((androidx.viewpager.widget.ViewPager) recharge.findViewById(R.id.activity_viewpager)).setCurrentItem(1, false);
        assertTrue(AppDriver.settle(() -> AppDriver.shows("3张观影券"), 10000));
        AppDriver.tap(recharge.findViewById(R.id.public_recycleview), "支付宝");
        pay();
        AppDriver.settle(() -> AppDriver.shows("支付已取消"), 10000);
        AppDriver.server().api.markPaid(lastOrder().orderId);
        recharge.finish();

        Activity tickets = AppDriver.start(new Intent(main, MyMovieTicketActivity.class)).get();
        assertTrue(AppDriver.settle(() -> AppDriver.shows("未使用(1)") && AppDriver.shows("已使用(0)") && AppDriver.shows("长期有效"), 10000));
        AppDriver.snapshot(tickets, DIR, "my_tickets");
        AppDriver.settle(850);
        assertTrue(AppDriver.click(R.id.public_sns_topbar_right_other));
        assertEquals(VipRechargeActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
    }
}
