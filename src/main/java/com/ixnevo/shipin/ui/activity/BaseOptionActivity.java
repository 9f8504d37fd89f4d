/*
 * Hosts a screen of swipeable tabs whose content comes from a server request chosen by the integer
 * "OPTION" intent extra: 21 loads VIP channel tabs, 16 loads ranking tabs with a period picker,
 * and 19 runs a search page. initContentView reads the type, initView picks httpUrl and wires the
 * views, and initData sends the request; the JSON reply arrives in initInfo, which fills the
 * fragment and title lists that initTab hands to a ViewPager and SmartTabLayout. The search page
 * keeps two pager/tab pairs, one for hot words and one for results, and swaps them with
 * setIndexOrResult. httpUrl and searchPageState track which pair is active, and the search history
 * is kept in preferences as one "-"-joined string.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreashSearchBean;
import com.ixnevo.shipin.model.Channels;
import com.ixnevo.shipin.model.Channelslist;
import com.ixnevo.shipin.model.SearchResult;
import com.ixnevo.shipin.model.SerachTabVideo;
import com.ixnevo.shipin.model.SerachTabVideoBeen;
import com.ixnevo.shipin.model.VipTabBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.SearchHistoryAdapter;
import com.ixnevo.shipin.ui.fragment.PublicSecondaryFragment;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.IndexPagerAdapter;
import com.ixnevo.shipin.ui.view.Input;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对放一个公共选项卡的Activity
 */
public class BaseOptionActivity extends BaseActivity {
    private static final String TAG = BaseOptionActivity.class.getSimpleName();
    /**
     * Screen type read from the "OPTION" extra in initContentView: 21 VIP channels, 19 search, 16
     * ranking; 0 if the extra is missing. initView, initInfo and initContentView all branch on it,
     * so it must be set before either of the other two runs.
     */
    int optionType;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout public_sns_topbar_back;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout public_sns_topbar_right_other;

    /**
     * One handler for four buttons: clear history, cancel or delete-field (both leave or reset the
     * search), and the top-bar right button that shows or hides the ranking period panel.
     */
    @OnClick({R.id.activity_search_delete_layout, R.id.public_sns_topbar_right_other, R.id.fragment_store_search_cancle,R.id.fragment_store_search_delete_history})
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Clicks within 800 ms of the last accepted click are dropped. The same lastClickTime is
        // shared with the history grid listener, so a tap there also blocks these buttons for that
        // window.
        if (currentTime - lastClickTime <= 800) {
            return;
        }
        lastClickTime = currentTime;
        switch (v.getId()) {
            case R.id.fragment_store_search_delete_history:
                // Storing null under "searchHistory" makes initSerach find an empty value on the
                // next launch, so no history panel is shown.
                ShareUitls.putString(activity, "searchHistory", null);
                public_selection_rank_serach_history.setVisibility(View.GONE);
                searchHistoryList.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_search_delete_layout:
            case R.id.fragment_store_search_cancle:
                // searchPageState 0 means the hot-word index is showing, so cancel closes the
                // screen; 1 means results are showing, and cancel returns to the index instead.
                if (searchPageState == 0) {
                    finish();
                } else {
                    //取消搜索结果界面重新打开索引页面
                    searchPageState = 0;// 是否是搜索页
                    // Clearing the text also fires the TextWatcher from initSerach(), which moves
                    // httpUrl back to "/search/hot-word" while it is still "/search/result".
                    fragment_store_search_Bookname.setText("");
                    public_selection_rank_serach_history.setVisibility(View.VISIBLE);
                    setIndexOrResult(false);
                    // Each result fragment is told to drop its results, but the fragments stay in
                    // searchFragments so the next search can refresh them in place.
                    if (!searchFragments.isEmpty()) {
                        for (int i = 0; i < searchFragments.size(); i++) {
                            PublicSecondaryFragment publicSecondaryFragment = (PublicSecondaryFragment) searchFragments.get(i);
                            publicSecondaryFragment.cleanSerachResult();
                        }
                    }
                }
                break;
            case R.id.public_sns_topbar_right_other:
                // Toggles the period list that initRank fills; picking a period hides it again.
                if (public_selection_rank.getVisibility() == View.VISIBLE) {
                    public_selection_rank.setVisibility(View.GONE);
                } else {
                    public_selection_rank.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void initInfo(final String info) {
        if (info == null)
            return;
        switch (optionType) {
            case 21:
                iniVipBar(info);
                initTab();
                break;
            case 19:// 搜索索引界面
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initInfo-->SERACHINDEX");
                // initSerach returns false only when existing result fragments were refreshed in
                // place; the adapter is then kept, and the result pager is sent back to its first
                // tab and shown.
                if(initSerach(info)){
                    initTab();
                }else{
                    activity_baseoption_viewpage_srach.setCurrentItem(0);
                    setIndexOrResult(true);
                }
                break;
            case 16://排行榜
                initRank(info);
                initTab();
                break;
            default:
                initTab();
                break;
        }
    }

    @BindView(R.id.public_selection_rank)
    LinearLayout public_selection_rank;
    //分类排行
    List<TextView> rankViews;

    /**
     * Parses a Channelslist reply. Its period entries become a row of equal-weight TextViews in
     * public_selection_rank, the first shown in the main color. Its list entries each become one
     * PublicSecondaryFragment for "/rank/list", keyed by rank_id, with the channel name as the tab
     * title.
     */
    private void initRank(String info) {
        Channelslist rankList = HttpUtils.getGson().fromJson(info, Channelslist.class);
        if (rankList != null && null != rankList.period && !rankList.period.isEmpty()) {
            rankViews = new ArrayList<>();
            for (Channels channel : rankList.period) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                TextView riltemTextView = new TextView(activity);
                riltemTextView.setText(channel.getPeriod_name());
                riltemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                riltemTextView.setTextColor(Color.BLACK);
                layoutParams.weight = 1;
                riltemTextView.setGravity(Gravity.CENTER);
                public_selection_rank.addView(riltemTextView, layoutParams);// 添加view
                // rankViews is still empty only while the first period is being added, so that
                // period starts out highlighted.
                if (rankViews.isEmpty()) {
                    riltemTextView.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
                }
                rankViews.add(riltemTextView);
                riltemTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped period is found by comparing display text with its name, then
                        // drawn in the main color while every other period goes black.
                        for (TextView textView : rankViews) {
                            String text = textView.getText().toString();
                            if (text != null && text.equals(channel.getPeriod_name())) {
                                textView.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
                            } else {
                                textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                            }
                        }
                        public_sns_topbar_right_tv.setText(channel.getPeriod_name());
                        public_selection_rank.setVisibility(View.GONE);
                        // Every fragment added to fragments in this class is a
                        // PublicSecondaryFragment, so this raw cast holds; each ranking tab is
                        // switched to the chosen period id.
                        for (PublicSecondaryFragment f : (List<PublicSecondaryFragment>) (List) fragments) {
                            f.setPeriod_id(channel.getPeriod_id());
                        }
                    }
                });
            }
        }
        if (rankList != null && null != rankList.list && !rankList.list.isEmpty()) {
            for (Channels channel : rankList.list) {
                fragments.add(new PublicSecondaryFragment("/rank/list", optionType, channel.getRank_id()));
                titles.add(channel.getChannel_name());
            }
        }
    }

    /**
     * Parses a reply for the search screen; the shape depends on httpUrl. For "/search/hot-word"
     * it builds one fragment per hot-word tab into fragments and titles. For results it builds
     * searchFragments on the first search, or refreshes those already built on later searches.
     * Returns true when initTab should rebuild the pager.
     */
    private boolean initSerach(String info){
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initSerach:" + info);
        if ("/search/hot-word".equals(httpUrl)) {
            SerachTabVideoBeen tab = HttpUtils.getGson().fromJson(info, SerachTabVideoBeen.class);
            if (null != tab.tab && !tab.tab.isEmpty()) {
                for (SerachTabVideo videos : tab.tab) {
                    fragments.add(new PublicSecondaryFragment(optionType, videos.list));
                    titles.add(videos.title);
                }
            }
        } else {
            // Any httpUrl other than "/search/hot-word" is treated as a results reply;
            // HandleSearchResult sets "/search/result" before it sends the request.
            SearchResult model = HttpUtils.getGson().fromJson(info, SearchResult.class);
            if (null != model.tabs && !model.tabs.isEmpty()) {
                if(searchFragments != null){
                        if(!searchFragments.isEmpty()){
                            // Refreshing in place indexes model.tabs by fragment position.
                            // Fragments beyond the tabs of the new response are emptied.
                            for(int i=0;i<searchFragments.size();i++){
                                PublicSecondaryFragment f = (PublicSecondaryFragment) searchFragments.get(i);
                                if (i >= model.tabs.size()) {
                                    f.cleanSerachResult();
                                    continue;
                                }
                                Channels channels = model.tabs.get(i);
                                f.refarshSerachResult("/search/result", 20, channels.getChannel_id(), SerachKeyWors);
                            }
                            // Returning false skips initTab; initInfo only resets and shows the
                            // result pager, because the adapter already holds these fragments.
                            // Example: three fragments and a reply with two tabs refreshes
                            // fragments 0 and 1 and empties fragment 2.
                            return false;
                        }else{
                            for (Channels channels : model.tabs) {
                                // First results reply: one fragment per tab, each loading
                                // "/search/result" for that tab's channel id with the current
                                // keyword; searchTitles stays in step by index.
                                searchFragments.add(new PublicSecondaryFragment("/search/result", 20, channels.getChannel_id(), SerachKeyWors));
                                searchTitles.add(channels.getChannel_name());
                            }
                        }
                }
            }
        }
        // Also reached for the hot-word reply and for a results reply with no tabs, so initTab
        // runs in both cases.
        return true;
    }



    FragmentManager fragmentManager;
    /**
     * fragments and titles are parallel lists: the title at index i labels the fragment at index i
     * in the index or channel pager.
     */
    List<Fragment> fragments;
    /**
     * searchFragments and searchTitles are created only for type 19; the result pager's adapter is
     * built from them.
     */
    List<Fragment> searchFragments;
    List<String> titles;
    List<String> searchTitles;


    /**
     * Binds the lists to a pager and its tab strip. "/search/result" uses searchTitles and
     * searchFragments; every other url uses titles and fragments. The tab views are then styled
     * and recorded for onPageSelected.
     */
    private void initTab() {
        if (TextUtils.equals("/search/result", httpUrl)) {
            setIndexOrResult(true);
            IndexPagerAdapter adapter = new IndexPagerAdapter(getSupportFragmentManager(), searchTitles, searchFragments);
            activity_baseoption_viewpage_srach.setAdapter(adapter);
            public_selection_XTabLayout_serach_result.setViewPager(activity_baseoption_viewpage_srach);
            int size = searchTitles.size();
            // With a single tab nothing is colored or put in the map, so onPageSelected finds no
            // view and changes nothing.
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    TextView currentTextView = (TextView) public_selection_XTabLayout_serach_result.getTabAt(i).findViewById(R.id.item_tablayout_text);
                    if (i != 0) {
                        currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    }else{
                        currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    }
                    currentTextView.setPadding(ImageUtil.dp2px(activity, 12), 0, ImageUtil.dp2px(activity, 12), 0);
                    // Maps tab position to its text view, so onPageSelected can recolor tabs by
                    // position without searching the strip.
                    textViewMap_srach.put(i, currentTextView);
                }
                public_selection_XTabLayout_serach_result.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.red));
            }
        } else {
            // Unlike the result branch, this also fixes the tab text at 14sp.
            IndexPagerAdapter adapter = new IndexPagerAdapter(fragmentManager, titles, fragments);
            activity_baseoption_viewpage.setAdapter(adapter);
            public_selection_XTabLayout.setViewPager(activity_baseoption_viewpage);
            int size = titles.size();
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    TextView currentTextView = (TextView) public_selection_XTabLayout.getTabAt(i).findViewById(R.id.item_tablayout_text);
                    if (i != 0) {
                        currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    }else{
                        currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    }
                    currentTextView.setPadding(ImageUtil.dp2px(activity, 12), 0, ImageUtil.dp2px(activity, 12), 0);
                    currentTextView.setTextSize(Dimension.SP,14);
                    textViewMap.put(i, currentTextView);
                }
                public_selection_XTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.red));
            }
        }
    }

    @BindView(R.id.top_channel_layout)
    View top_channel_layout;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout public_selection_XTabLayout;
    @BindView(R.id.public_selection_XTabLayout_serach_result)
    public SmartTabLayout public_selection_XTabLayout_serach_result;

    @BindView(R.id.activity_baseoption_viewpage)
    public ViewPager activity_baseoption_viewpage;
    @BindView(R.id.activity_baseoption_viewpage_srach)
    public ViewPager activity_baseoption_viewpage_srach;
    @BindView(R.id.activity_search_delete)
    View activity_search_delete;
    @BindView(R.id.activity_search_delete_layout)
    RelativeLayout activity_search_delete_layout;

    /**
     * The current search keyword. It is set from the intent, the field, a history item or an
     * event, and initData sends it as "keyword" whenever it is non-empty.
     */
    public String SerachKeyWors;

    /**
     * Runs after the layout is bound. It creates the lists and maps, applies the optional "title"
     * and "rightTitle" extras, and sets httpUrl by screen type so the later initData call knows
     * what to request.
     */
    @Override
    public void initView() {
        // Created for every type, but textViewMap_srach is created only for type 19;
        // onPageSelected checks both for null.
        textViewMap = new HashMap<>();
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            public_sns_topbar_title.setText(title);
        }
        String rightTitle = intent.getStringExtra("rightTitle");
        if (!TextUtils.isEmpty(rightTitle)) {
            public_sns_topbar_right_other.setVisibility(View.VISIBLE);
            public_sns_topbar_right_tv.setText(rightTitle);
        }
        public_selection_XTabLayout.setDistributeEvenly(false);
        // Type 21 and type 16 only choose a url here. Any other value leaves httpUrl as it was, so
        // initData sends nothing unless something else has set it.
        switch (optionType) {
            case 21://VIP会员
                httpUrl = "/channel/tab";
                break;
            case 19:// 搜索索引界面
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "SERACHINDEX start!");
                public_selection_XTabLayout_serach_result.setDistributeEvenly(false);
                public_listview_noresult_view1.setVisibility(View.VISIBLE);// 搜啊索历史
                public_listview_noresult_view2.setVisibility(View.VISIBLE);//搜索结果背景色
                searchFragments = new ArrayList<>();
                searchTitles = new ArrayList<>();
                textViewMap_srach = new HashMap<>();
                fragment_store_search.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20),ContextCompat.getColor(activity,R.color.main_search_bg)));
                public_selection_rank_serach_layout.setVisibility(View.VISIBLE);
                public_sns_topbar_layout.setVisibility(View.GONE);
                // The keyword extra appears only as a hint, but it is stored, so pressing search
                // on an empty field searches for it.
                SerachKeyWors = intent.getStringExtra("SerachKeyWors");
                if (!TextUtils.isEmpty(SerachKeyWors)) {
                    fragment_store_search_Bookname.setHint(SerachKeyWors);
                }
                httpUrl = "/search/hot-word";
                // Loads the saved history and attaches the listeners of the search field; it must
                // run before any search, because HandleSearchResult uses searchHistoryList and its
                // adapter.
                initSerach();
                fragment_store_search_history_GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime <= 800) {
                            return;
                        }
                        lastClickTime = currentTime;
                        // 点击搜索历史
                        hideKeyboard();
                        fragment_store_search_Bookname.setCursorVisible(false);
                        // The history list backs the grid adapter, so position indexes it
                        // directly.
                        SerachKeyWors = searchHistoryList.get(position);
                        fragment_store_search_Bookname.setText(SerachKeyWors);
                        // 处理点击搜索事件
                        HandleSearchResult();
                    }
                });
                break;
            case 16:// 排行榜
                httpUrl = "/rank/tab";
                break;
        }
        // Both pagers get a listener; each listener chooses its tab map from httpUrl when a page
        // is selected.
        viewPageLisenter(activity_baseoption_viewpage);
        viewPageLisenter(activity_baseoption_viewpage_srach);
    }

    /**
     * Recolors tabs when a page is selected: the new tab turns red and the tab at selectedPage
     * turns black. Example: moving from tab 0 to tab 2 reds map entry 2, blacks entry 0, and
     * leaves selectedPage at 2.
     */
    public void viewPageLisenter(ViewPager viewpage) {
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // httpUrl stands in for which pager is showing: "/search/result" means the result
                // tabs, anything else the index or channel tabs.
                if (!TextUtils.equals(httpUrl, "/search/result")) {
                    if (textViewMap != null) {
                        TextView currentTextView = textViewMap.get(position);
                        if (currentTextView != null) {
                            currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                        TextView currentTextViewOld = textViewMap.get(selectedPage);
                        if (currentTextViewOld != null) {
                            currentTextViewOld.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        }
                    }
                } else {
                    if (textViewMap_srach != null) {
                        TextView currentTextView = textViewMap_srach.get(position);
                        if (currentTextView != null) {
                            currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                        TextView currentTextViewOld = textViewMap_srach.get(selectedPage);
                        if (currentTextViewOld != null) {
                            currentTextViewOld.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        }
                    }
                }

                // selectedPage is one field shared by both pagers, so it holds the last page
                // selected in either of them.
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at 0, matching initTab, which draws tab 0 red.
     */
    int selectedPage;
    @BindView(R.id.fragment_store_search)
    View fragment_store_search;
    @BindView(R.id.fragment_store_search_Bookname)
    public EditText fragment_store_search_Bookname;

    @BindView(R.id.fragment_store_search_history_GridView)
    GridView fragment_store_search_history_GridView;

    public SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Newest keyword first, at most six entries, kept in step with the "-"-joined string stored
     * under "searchHistory".
     */
    public List<String> searchHistoryList;
    @BindView(R.id.public_listview_noresult_view1)
    View public_listview_noresult_view1;// 搜索历史背景色
    @BindView(R.id.public_listview_noresult_view2)
    View public_listview_noresult_view2;// 搜索结果列表背景色
    @BindView(R.id.public_selection_rank_serach_layout)
    View public_selection_rank_serach_layout;
    @BindView(R.id.public_selection_rank_serach_history)
    View public_selection_rank_serach_history;
    @BindView(R.id.public_sns_topbar_layout)
    View public_sns_topbar_layout;

    /**
     * 执行搜索结果
     */
    public void HandleSearchResult() {
        // Starts a search for SerachKeyWors: it switches httpUrl to results, marks the result
        // state, sends the request, then moves the keyword to the front of the history and saves
        // it. The reply comes back through initInfo and initSerach.
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "HandleSearchResult start!");
        httpUrl = "/search/result";
        public_selection_rank_serach_history.setVisibility(View.GONE);
        // searchPageState 1 makes cancel and Back return to the index instead of closing the
        // screen.
        searchPageState = 1;
        initData();
        if (!searchHistoryList.contains(SerachKeyWors)) {
            // 添加
            searchHistoryList.add(0, SerachKeyWors);
            // Only one entry is added per call, so the size can reach 7 only here; dropping index
            // 6 removes the oldest entry and keeps six.
            if (searchHistoryList.size() == 7) {
                searchHistoryList.remove(6);
            }
        } else {
            // Moving a keyword to the front: with ["a","b","c"] and "b", index is 1, the insert
            // gives ["b","a","b","c"], and removing index 2 leaves ["b","a","c"].
            int index = searchHistoryList.indexOf(SerachKeyWors);
            searchHistoryList.add(0, SerachKeyWors);
            searchHistoryList.remove(index + 1);
        }
        searchHistoryAdapter.notifyDataSetChanged();
        // Every entry is prefixed with "-", and substring(1) drops the first one; ["b","a"]
        // becomes "-b-a", then "b-a". The list always holds at least the current keyword here, so
        // the substring has a character to drop.
        String history = "";
        for (String s : searchHistoryList) {
            history += "-" + s;
        }
        ShareUitls.putString(activity, "searchHistory", history.substring(1));
    }


    /**
     * Rebuilds searchHistoryList from preferences, binds it to the history grid, and attaches the
     * listeners of the search field: tap shows the cursor, the keyboard search action runs a
     * search, and clearing the text goes back to the index.
     */
    private void initSerach() {
        String history = ShareUitls.getString(activity, "searchHistory", null);
        searchHistoryList = new ArrayList<>();
        searchHistoryAdapter = new SearchHistoryAdapter(activity, searchHistoryList);
        fragment_store_search_history_GridView.setAdapter(searchHistoryAdapter);
        if (!TextUtils.isEmpty(history)) {
            // String.split drops trailing empty pieces, so a stored value made only of separators
            // yields no entries and the history panel stays hidden.
            String[] hs = history.split("-");
            if (hs.length > 0) {
                public_selection_rank_serach_history.setVisibility(View.VISIBLE);
                for ( String h:hs) {
                    searchHistoryList.add(h);
                }
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }
        // The field starts without focus; its cursor is turned back on only when it is tapped.
        fragment_store_search_Bookname.clearFocus();
        fragment_store_search_Bookname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_store_search_Bookname.setCursorVisible(true);
            }
        });
        // 设置搜索监听
        fragment_store_search_Bookname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onEditorAction:" + actionId);
                // Only the keyboard's search action is handled; other actions return false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String resultKey = "";
                    resultKey += fragment_store_search_Bookname.getText().toString();
                    if (!TextUtils.isEmpty(resultKey)) {//! 触发搜索当前输入的数据
                        // Text made only of whitespace is not searched, and the previous keyword
                        // is not reused either.
                        if (!Pattern.matches("\\s*", resultKey)) {
                            SerachKeyWors = resultKey;
                            HandleSearchResult();
                        }
                    } else {//edittext无数据但是存在上次搜索关键字的时候搜索上次的数据
                        // An empty field with a known keyword, for example the hint taken from the
                        // intent, puts that keyword back in the field and searches it again.
                        if (!TextUtils.isEmpty(SerachKeyWors)) {
                            fragment_store_search_Bookname.setText(SerachKeyWors);
                            //! 处理点击搜索事件
                            HandleSearchResult();
                        }
                    }
                    // Runs on every search action, whether or not a search started, and the action
                    // is consumed.
                    Input.getInstance().hindInput(fragment_store_search_Bookname, activity);
                    return true;
                }
                return false;
            }
        });
        fragment_store_search_Bookname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the field has text.
                if (s.length() == 0) {
                    activity_search_delete.setVisibility(View.GONE);
                    //如果是搜索结果页那么回到索引
                    if(TextUtils.equals(httpUrl,"/search/result")){
                        // Emptying the field while results show moves back to the hot-word views;
                        // searchPageState is not changed here.
                        httpUrl = "/search/hot-word";
                        setIndexOrResult(false);
                    }
                } else {
                    activity_search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Tab position to tab text view, filled by initTab: textViewMap for the index or channel
     * pager, textViewMap_srach for search results.
     */
    public Map<Integer, TextView> textViewMap, textViewMap_srach;

    /**
     * Parses the VIP reply, a JSON array of VipTabBean, into one "/video/vip" fragment per
     * channel; the lists are cleared first, so a repeated reply replaces the tabs instead of
     * adding to them.
     */
    public void iniVipBar(String info) {
        fragments.clear();
        titles.clear();
        // The TypeToken keeps the element type List<VipTabBean> at runtime, so Gson builds
        // VipTabBean objects and not generic maps.
        List<VipTabBean> list = HttpUtils.getGson().fromJson(info, (new TypeToken<List<VipTabBean>>() {
        }.getType()));
        if (list != null && !list.isEmpty()) {
            for (VipTabBean bean : list) {
                // The numeric channel id is turned into text by string concatenation.
                fragments.add(new PublicSecondaryFragment("/video/vip", optionType, "" + bean.channel_id));
                titles.add(bean.getChannel_name());
            }
        }
    }

    /**
     * true shows the search result tabs and pager and hides the index ones; false does the
     * reverse. The two pairs are never shown at the same time.
     */
    private void setIndexOrResult(boolean isIndex) {
        //! 设置显示索引还是搜索结果
        public_selection_XTabLayout.setVisibility(isIndex?View.GONE:View.VISIBLE);//索引
        activity_baseoption_viewpage.setVisibility(isIndex?View.GONE:View.VISIBLE);//索引
        activity_baseoption_viewpage_srach.setVisibility(isIndex?View.VISIBLE:View.GONE);
        public_selection_XTabLayout_serach_result.setVisibility(isIndex?View.VISIBLE:View.GONE);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyToash.Log("keyCode", keyCode + "");
        // Back is always consumed. From the index it closes the screen; from results it returns to
        // the index, setting the same visibilities as setIndexOrResult(false), and keeps the
        // result fragments as they are.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchPageState == 0) {
                finish();
            } else {
                searchPageState = 0;// 是否是搜索页
                // As with cancel, clearing the text fires the TextWatcher, which resets httpUrl to
                // "/search/hot-word".
                fragment_store_search_Bookname.setText("");
                public_selection_rank_serach_history.setVisibility(View.VISIBLE);
                public_selection_XTabLayout.setVisibility(View.VISIBLE);
                activity_baseoption_viewpage.setVisibility(View.VISIBLE);
                activity_baseoption_viewpage_srach.setVisibility(View.GONE);
                public_selection_XTabLayout_serach_result.setVisibility(View.GONE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called before initView, so optionType is known when the views are set up; every type uses
     * the same layout.
     */
    @Override
    public int initContentView() {
        optionType = intent.getIntExtra("OPTION", 0);
        switch (optionType) {
            case 19:
                // Only the search screen sets useEventBus, which goes with the refreashSearch
                // subscriber; every other type uses the shared top bar instead.
                useEventBus = true;
                break;
            default:
                usePublicTopBar = true;
                break;
        }
        return R.layout.activity_base_option;
    }

    /**
     * Sends one request to httpUrl, with fresh parameters each time; nothing is sent while httpUrl
     * is null. The reply goes to responseListener, and initInfo receives it as JSON text.
     */
    @Override
    public void initData() {
        if (httpUrl != null) {
            readerParams = new ReaderParams(activity);
            if (!TextUtils.isEmpty(SerachKeyWors))
                readerParams.putExtraParams("keyword", SerachKeyWors);
            // The keyword is attached whenever it is non-empty, including the first hot-word
            // request when the intent supplied one.
            HttpUtils.getInstance(activity).sendRequestRequestParams(httpUrl, readerParams.generateParamsJson(), true, responseListener);
        }
    }


    /**
     * 搜索页支持的搜索事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreashSearch(RefreashSearchBean search) {
        // Main-thread EventBus handler that searches for a keyword sent from elsewhere in the app.
        // It follows the same steps as a tap on a history item, without the 800 ms click filter.
        MyToash.Log("RefreashSearchBean", "------------------");
        hideKeyboard();
        fragment_store_search_Bookname.setCursorVisible(false);
        SerachKeyWors = search.SerachKeyWors;
        fragment_store_search_Bookname.setText(SerachKeyWors);
        //! 处理点击搜索事件
        HandleSearchResult();
    }

    /**
     * Hides the soft keyboard using the window's decor view token.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
