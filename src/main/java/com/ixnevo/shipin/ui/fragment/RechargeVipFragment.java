/*
 * Shows the VIP purchase page. initData asks the server for the VIP center data, and initInfo
 * parses the JSON into a VipPayBean and fills four parts: the user header, a horizontal row of
 * goods, the payment channels of the chosen goods and a four-column grid of privilege icons.
 * initView must run before initInfo, because it creates the three lists and hands those same
 * objects to the adapters; later steps clear and refill them in place and then notify. The current
 * choice is kept both as isChoose/choose flags on the beans and in mGoodsId, mPrice,
 * palChannelBean and current_price. Prices are written to two TextViews passed in through the
 * constructor, and a RefreshMine event reloads everything.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.model.VipPayBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.WebViewActivity;
import com.ixnevo.shipin.ui.adapter.PayHeadBarAdapter;
import com.ixnevo.shipin.ui.adapter.RechargeChannelAdapter;
import com.ixnevo.shipin.ui.adapter.RechargePrivilegeAdapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeVipFragment extends BaseFragment {
    private  final  static String TAG=RechargeVipFragment. class.getSimpleName();
/**
 * URL of the service protocol from the last response, opened by the protocol row; it stays null
 * until initInfo has run once.
 */
private String webUrl;
    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;
    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    public List<VipPayBean.VipPrivilege> iconList;
    @BindView(R.id.acitivity_vip_img)
    ImageView acitivityVipImg;
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.activity_recharge_head_layout)
    LinearLayout activityRechargeHeadLayout;
    @BindView(R.id.activity_head_bar_rcy)
    RecyclerView activityHeadBarRcy;
    @BindView(R.id.activity_pay_channel_rcy)
    RecyclerView activityPayChannelRcy;
    @BindView(R.id.framgent_tequan_rcy)
    RecyclerView framgentTequanRcy;
    @BindView(R.id.fragment_vip_fuwuxieyi_layout)
    LinearLayout fragmentVipFuwuxieyiLayout;
    private RechargePrivilegeAdapter rechargePrivilegeAdapter;
    private PayHeadBarAdapter payHeadBarAdapter;
    private RechargeChannelAdapter rechargeChannelAdapter;
    /**
     * Backing list of payHeadBarAdapter; positions in it are the checked values that the goods
     * click handler receives.
     */
    public List<PayListBean> payListBeanList;
    /**
     * Backing list of rechargeChannelAdapter, holding only the channels of the currently chosen
     * goods; its items are the same objects as that goods' pal_channel entries.
     */
    public List<PayListBean.PalChannelBean> palChannelBeanList;
    /**
     * mGoodsId is the chosen goods_id as a string; mPrice is set only when a goods is tapped, not
     * by the first load.
     */
    public String mGoodsId, mPrice;
    private String original_price;
    private String current_price;
    /**
     * Price views handed in by the caller; both are null when the no-argument constructor is used,
     * so every write to them is guarded.
     */
    public TextView pay_recharge_tv, pay_discount_tv;
    private VipPayBean vipPayBean;
    /**
     * The chosen payment channel; it is null after picking a goods whose pal_channel is null.
     */
    public PayListBean.PalChannelBean palChannelBean;

    /**
     * Reloads the whole page on RefreshMine; because initInfo clears the lists first, repeated
     * events replace the data instead of appending duplicates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        initData();
    }

    /**
     * Android recreates fragments through this constructor, so a recreated instance has no price
     * views and skips every price update.
     */
    public RechargeVipFragment() {

    }

    public RechargeVipFragment(TextView pay_recharge_tv, TextView pay_discount_tv) {
        this.pay_recharge_tv = pay_recharge_tv;
        this.pay_discount_tv = pay_discount_tv;
    }

    @Override
    public int initContentView() {
        eventBusEnabled = true;
        return R.layout.fragment_vip_center;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/pay/vip-center",
                params.generateParamsJson(), false, responseListener);
    }


    @Override
    public void initInfo(String t) {
        // Cleared in place, not reassigned, because the adapters hold these exact list objects; a
        // new list would leave them showing stale rows.
        payListBeanList.clear();
        palChannelBeanList.clear();
        iconList.clear();
        vipPayBean = HttpUtils.getGson().fromJson(t, VipPayBean.class);
        // Read before the user_info check so the protocol link works for signed-out users too.
        webUrl=vipPayBean.server_protocol;
        // When user_info is missing, only the name and description switch to login prompts; the
        // badge's visibility is left as it was.
        if (vipPayBean.user_info != null) {
            acitivityVipImg.setVisibility(View.VISIBLE);
            MyGlide.GlideImageHeadNoSize(activity, vipPayBean.user_info.avatar, activityUserImg);
            activityUserName.setText(vipPayBean.user_info.username);
            if (vipPayBean.user_info.vip_stats == 0) {
                acitivityVipImg.setImageResource(R.mipmap.icon_novip);
            } else {
                acitivityVipImg.setImageResource(R.mipmap.icon_isvip);
            }
            activityVipTime.setText(vipPayBean.user_info.desc);

            // The badge is hidden when the local login check fails, even though the server sent
            // user_info.
            if (!UserUtils.isLogin(activity)){
                acitivityVipImg.setVisibility(View.GONE);
            }

        } else {
            activityUserName.setText(LanguageUtil.getString(activity, R.string.user_login));
            activityVipTime.setText(LanguageUtil.getString(activity, R.string.user_login_look));
        }
        payListBeanList.addAll(vipPayBean.goods_list);
        if (payListBeanList != null && !payListBeanList.isEmpty()) {
            // The first goods is preselected: for goods_list [A, B], A gets isChoose, mGoodsId
            // becomes A's goods_id as text, the channel list becomes A's pal_channel and its first
            // channel is chosen.
            payListBeanList.get(0).isChoose = true;
            mGoodsId = payListBeanList.get(0).goods_id + "";
            payHeadBarAdapter.notifyDataSetChanged();
            palChannelBeanList.addAll(vipPayBean.goods_list.get(0).pal_channel);
            palChannelBean = palChannelBeanList.get(0);
            palChannelBean.choose = true;
            rechargeChannelAdapter.notifyDataSetChanged();
            current_price = vipPayBean.goods_list.get(0).current_price;
            original_price = vipPayBean.goods_list.get(0).original_price;
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "current_price:" + current_price + ",isSwitchTab:" + BWNApplication.applicationContext.isSwitchTab);
            // The price text is written only when the application's isSwitchTab flag is set;
            // otherwise pay_recharge_tv keeps its previous text, though current_price is still
            // stored for onResume.
            if (BWNApplication.applicationContext.isSwitchTab) {
                if (pay_recharge_tv != null) {
                    pay_recharge_tv.setText(current_price);

                }
            }
            // The struck-through original price is shown only to users whose vip_stats is not 0.
            // pay_discount_tv is checked for null here.
            if (pay_discount_tv != null && vipPayBean.user_info != null && vipPayBean.user_info.vip_stats != 0) {
                setSpannerStyle(original_price, pay_discount_tv);
            }
            // Icons are filled only inside this branch, so an empty goods list also leaves the
            // privilege grid empty.
            iconList.addAll(vipPayBean.icon);
            rechargePrivilegeAdapter.notifyDataSetChanged();
        }



    }

    @Override
    public void initView() {
        // Created once here; the adapters built below keep these references, and nothing in this
        // class reassigns them.
        iconList = new ArrayList<>();
        payListBeanList = new ArrayList<>();
        palChannelBeanList = new ArrayList<>();
        activityRechargeHeadLayout.setBackgroundResource(R.mipmap.pay_user_vip_bg);
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(activity);
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activityHeadBarRcy.setLayoutManager(headLayoutManager);
        payHeadBarAdapter = new PayHeadBarAdapter(payListBeanList, activity);
        activityHeadBarRcy.setAdapter(payHeadBarAdapter);
        // Goods tap: checked is an index into payListBeanList. The handler updates the price
        // views, makes the tapped goods the only chosen one, then swaps the channel list to that
        // goods' channels.
        payHeadBarAdapter.setOnRechargeClick(new PayHeadBarAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int checked) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onRecharge,current_price:" + current_price + ",isSwitchTab:" + BWNApplication.applicationContext.isSwitchTab);
                if (BWNApplication.applicationContext.isSwitchTab) {
                    if (pay_recharge_tv != null) {
                        // current_price changes only when isSwitchTab is set and the view exists;
                        // otherwise it keeps the earlier goods' price.
                        current_price = payListBeanList.get(checked).current_price;
                        pay_recharge_tv.setText(current_price);
                    }
                }
                if (pay_discount_tv != null && vipPayBean.user_info != null && vipPayBean.user_info.vip_stats != 0) {
                    setSpannerStyle(payListBeanList.get(checked).original_price, pay_discount_tv);
                }

                for (PayListBean bean : payListBeanList) {
                    bean.isChoose = false;
                }
                payListBeanList.get(checked).isChoose = true;
                payHeadBarAdapter.notifyDataSetChanged();
                mPrice = payListBeanList.get(checked).current_price;
                mGoodsId = payListBeanList.get(checked).goods_id + "";

                // The old channels are cleared even when the new goods has none. In that case the
                // channel list stays empty and no channel is chosen.
                palChannelBeanList.clear();
                palChannelBean = null;
                if (payListBeanList.get(checked).pal_channel != null) {
                    palChannelBeanList.addAll(payListBeanList.get(checked).pal_channel);
                    // The flags are reset because these beans are the same objects kept in
                    // payListBeanList. Without this loop, picking channel 2 of goods A, switching
                    // to B and then back to A would leave channel 2 still flagged beside channel
                    // 1.
                    for (PayListBean.PalChannelBean beans : payListBeanList.get(checked).pal_channel) {
                        beans.choose = false;
                    }
                    palChannelBean = palChannelBeanList.get(0);
                    palChannelBean.choose = true;
                }
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        activityPayChannelRcy.setLayoutManager(linearLayoutManager);
        rechargeChannelAdapter = new RechargeChannelAdapter(palChannelBeanList, activity);
        activityPayChannelRcy.setAdapter(rechargeChannelAdapter);

        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int checked) {
                for (PayListBean.PalChannelBean payChannelBean : palChannelBeanList) {
                    payChannelBean.choose = false;
                }
                palChannelBean = palChannelBeanList.get(checked);
                palChannelBean.choose = true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });

        rechargePrivilegeAdapter = new RechargePrivilegeAdapter(iconList, activity);
        framgentTequanRcy.setLayoutManager(new GridLayoutManager(activity, 4));
        framgentTequanRcy.setAdapter(rechargePrivilegeAdapter);
    }

    @OnClick({R.id.activity_recharge_head_layout, R.id.fragment_vip_fuwuxieyi_layout})
    public void onClick(View view) {
        long timeCurrent = System.currentTimeMillis();
        // ignore clicks within 800 ms of the previous one
        if (timeCurrent - timestamp <= 800) {
            return;
        }
        // Only accepted clicks move timestamp: clicks at 1000, 1700 and 1900 ms give gaps of 700
        // (ignored) and 900 (accepted, since 1900 is compared with 1000).
        timestamp = timeCurrent;
        switch (view.getId()) {
            case R.id.activity_recharge_head_layout:
                // The header tap always starts login, with no check of the current login state.
                LoginUtils.setRequestCode(700);
                LoginUtils.goToLogin(activity);
                break;
            case R.id.fragment_vip_fuwuxieyi_layout:
                // Opens the protocol page with webUrl, which is null if the row is tapped before
                // the first response is parsed.
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.AboutActivity_VIPFUWUXIEYI)).putExtra("url", webUrl));
                break;
        }

    }

    @Override
    public void onResume() {
        // Shows the stored current_price again when the fragment comes back, but only when
        // isSwitchTab is set, both price views exist and a price has been stored.
        super.onResume();
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onResume,current_price:" + current_price + ",isSwitchTab:" + BWNApplication.applicationContext.isSwitchTab);
        if (BWNApplication.applicationContext.isSwitchTab) {
            if (pay_recharge_tv != null && pay_discount_tv != null) {
                if (current_price != null) {
                    pay_recharge_tv.setText(current_price);
                }
            }
        }
    }

    /**
     * Strikes through the whole text: for "30" the span runs from 0 to 2. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text later inserted at either end from being struck.
     */
    public void setSpannerStyle(String str, TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }


}
