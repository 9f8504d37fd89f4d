/*
 * Hosts a two-page recharge screen, one page for a VIP purchase and one for movie tickets, and
 * starts payment for whichever page is showing. initView builds both fragments and hands each the
 * same two summary TextViews. It then wires them into a ViewPager with a SmartTabLayout and keeps
 * the tab text colours in step with the selected page through CURRENT_OPTION and textViewMap. The
 * pay button reads the current page's fragment for its chosen channel and goods id and passes them
 * to payGood, which sends them to WeChat Pay, Alipay or a web checkout page. Payment results
 * arrive as RefreshPaySuccess events on the main thread and are shown as toasts.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshPaySuccess;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.pay.alipay.AlipayGoPay;
import com.ixnevo.shipin.pay.wxpay.WXGoPay;
import com.ixnevo.shipin.ui.fragment.RechargeMovieTicketFragment;
import com.ixnevo.shipin.ui.fragment.RechargeVipFragment;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.IndexPagerAdapter;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.UserUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * RechargeActivity
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout fragmentStoreXTabLayout;
    @BindView(R.id.activity_viewpager)
    ViewPager activityViewpager;
    @BindView(R.id.pay_recharge_tv)
    TextView pay_recharge_tv;
    @BindView(R.id.pay_discount_tv)
    TextView pay_discount_tv;
    @BindView(R.id.activity_pay_tv)
    View activity_pay_tv;
    @BindView(R.id.activity_toolbar_layout)
    RelativeLayout activity_toolbar_layout;
    @BindView(R.id.activity_recharge_layout)
    LinearLayout activity_recharge_layout;
    /**
     * Index of the highlighted tab. It starts at 0 to match the colour initView gives tab 0, and
     * onPageSelected uses it to reset the old tab before overwriting it.
     */
    private int CURRENT_OPTION;
    /**
     * Maps each tab index to that tab's label view. It is filled only when there is more than one
     * page.
     */
    private Map<Integer, TextView> textViewMap;
    List<String> pageTitles;
    List<Fragment> pageFragments;
    /**
     * Read from the "MovieTicke" intent extra; when true the screen opens on the movie ticket
     * page.
     */
    public boolean MovieTicke;

    /**
     * Shows success styling when isPay is true and error styling otherwise; an empty date message
     * shows nothing. ThreadMode.MAIN runs this on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshPaySuccess pay) {
        if (!pay.date.isEmpty()) {
            if (pay.isPay) {
                MyToash.ToashSuccess(activity, pay.date);
            } else {
                MyToash.ToashError(activity, pay.date);
            }
        }
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        usePublicTopBar = true;
        useTranslucent = true;
        return R.layout.activity_recharge;
    }

    @Override
    public void initInfo(String s) {

    }

    @Override
    public void initView() {
        activity_recharge_layout.setPadding(0, ImageUtil.dp2px(activity, 28), 0, 0);

        MovieTicke = intent.getBooleanExtra("MovieTicke", false);
        int action = intent.getIntExtra("action", 0);
        pageTitles = new ArrayList<>();
        textViewMap = new HashMap<>();
        pageFragments = new ArrayList<>();
        // Both fragments receive the same two TextViews. Their order fixes the page indexes, 0 for
        // VIP and 1 for movie tickets, which onClick and the MovieTicke check rely on.
        rechargeVipFragment = new RechargeVipFragment(pay_recharge_tv, pay_discount_tv);
        pageFragments.add(rechargeVipFragment);

        rechargeMovieTicketFragment = new RechargeMovieTicketFragment(pay_recharge_tv, pay_discount_tv);
        pageFragments.add(rechargeMovieTicketFragment);

        pageTitles.add(LanguageUtil.getString(activity, R.string.activity_vip_center));
        pageTitles.add(LanguageUtil.getString(activity, R.string.activity_guanyingquan));

        //调用自定义IndexPagerAdapter适配器实例化对象作为viewpager的适配器
        IndexPagerAdapter pagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), pageTitles, pageFragments);
        activityViewpager.setAdapter(pagerAdapter);
        //smartTabLayout绑定viewpager
        fragmentStoreXTabLayout.setViewPager(activityViewpager);
        // Tab views are looked up only after setViewPager has created them.
        int pageSize = pageTitles.size();
        if (pageSize > 1) {
            for (int i = 0; i < pageSize; i++) {
                View tabView = fragmentStoreXTabLayout.getTabAt(i);
                TextView textView = (TextView) tabView.findViewById(R.id.item_tablayout_text);
                // The first tab starts in recharge_text and every other tab starts white, matching
                // CURRENT_OPTION = 0.
                if (i != 0) {
                    textView.setTextColor(ContextCompat.getColor(activity,
                            R.color.white));
                } else {
                    textView.setTextColor(ContextCompat.getColor(activity,
                            R.color.recharge_text));
                }
                textViewMap.put(i, textView);
            }
        }
        activityViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the new tab, whitens the previous one, then records the new index.
                // For example, moving from page 0 to 1 turns tab 1 recharge_text and tab 0 white.
                if (textViewMap != null) {
                    TextView textView = textViewMap.get(i);
                    textView.setTextColor(ContextCompat.getColor(activity,
                            R.color.recharge_text));
                    TextView textView1 = textViewMap.get(CURRENT_OPTION);
                    textView1.setTextColor(ContextCompat.getColor(activity,
                            R.color.white));
                }
                CURRENT_OPTION = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered before these jumps, so a jump fires onPageSelected and the
        // tab colours follow it.
        if (MovieTicke && pageFragments.size() == 2) {
            activityViewpager.setCurrentItem(1);
        }
        if (action == 1) {
            activityViewpager.setCurrentItem(2);
        }
    }


    private RechargeVipFragment rechargeVipFragment;
    private RechargeMovieTicketFragment rechargeMovieTicketFragment;

    @OnClick({R.id.public_sns_topbar_back, R.id.activity_pay_tv})
    public void onClick(View view) {
        // Clicks within 800 ms of the last accepted click are dropped, and only accepted clicks
        // move lastClickTime. For example, after a click accepted at 1000 ms, a click at 1700 ms
        // is ignored and one at 1900 ms goes through.
        long thisTime = System.currentTimeMillis();
        if (thisTime - lastClickTime <= 800) {
            return;
        }
        lastClickTime = thisTime;
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            case R.id.activity_pay_tv:
                try {
                    // Request code 700 is set before goToLogin runs. Payment starts only when
                    // goToLogin returns true, and any exception thrown while starting it is caught
                    // and dropped.
                    LoginUtils.setRequestCode(700);
                    if (LoginUtils.goToLogin(activity)) {
                        if (activityViewpager.getCurrentItem() == 0) {
                            payGood(rechargeVipFragment.palChannelBean, rechargeVipFragment.mGoodsId);

                        } else {
                            payGood(rechargeMovieTicketFragment.palChannelBean, rechargeMovieTicketFragment.mGoodsId);
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }


    /**
     * Does nothing unless both a channel and a goods id are given. For pay type 1, channel id 1
     * goes to WeChat Pay and any other channel to Alipay, each given the pay button view. Type 3
     * does nothing, and every other type opens the gateway in WebViewActivity.
     */
    public void payGood(PayListBean.PalChannelBean palChannelBean, String goodsId) {
        if (palChannelBean != null && goodsId != null) {
            switch (palChannelBean.getPay_type()) {
                case 1:
                    if (palChannelBean.getChannel_id() == 1) {
                        new WXGoPay(this, activity_pay_tv).requestPayOrder("/pay/wxpay", goodsId);//微信支付
                    } else {
                        new AlipayGoPay(this, activity_pay_tv).requestPayOrder("/pay/alipay", goodsId);//支付宝支付
                    }
                    break;
                case 3:
                    break;
                default:
                    String url = "";
                    String mWebView = palChannelBean.getGateway();
                    MyToash.Log("mWebView", mWebView);
                    // Joins with "&" when the gateway already has a query string and with "?&"
                    // otherwise. For example, gateway "g" with token T and goods 42 gives
                    // "g?&token=T&goods_id=42", and "g?a=1" gives "g?a=1&token=T&goods_id=42".
                    if (mWebView.contains("?")) {
                        url = mWebView + "&token=";
                    } else {
                        url = mWebView + "?&token=";
                    }
                    url = url + UserUtils.getToken(activity) + "&goods_id=" + goodsId;
                    // is_otherBrowser is true only for pay type 2; isPay is always true here.
                    startActivity(new Intent(activity, WebViewActivity.class)
                            .putExtra("title", palChannelBean.getTitle())
                            .putExtra("is_otherBrowser", palChannelBean.getPay_type() == 2)
                            .putExtra("isPay", true)
                            .putExtra("url", url));
                    break;
            }
        }
    }

}
