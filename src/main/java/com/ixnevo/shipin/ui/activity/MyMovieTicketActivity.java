/*
 * Shows two pages of movie tickets in a ViewPager under two tab labels whose counts come from a
 * coupon list request. initView builds both MovieTicketFragment pages and keeps them in fragments,
 * initData sends the request, and initInfo parses a response into the label texts. Tapping a label
 * switches pages, page changes recolor the labels, and a RefreshMine event repeats the request and
 * refreshes both pages. The top bar's right button opens VipRechargeActivity.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.CouponBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.fragment.MovieTicketFragment;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMovieTicketActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.activity_weishiyong_layout)
    LinearLayout activityWeishiyongLayout;
    @BindView(R.id.activity_yishiyong_layout)
    LinearLayout activityYishiyongLayout;
    @BindView(R.id.activity_movieTicket_viewPager)
    ViewPager activityMovieTicketViewPager;
    @BindView(R.id.activity_weishiyong_tv)
    TextView activity_weishiyong_tv;
    @BindView(R.id.activity_yishiyong_tv)
    TextView activity_yishiyong_tv;

    List<MovieTicketFragment> fragments;

    /**
     * Sets inherited flags for the top bar, event bus and title before handing back the layout to
     * inflate.
     */
    @Override
    public int initContentView() {
        usePublicTopBar = true;
        useEventBus = true;
        titleResId = R.string.activity_MyMovieTicketTitle;
        return R.layout.activity_my_movie_ticket;
    }

    @Override
    public void initData() {
        // refresh sends this same request again, so the counts are re-read on every RefreshMine
        // event.
        HttpUtils.getInstance(activity).sendRequestRequestParams(
                "/coupon/list",
                readerParams.generateParamsJson(), false, responseListener);

    }

    @Override
    public void initInfo(String response) {
        // The response is parsed as a CouponBean; unused_num fills the first label's format string
        // and used_num fills the second's.
        CouponBean bean = HttpUtils.getGson().fromJson(response, CouponBean.class);

        activity_weishiyong_tv.setText(String.format(LanguageUtil.getString(activity, R.string.activity_fragment_weishiyong), bean.unused_num));
        activity_yishiyong_tv.setText(String.format(LanguageUtil.getString(activity, R.string.activity_fragment_yishiyong), bean.used_num));
    }

    @Override
    public void initView() {
        publicSnsTopbarRightOther.setVisibility(View.VISIBLE);
        publicSnsTopbarRightTv.setText(LanguageUtil.getString(activity, R.string.activity_payMovieTicket));

        // Page 0 is MovieTicketFragment(0) and page 1 is MovieTicketFragment(1). The adapter
        // returns these same instances and refresh calls them directly, so this list must exist
        // before any refresh event arrives.
        fragments = new ArrayList<>();
        fragments.add(new MovieTicketFragment(0));
        fragments.add(new MovieTicketFragment(1));

        activityMovieTicketViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });

        activityMovieTicketViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 highlights activity_weishiyong_tv in maincolor and any other position
                // highlights activity_yishiyong_tv; the other label goes black.
                if (position == 0) {
                    activity_yishiyong_tv.setTextColor(Color.BLACK);

                    activity_weishiyong_tv.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));

                } else {
                    activity_weishiyong_tv.setTextColor(Color.BLACK);

                    activity_yishiyong_tv.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.activity_weishiyong_layout, R.id.activity_yishiyong_layout, R.id.public_sns_topbar_right_other})
    public void onClick(View view) {
        // Drops a click that comes 800 ms or less after the last accepted one, and ignored clicks
        // leave lastClickTime unchanged. Example: with lastClickTime 1000, a click at 1700 gives
        // 700 and is dropped, while a click at 1900 gives 900 and is handled.
        long timemillis = System.currentTimeMillis();
        if (timemillis - lastClickTime <= 800) {
            return;
        }
        lastClickTime = timemillis;
        switch (view.getId()) {
            case R.id.activity_weishiyong_layout:
                activityMovieTicketViewPager.setCurrentItem(0);
                break;
            case R.id.activity_yishiyong_layout:
                activityMovieTicketViewPager.setCurrentItem(1);
                break;
            case R.id.public_sns_topbar_right_other://买票
                // Sets the application's isSwitchTab flag before starting VipRechargeActivity with
                // action 1.
                BWNApplication.applicationContext.isSwitchTab = true;
                startActivity(new Intent(activity, VipRechargeActivity.class).putExtra("action", 1));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {

        // Re-requests the counts, then refreshes both pages in place.
        initData();

        fragments.get(0).refarsh();
        fragments.get(1).refarsh();
    }

}
