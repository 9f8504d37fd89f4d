/*
 * Shows a tabbed channel screen whose behaviour depends on OPTION. initView picks the channel-list
 * endpoint and which top-bar controls are shown, initData sends the request, and initInfo turns
 * the reply into one child page and one tab title per channel and attaches them to the ViewPager
 * and SmartTabLayout. Mode 1 builds MainFragment pages and wires the returned hot words into the
 * search bar; every other mode builds DiscoverFragment pages. Tab text colours are kept in
 * textViewMap and swapped on each page change, with CURRENT_OPTION holding the previous page.
 * Top-bar clicks are throttled and open other activities.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.Channels;
import com.ixnevo.shipin.model.Channelslist;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.BaseOptionActivity;
import com.ixnevo.shipin.ui.activity.ChannelListActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.IndexPagerAdapter;
import com.ixnevo.shipin.ui.view.MarqueeTextView;
import com.ixnevo.shipin.ui.view.MarqueeTextViewClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共主目
 */
public class Public_main_fragment extends BaseFragment {

    private static final String TAG = Public_main_fragment.class.getSimpleName();

    @BindView(R.id.fragment_store_search_img)
    ImageView fragmentStoreSearchImg;
    @BindView(R.id.fragment_store_search_Bookname)
    MarqueeTextView fragmentStoreSearchBookname;
    @BindView(R.id.fragment_store_search)
    LinearLayout fragmentStoreSearch;
    @BindView(R.id.fragment_store_top_down)
    ImageView fragmentStoreTopDown;
    @BindView(R.id.fragment_store_top_history)
    ImageView fragmentStoreTopHistory;
    @BindView(R.id.fragment_store_top_shouye)
    LinearLayout fragmentStoreTopShouye;
    @BindView(R.id.fragment_store_top_faxian)
    TextView fragmentStoreTopFaxian;
    @BindView(R.id.fragment_store_top_catgray)
    RelativeLayout fragmentStoreTopCatgray;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top_layout;
    @BindView(R.id.view_03)
    View view_03;//搜索分割线

    @BindView(R.id.fragment_main_head_heigth)
    View fragment_main_head_heigth;


    /**
     * Lets code outside the fragment switch or observe pages; returns null once the bindings have
     * been cleared by unbind.
     */
    public ViewPager getFragmentPubicMainViewPager() {
        return fragmentPubicMainViewPager;
    }

    /**
     * 1 selects MainFragment pages plus hot words, and 3 selects the topic endpoint and its top
     * bar. It is set by the one-argument constructor; the no-argument one leaves it 0 until
     * onCreate restores it from saved state.
     */
    private int OPTION;//页面标识

    /**
     * Maps tab index to its title TextView for the page-change listener. It is created in initView
     * and only filled by initInfo when there are at least two tabs.
     */
    private Map<Integer, TextView> textViewMap;

    /**
     * Index of the previously selected page; starts at 0, which matches initInfo colouring the
     * first tab red.
     */
    private int CURRENT_OPTION;//当前指向

    /**
     * Last hot word tapped in the marquee; stays empty until a tap.
     */
    public String storeSerachtitle = "";

    /**
     * Tab titles and pages are appended together, so index i in both lists describes the same
     * channel.
     */
    private List<String> stringList = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public int initContentView() {
        return R.layout.fragment_public_main;
    }

    @Override
    public void initData() {
        // Requests the channel list from the path stored in title by initView, so initView must
        // have run before this.
        readerParams = new ReaderParams(activity);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "http_URL:" + title);
        HttpUtils.getInstance(activity).sendRequestRequestParams(title, readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String result) {
        // A null parse result or an empty list leaves both lists empty; the adapter is still
        // attached, with zero pages.
        Channelslist channelslist = HttpUtils.getGson().fromJson(result, Channelslist.class);

        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "channelslist:" + channelslist);
        if (channelslist != null) {
            List<Channels> list = channelslist.list;

            if (list != null && !list.isEmpty()) {

                for (Channels bean : channelslist.list) {

                    //区分页面
                    if (OPTION == 1) {//主页面
                        // Each channel id becomes its own page, so the tab order follows the order
                        // of the server list.
                        fragmentList.add(new MainFragment(bean.getChannel_id()));
                    } else {

                        fragmentList.add(new DiscoverFragment(bean.getChannel_id()));
                    }

                    stringList.add(bean.getChannel_name());
                }
            }

        }

        // Child fragment manager is used because the pages are nested inside this fragment.
        IndexPagerAdapter mIndexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        fragmentPubicMainViewPager.setAdapter(mIndexPagerAdapter);
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);


        // With one tab nothing is recoloured or mapped, so the page listener finds no views. With
        // three channels, tab 0 turns red, tabs 1 and 2 turn black, and all three are mapped.
        int size = stringList.size();
        //由于要动态修改颜色，所以要立即全部遍历出来TextView
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                // Each tab view must contain item_tablayout_text as a TextView; otherwise the cast
                // or the setTextColor call fails.
                TextView textView = (TextView) publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tablayout_text);
                if (i == 0) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                } else {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                }
                //默认第一项选中
                textViewMap.put(i, textView);
                textView.setTextSize(15.0F);
            }
            //设置下划线的颜色
            publicSelectionXTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.red));

        }

        // Hot words are used only in mode 1, and only when the reply parsed.
        if (OPTION == 1 && channelslist != null) {
            //初始化搜索内容
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "channelslist.hot_word:" + channelslist.hot_word);

            // One intent is shared by both click paths. Each marquee tap overwrites its keyword
            // extra before starting it.
            final Intent intent = new Intent(activity, BaseOptionActivity.class);
            intent.putExtra("OPTION", 19);
            //搜索控件
            List<String> hot_word = channelslist.hot_word;
            // A null list sets no click handler at all. An empty list makes the whole search box
            // open BaseOptionActivity with OPTION 19 and no keyword.
            if (hot_word != null) {
                if (hot_word.isEmpty()) {
                    //没有从头开始搜索
                    fragmentStoreSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(intent);
                        }
                    });
                } else {
                    //搜索列表中的内容,列表数据
                    fragmentStoreSearchBookname.setTextArraysAndClickListener(channelslist.hot_word, new MarqueeTextViewClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            // position indexes the same hot_word list given to the marquee, so the
                            // tapped word is the one sent as SerachKeyWors.
                            storeSerachtitle = channelslist.hot_word.get(position);
                            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "setTextArraysAndClickListener-->onClick:" + storeSerachtitle);
                            intent.putExtra("SerachKeyWors", storeSerachtitle);
                            startActivity(intent);
                        }
                    });
                }
            }


        }

    }

    @Override
    public void initView() {


        // Created here so it exists before initInfo writes tab views into it.
        textViewMap = new HashMap<>();


        // Forces the header spacer to 10 dp, converted to pixels, whatever height the layout
        // declares.
        ViewGroup.LayoutParams layoutParams = fragment_main_head_heigth.getLayoutParams();
        layoutParams.height = ImageUtil.dp2px(activity, 10.0F);
        fragment_main_head_heigth.setLayoutParams(layoutParams);


        // Topic mode: swaps the home and category controls for the discover label and uses the
        // topic endpoint.
        if (OPTION == 3) {
            title = "/topic/channels";

            fragmentStoreTopShouye.setVisibility(View.GONE);
            fragmentStoreTopCatgray.setVisibility(View.GONE);
            fragmentStoreTopFaxian.setVisibility(View.VISIBLE);


        } else {
            // Every other mode hides the divider, uses the video endpoint and gives the search box
            // a rounded 20 dp background.
            view_03.setVisibility(View.GONE);
            title = "/video/channels";
            //搜索框
            fragmentStoreSearch.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20.0F), ContextCompat.getColor(activity, R.color.main_search_bg)));

        }
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moving from page 0 to page 2 turns tab 2 red and tab 0 black, then sets
                // CURRENT_OPTION to 2. Indexes with no mapped view are skipped.
                if (textViewMap != null) {

                    TextView textView = textViewMap.get(i);
                    TextView LastView = textViewMap.get(CURRENT_OPTION);

                    if (textView != null) {

                        textView.setTextColor(ContextCompat.getColor(activity, R.color.red));

                    }
                    if (LastView != null) {

                        LastView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    }

                }

                // Updated even when no tabs are mapped, so the previous index stays correct.
                CURRENT_OPTION = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the mode after recreation, when the framework has used the no-argument
        // constructor.
        if (savedInstanceState != null) {
            OPTION = savedInstanceState.getInt("OPTION");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the mode survives recreation, since only the no-argument constructor is used
        // then.
        outState.putInt("OPTION", OPTION);
    }

    public Public_main_fragment(int OPTION) {
        this.OPTION = OPTION;
    }

    /**
     * Required for the framework to recreate the fragment; OPTION then comes from saved state.
     */
    public Public_main_fragment() {

    }

    @OnClick({R.id.fragment_store_top_down, R.id.fragment_store_top_shouye, R.id.fragment_store_top_faxian, R.id.fragment_store_top_history, R.id.fragment_store_top_catgray})
    public void onViewClicked(View view) {

        long currentTimeMillis = System.currentTimeMillis();
        // Ignores a click within 800 ms of the last accepted one. With an accepted click at 1000
        // ms, a click at 1700 is dropped and a click at 1900 is accepted and becomes the new
        // timestamp.
        if ((currentTimeMillis - timestamp) <= 800) {
            return;
        }
        timestamp = currentTimeMillis;

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fragment_store_top_down://下载
                intent.setClass(activity, PublicActivity.class).putExtra("OPTION", 6).putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache)).putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                startActivity(intent);
                break;
            // Home and discover are bound for clicks but take no action.
            case R.id.fragment_store_top_shouye:
                break;
            case R.id.fragment_store_top_faxian://发现
                break;
            case R.id.fragment_store_top_history://历史
                intent.setClass(activity, PublicActivity.class);
                intent.putExtra("OPTION", 7);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.activity_history_title));
                intent.putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                startActivity(intent);
                break;
            case R.id.fragment_store_top_catgray://分类
                intent.setClass(activity, ChannelListActivity.class);
                startActivity(intent);
                break;
        }
    }

}
