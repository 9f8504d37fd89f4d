/*
 * Shows a membership recharge screen with one tab, a RechargeVipFragment, which is given this
 * activity's price and discount text views. A tap on the pay view first passes a debounce and a
 * login check. It then finds the package whose current_price equals the shown price, adds day and
 * num params and posts to "/channel/payvip". The reply comes back to initInfo, which on code 0
 * shows a message and posts RefreshMine. payGood sends a payment channel either to the WeChat or
 * Alipay helpers or to WebViewActivity with the gateway URL, and finish sets result code 40 on
 * every exit.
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
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshPaySuccess;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.net.HttpUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买会员
 */
public class VipRechargeActivity extends BaseActivity {

    private static final String TAG = VipRechargeActivity.class.getSimpleName();
    @BindView(R.id.activity_toolbar_layout)
    RelativeLayout activity_toolbar_layout;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout fragmentStoreXTabLayout;
    @BindView(R.id.activity_viewpager)
    ViewPager activityViewpager;
    /**
     * 优惠金额
     */
    @BindView(R.id.pay_discount_tv)
    TextView pay_discount_tv;
    /**
     * 返回键
     */
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    /**
     * 金额
     */
    @BindView(R.id.pay_recharge_tv)
    TextView pay_recharge_tv;
    /**
     * 兑换
     */
    @BindView(R.id.activity_pay_tv)
    View activity_pay_tv;
    @BindView(R.id.activity_recharge_layout)
    LinearLayout activity_recharge_layout;
    /**
     * Index of the highlighted tab; it starts at 0, which matches the tab that initView colors by
     * hand.
     */
    private int CURRENT_OPTION;
    List<Fragment> fragments;
    List<String> titles;
    /**
     * Created empty in initView and read by position in onPageSelected.
     */
    private Map<Integer, TextView> textViewMap;
    /**
     * 续费充值中心
     */
    private RechargeVipFragment rechargeVipFragment;
    private RechargeMovieTicketFragment rechargeMovieTicketFragment;
    /**
     * Set in initView from the "MovieTicke" intent extra, false when the extra is absent.
     */
    public boolean MovieTicke;

    /**
     * Runs on the main thread for each RefreshPaySuccess; an empty date shows nothing, otherwise
     * isPay chooses a success or an error toast with date as its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshPaySuccess s) {
        if (!s.date.isEmpty()) {
            if (s.isPay) {
                MyToash.ToashSuccess(activity, s.date);
            } else {
                MyToash.ToashError(activity, s.date);
            }
        }
    }

    @Override
    public void finish() {
        // Result code 40 with an empty intent is set on every close, the back view included,
        // before the activity finishes.
        setResult(40, new Intent());
        super.finish();

    }

    @Override
    public int initContentView() {
        useEventBus = true;
        usePublicTopBar = true;
        useTranslucent = true;
        return R.layout.activity_recharge;
    }

    @Override
    public void initInfo(String json) {
        // Handles the payvip reply; optInt returns 0 when "code" is absent, so such a reply takes
        // the code 0 path, and any other code or a JSONException is only logged.
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "json:" + json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "code:" + code);
            if (code == 0) {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.exchange_succuss));
                EventBus.getDefault().post(new RefreshMine());
            }
        } catch (JSONException e) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + e.toString());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        activity_recharge_layout.setPadding(0, ImageUtil.dp2px(activity, 28.0F), 0, 0);
        MovieTicke = intent.getBooleanExtra("MovieTicke", false);
        intent.getIntExtra("action", 0);
        titles = new ArrayList<>();
        textViewMap = new HashMap<>();
        fragments = new ArrayList<>();
        // The fragment receives the price and discount views directly; payExchargeTntegral later
        // parses that price text and searches this fragment's payListBeanList.
        rechargeVipFragment = new RechargeVipFragment(pay_recharge_tv, pay_discount_tv);
        fragments.add(rechargeVipFragment);
        titles.add(LanguageUtil.getString(activity, R.string.activity_vip_center));
        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), titles, fragments);
        activityViewpager.setAdapter(indexPagerAdapter);
        fragmentStoreXTabLayout.setViewPager(activityViewpager);
        // Tab 0 is colored by hand because ViewPager does not call onPageSelected for the page
        // shown first.
        TextView selectView = fragmentStoreXTabLayout.getTabAt(0).findViewById(R.id.item_tablayout_text);
        selectView.setTextColor(ContextCompat.getColor(activity, R.color.recharge_text));
        activityViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new tab is colored before the old one is reset to white, and CURRENT_OPTION
                // still holds the old index until it is reassigned.
                if (textViewMap != null) {
                    textViewMap.get(position).setTextColor(ContextCompat.getColor(activity, R.color.recharge_text));
                    textViewMap.get(CURRENT_OPTION).setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
                CURRENT_OPTION = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.activity_pay_tv, R.id.public_sns_topbar_back})
    public void onClick(View v) {
        long l = System.currentTimeMillis();
        // Taps within 800 ms of the last accepted tap are ignored. lastClickTime is updated only
        // when a tap passes, so a steady stream of fast taps keeps being dropped.
        if (l - lastClickTime <= 800) {
            return;
        }
        lastClickTime = l;
        switch (v.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            case R.id.activity_pay_tv:
                try {
                    // Request code 700 is stored before goToLogin, and payment starts only when
                    // goToLogin returns true; any exception on this path, such as from parsing the
                    // price, is caught and shows nothing.
                    LoginUtils.setRequestCode(700);
                    if (LoginUtils.goToLogin(activity) ) {
                        payExchargeTntegral();
                    }
                } catch (Exception e) {

                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void payExchargeTntegral() {
        // The price text must be a plain integer: "30" parses, while "30.00" or an empty text
        // throws NumberFormatException back into onClick.
        String currentPrice = pay_recharge_tv.getText().toString().trim();
        int i = Integer.parseInt(currentPrice);
        int day = 0;
        PayListBean payListBean1 = null;
        // Exact string match, first hit wins: a shown "30" does not match a package priced "30.0".
        for (PayListBean payListBean :rechargeVipFragment.payListBeanList) {
            if (currentPrice.equals(payListBean.current_price)){
                payListBean1 = payListBean;
                break;
            }
        }
        if (payListBean1!=null){
            // goods_id 1 gives 1 day, 15 gives 7 and 27 gives 30, and any other id leaves day at
            // 0; a package with id 15 priced "30" sends day=7 and num=30.
            switch (payListBean1.goods_id){
                case 1:
                    day = 1;
                    break;
                case 15:
                    day = 7;
                    break;
                case 27:
                    day = 30;
                    break;
            }
            // With no matching package neither param is added, and the request carries whatever
            // readerParams already holds.
            readerParams.putExtraParams("day", day);
            readerParams.putExtraParams("num", Integer.parseInt(payListBean1.current_price));
        }

        // The server reply arrives in initInfo through responseListener. A code of 0 there counts
        // as success.
        HttpUtils.getInstance(activity).sendRequestRequestParams("/channel/payvip",
                readerParams.generateParamsJson(), false, responseListener);

    }

    /**
     * 充值
     *
     * @param payChannelBean
     * @param goodId
     */
    public void payGood(PayListBean.PalChannelBean payChannelBean, String goodId) {
        // A null channel or goodId makes this a no-op.
        if (payChannelBean == null || null == goodId) {
            return;
        }
        int pay_type = payChannelBean.getPay_type();
        // Type 1 goes to an in-app helper (channel_id 1 to WXGoPay, any other id to AlipayGoPay),
        // type 3 does nothing, and every other type opens the gateway in WebViewActivity.
        switch (pay_type) {
            case 1:
                if (payChannelBean.getChannel_id() == 1) {
                    new WXGoPay(this, activity_pay_tv).requestPayOrder("/pay/wxpay", goodId);
                } else {
                    new AlipayGoPay(this, activity_pay_tv).requestPayOrder("/pay/alipay", goodId);
                }
                break;
            case 3:
                break;
            default:
                String mWebView = payChannelBean.getGateway();
                MyToash.Log("mWebView", mWebView);
                // A "?" is added only when absent, so a gateway "pay" with token T and goods 5
                // becomes "pay?&token=T&goods_id=5".
                if (!mWebView.contains("?")) {
                    mWebView = mWebView + "?";
                }
                mWebView = mWebView + "&token=" + UserUtils.getToken(activity) + "&goods_id=" + goodId;
                // is_otherBrowser is true only for pay_type 2.
                startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("title", payChannelBean.getTitle())
                        .putExtra("is_otherBrowser", payChannelBean.getPay_type() == 2)
                        .putExtra("isPay", true)
                        .putExtra("url", mWebView));
                break;
        }


    }
}
