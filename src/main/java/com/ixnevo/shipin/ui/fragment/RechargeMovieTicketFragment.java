/*
 * Shows a coupon or movie-ticket recharge screen: a header with the user's avatar, name and VIP
 * status, a list of goods and a list of payment channels for the chosen goods. initData posts to
 * "/pay/coupon-center", and initInfo turns a JSON result into a VipPayBean and fills both shared
 * lists, preselecting the first goods entry and its first channel. Clicks in either list keep
 * exactly one item chosen and record the choice in mGoodsId, mPrice and palChannelBean. initView
 * must run before initInfo, because it creates the lists that initInfo clears and the adapters it
 * notifies.
 */
package com.ixnevo.shipin.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixnevo.shipin.ui.adapter.RechargeChannelAdapter;
import com.ixnevo.shipin.ui.adapter.RechargeMovieAdapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeMovieTicketFragment extends BaseFragment {
    private static final String TAG = RechargeMovieTicketFragment.class.getSimpleName();

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.pay_movieticket_tv)
    TextView payMovieticketTv;
    @BindView(R.id.fragment_movieticket_rcy)
    RecyclerView fragmentMovieticketRcy;
    @BindView(R.id.activity_user_img)
    ImageView activityUserImg;
    @BindView(R.id.activity_user_name)
    TextView activityUserName;
    @BindView(R.id.acitivity_vip_img)
    ImageView acitivityVipImg;
    @BindView(R.id.activity_vip_time)
    TextView activityVipTime;
    @BindView(R.id.activity_recharge_head_layout)
    LinearLayout activityRechargeHeadLayout;

    private RechargeChannelAdapter rechargeChannelAdapter;
    private RechargeMovieAdapter rechargeMovieAdapter;
    private VipPayBean vipPayBean;
    /**
     * Backing list of the channel adapter; it is refilled in place, never replaced, so the adapter
     * keeps seeing the same instance.
     */
    public List<PayListBean.PalChannelBean> channelList;
    public List<PayListBean> payListBeanList;
    public PayListBean.PalChannelBean palChannelBean;
    public String mGoodsId,mPrice;
    /**
     * Views owned by the host screen, passed in through the two-argument constructor; they stay
     * null with the no-arg constructor, so every price update checks them first.
     */
    public TextView textView;
    public TextView pay_discount_tv;
    private String current_price;
    private String original_price;

    /**
     * Runs on the main thread when a RefreshMine event arrives and re-requests the data, so the
     * header and lists show the latest account state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
        initData();
    }

    public RechargeMovieTicketFragment() {

    }

    public RechargeMovieTicketFragment(TextView  textView,TextView  pay_discount_tv) {
        this.textView=textView;
        this.pay_discount_tv=pay_discount_tv;
    }

    @Override
    public int initContentView() {
        eventBusEnabled = true;
        return R.layout.fragment_recharge_movieticket;
    }

    @Override
    public void initData() {
        httpUtils.sendRequestRequestParams("/pay/coupon-center", readerParams.generateParamsJson(), false, responseListener);
    }

    @Override
    public void initInfo(String result) {
        // Clearing first makes a repeated result replace the lists instead of appending to them.
        channelList.clear();
        payListBeanList.clear();

        vipPayBean = HttpUtils.getGson().fromJson(result, VipPayBean.class);
        if (vipPayBean.user_info != null) {
            acitivityVipImg.setVisibility(View.VISIBLE);

            MyGlide.GlideImageHeadNoSize(activity, vipPayBean.user_info.avatar, activityUserImg);
            activityUserName.setText(vipPayBean.user_info.username);
            // A vip_stats of 0 selects the non-VIP icon; any other value selects the VIP icon.
            if (vipPayBean.user_info.vip_stats == 0)
                acitivityVipImg.setImageResource(R.mipmap.icon_novip);
            else
                acitivityVipImg.setImageResource(R.mipmap.icon_isvip);
            activityVipTime.setText(vipPayBean.user_info.desc);

            // The VIP icon stays hidden for a logged-out user even when user_info is present.
            if (!UserUtils.isLogin(activity)){
                acitivityVipImg.setVisibility(View.GONE);
            }

        } else {
            acitivityVipImg.setVisibility(View.GONE);
            activityUserName.setText(LanguageUtil.getString(activity,R.string.user_login));
            activityVipTime.setText(LanguageUtil.getString(activity,R.string.user_login_look));
        }

        if (!TextUtils.isEmpty(vipPayBean.coupon_desc.intro)) {
            payMovieticketTv.setText(vipPayBean.coupon_desc.intro);
        }

        // The first goods entry becomes the default choice, and its channels fill the channel
        // list.
        if (!vipPayBean.goods_list.isEmpty()) {

            channelList.addAll(vipPayBean.goods_list.get(0).pal_channel);

            current_price=vipPayBean.goods_list.get(0).current_price;
            original_price=vipPayBean.goods_list.get(0).original_price;

            vipPayBean.goods_list.get(0).isChoose = true;
            payListBeanList.addAll(vipPayBean.goods_list);

            // A channel and a price are preselected only when the first goods entry has at least
            // one channel; otherwise palChannelBean keeps its previous value.
            if (!channelList.isEmpty()) {
                mPrice = vipPayBean.goods_list.get(0).original_price;
                mGoodsId = vipPayBean.goods_list.get(0).goods_id+"";
                palChannelBean = channelList.get(0);
                palChannelBean.choose = true;
                rechargeMovieAdapter.notifyDataSetChanged();
            }

            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"initInfo,current_price:"+current_price
                    +",isSwitchTab:"+ BWNApplication.applicationContext.isSwitchTab );

            // The host's price text changes only when isSwitchTab is false, both host views exist
            // and the price is non-empty.
            if (!BWNApplication.applicationContext.isSwitchTab){
                if (pay_discount_tv !=null && textView !=null){
                    if(current_price!=null&&!current_price.isEmpty()){
                        textView.setText(current_price);
                    }
                }

            }
        }
        // Notified in every case, so a result with no goods still shows the cleared channel list.
        rechargeChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        payListBeanList = new ArrayList<>();
        channelList = new ArrayList<>();

        // Pull-to-refresh and load-more are turned off, so this list changes only through initInfo
        // and the goods click handler.
        setupRecyclerView(publicRecycleview, 1, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        rechargeChannelAdapter = new RechargeChannelAdapter(channelList, activity);
        publicRecycleview.setAdapter(rechargeChannelAdapter);

        activityRechargeHeadLayout.setBackgroundResource(R.mipmap.pay_user_bg);

        rechargeChannelAdapter.setOnRechargeClick(new RechargeChannelAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int position) {
                // Single selection: every flag is reset before the tapped channel is marked.
                for (PayListBean.PalChannelBean vip : channelList) {
                    vip.choose = false;
                }
                palChannelBean = channelList.get(position);
                palChannelBean.choose = true;
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });

        fragmentMovieticketRcy.setLayoutManager(new LinearLayoutManager(activity));
        rechargeMovieAdapter = new RechargeMovieAdapter(payListBeanList, activity);
        fragmentMovieticketRcy.setAdapter(rechargeMovieAdapter);
        // Choosing a goods entry also swaps the channel list for that entry's channels and
        // preselects the first of them.
        rechargeMovieAdapter.setOnRechargeClick(new RechargeMovieAdapter.onRechargeClick() {
            @Override
            public void onRecharge(int position) {
                for (PayListBean payListBean : payListBeanList) {
                    payListBean.isChoose = false;
                }

                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"onRecharge,current_price:"+payListBeanList.get(position).current_price
                +",isSwitchTab:"+ BWNApplication.applicationContext.isSwitchTab );

                if (!BWNApplication.applicationContext.isSwitchTab){
                    if (textView !=null){
                        current_price=payListBeanList.get(position).current_price;
                        textView.setText(current_price);
                    }

                }

                payListBeanList.get(position).isChoose = true;
                rechargeMovieAdapter.notifyDataSetChanged();
                mPrice = payListBeanList.get(position).current_price;
                mGoodsId=payListBeanList.get(position).goods_id+"";

                channelList.clear();
                // Stays null when the chosen goods entry has no channel list.
                palChannelBean = null;

                if (payListBeanList.get(position).pal_channel != null) {
                    channelList.addAll(payListBeanList.get(position).pal_channel);
                    // Flags are reset on the goods' own channel objects, because they may still be
                    // marked from an earlier visit to the same goods.
                    for (PayListBean.PalChannelBean vip : payListBeanList.get(position).pal_channel) {
                        vip.choose = false;
                    }
                    palChannelBean = channelList.get(0);
                    palChannelBean.choose = true;
                }
                rechargeChannelAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.activity_recharge_head_layout})
    public void onClick(View v) {
        // Ignore clicks arriving within 800 ms of the previous one
        long nowTime = System.currentTimeMillis();
        // The shared timestamp acts as a debounce. For example, with a last click at 1000 ms, a
        // click at 1700 ms (gap 700) is dropped without updating timestamp, so the next click is
        // taken only after 1800 ms.
        if ((nowTime - timestamp) <= 800)
            return;
        timestamp = nowTime;

        if (v.getId() == R.id.activity_recharge_head_layout) {

            LoginUtils.setRequestCode(700);
            LoginUtils.goToLogin(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"onResume,current_price:"+current_price
                +",isSwitchTab:"+ BWNApplication.applicationContext.isSwitchTab );

        // Puts the last selected price back into the host's text view when the fragment resumes,
        // under the same conditions that initInfo checks.
        if (!BWNApplication.applicationContext.isSwitchTab){
            if (pay_discount_tv !=null && textView !=null){
                if(current_price!=null&&!current_price.isEmpty()){
                    textView.setText(current_price);
                }
            }

        }
    }
}
