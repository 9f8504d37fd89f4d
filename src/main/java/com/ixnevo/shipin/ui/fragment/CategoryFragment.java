/*
 * Shows a paged, filterable video list, with a stack of radio-button filter rows as the list
 * header. The filter map starts from constructor values, restored state or labels the server marks
 * as checked. initData sends the map's entries with page_num to /video/filter, adding type=1 when
 * homeCategory is 1. initInfo parses the reply, rebuilds the filter rows only while isRefarshHead
 * is set, places the empty-state view and appends results. BackPress, the row listeners and
 * onSaveInstanceState all read or change that same map.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.CategoryItem;
import com.ixnevo.shipin.model.CategoryMap;
import com.ixnevo.shipin.model.SearchBox;
import com.ixnevo.shipin.model.SearchFiledValue;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.BaseOptionActivity;
import com.ixnevo.shipin.ui.adapter.PublicVideoListAdapter;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.MyRadioButton;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment {

    private static final String TAG = CategoryFragment.class.getSimpleName();

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_img)
    View fragment_option_noresult_img;
    @BindView(R.id.fragment_category_head)
    View fragment_category_head;


    @BindView(R.id.fragment_main_head_heigth)
    View fragment_main_head_heigth;


    @BindView(R.id.public_recycleview_layout_LAYOUT)
    View public_recycleview_layout;


    /**
     * Set once a back press has cleared the filters, so the next back press falls through; any
     * filter change resets it.
     */
    boolean backHandled;

    /**
     * Handed to the adapter at creation, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<BaseVideo> list;//视频列表数据

    private PublicVideoListAdapter publicVideoListAdapter;

    /**
     * Cleared once the rows are built; set again by a channel_id choice or BackPress so the next
     * page-1 reply rebuilds them.
     */
    private boolean isRefarshHead = true;//是否刷新头部搜索
    private LinearLayout temphead;//头部搜索盒子
    private int LoadingListener = 0;

    /**
     * When 1, every request carries type=1; only the no-argument constructor sets it.
     */
    public int homeCategory;

    /**
     * Running x position in pixels of the next button in the row being built, used to scroll a
     * checked label into view.
     */
    public int widthRight;


    private Map<String, String> map;//查询过滤参数
    /**
     * True when built from filter values; it hides the category head and is kept across
     * recreation.
     */
    public boolean FromActivity;

    private LayoutInflater layoutInflater;

    /**
     * Returns true when it consumed the back press. With filters set and backHandled false, it
     * clears them, asks for a header rebuild and reloads page 1. With no filters, or on the
     * following press, it returns false.
     */
    public boolean BackPress() {
        if (!backHandled) {
            if (null == map || map.isEmpty()) {
                return false;
            }
            map.clear();
            isRefarshHead = true;
            pageNumber = 1;
            initData();
            backHandled = true;
            return true;
        }
        return false;
    }


    public CategoryFragment() {
        homeCategory = 1;
    }

    /**
     * Turns each field/value pair into a starting filter; a later pair with the same field
     * replaces an earlier one, and a null or empty list leaves map null until initView creates it.
     */
    public CategoryFragment(List<SearchFiledValue> list) {
        if (null != list && !list.isEmpty()) {
            map = new HashMap<>();
            for (SearchFiledValue s :
                    list) {
                map.put(s.field, s.value);
            }
        }
        FromActivity = true;
    }


    @Override
    public int initContentView() {
        // The flag is set before the layout id is returned; initInfo shows and positions the
        // empty-state view itself.
        NoHandleNoResult = true;

        return R.layout.fragment_category;
    }


    /**
     * 发送请求
     **/

    @Override
    public void initData() {
        // Params are rebuilt from the current map on every call, so a filter change takes effect
        // on the next request.
        readerParams = new ReaderParams(activity);
        for (Map.Entry<String, String> value :
                map.entrySet()) {
            readerParams.putExtraParams(value.getKey(), value.getValue());
        }

        if (homeCategory == 1) {
            readerParams.putExtraParams("type", "1");
        }

        readerParams.putExtraParams("page_num", pageNumber + "");
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/filter", readerParams.generateParamsJson(), true, responseListener);

    }


    @Override
    public void initInfo(String result) {
        CategoryItem categoryItem = HttpUtils.getGson().fromJson(result, CategoryItem.class);

        // index keeps this reply's item count and is left unchanged when list is absent; it drives
        // the empty-state check below.
        if (null != categoryItem.list) {
            index = categoryItem.list.size();
        }

        // Page 1 replaces everything: load-more is enabled again, old items are dropped and the
        // header is rebuilt if requested.
        if (pageNumber == 1) {
            public_recycleview.setLoadingMoreEnabled(true);
            list.clear();
            if (isRefarshHead) {
                isRefarshHead = false;
                temphead.removeAllViews();
                //可能没有搜索盒子
                final int size = null == categoryItem.search_box || categoryItem.search_box.isEmpty() ? 0 : categoryItem.search_box.size();

                if (0 != size) {
                    int index = 0;//数据不为空的筛选行计数

                    for (final SearchBox box : categoryItem.search_box) {

                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "search_box:" + box.toString());

                        // Rows stop at the play_limit box; that box and any after it get no row.
                        if ("play_limit".equals(box.field)) {
                            break;
                        }

                        if (null == box.list || box.list.isEmpty()) {
                            continue;
                        }
                        index++;
                        RadioGroup.LayoutParams rhallinglp0;
                        final LinearLayout searchhead = (LinearLayout) layoutInflater.inflate(R.layout.serach_head, null, false);
                        // size counts every box, empty ones included, so the divider is hidden
                        // only when each box so far produced a row; with 3 boxes all non-empty it
                        // is hidden on the third.
                        if (index == size) {
                            searchhead.findViewById(R.id.srach_head_view).setVisibility(View.GONE);
                        }

                        final HorizontalScrollView searchScrooLView = (HorizontalScrollView) searchhead.findViewById(R.id.srach_head_RadioGroup_HorizontalScrollView);
                        final RadioGroup rhalling = (RadioGroup) searchhead.findViewById(R.id.srach_head_RadioGroup);
                        widthRight = ImageUtil.dp2px(activity, 10.0F);
                        for (int i = 0; i < box.list.size(); i++) {
                            final SearchBox.SearchBoxLabe searchBoxLabe = box.list.get(i);
                            MyRadioButton button = (MyRadioButton) LayoutInflater.from(activity).inflate(R.layout.activity_radiobutton, null, false);
                            // Button ids equal their positions, so the checked id in the listener
                            // serves as both the child index and the label index.
                            button.setId(i);
                            button.setfield(box.field);
                            button.setRaw(index);
                            button.setBackgroundResource(R.drawable.selector_search_box_item);
                            rhallinglp0 = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 20.0F));
                            rhallinglp0.rightMargin = 30;

                            if (null != searchBoxLabe) {
                                button.setText(searchBoxLabe.getDisplay());
                            }

                            rhalling.addView(button, rhallinglp0);
                            if (null != searchBoxLabe && searchBoxLabe.checked == 1) {
                                map.put(box.field, searchBoxLabe.value);//给筛选条件赋值，初次始化
                                button.setChecked(true);
                                // Scroll only when the label starts past the screen width; post
                                // delays the scroll until after the row has been added.
                                if (widthRight > ScreenSizeUtils.getInstance(activity).getScreenWidth()) {
                                    button.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            searchScrooLView.smoothScrollTo(widthRight, 0);
                                        }
                                    });
                                }
                            }

                            if (null != searchBoxLabe) {
                                // Estimates a label's width as 30 px per character plus 17 dp plus
                                // the 30 px margin; a 4-character label adds 120 + 17 dp + 30.
                                widthRight += searchBoxLabe.getDisplay().length() * 30 + ImageUtil.dp2px(activity, 17.0F) + rhallinglp0.rightMargin;
                            }
                        }
                        rhalling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // A new choice re-arms BackPress, and a channel_id choice also
                                // asks for the filter rows to be rebuilt.
                                backHandled = false;
                                if (((MyRadioButton) group.getChildAt(checkedId)).getField().equals("channel_id")) {
                                    isRefarshHead = true;
                                }
                                // box and checkedId belong to this row, so only this field's entry
                                // changes and other rows keep their values.
                                map.put(box.field, box.list.get(checkedId).value);
                                pageNumber = 1;
                                LoadingListener = 0;
                                initData();
                            }
                        });
                        temphead.addView(searchhead);
                    }
                }
            }
            // Centres the empty-state image. Say 86 dp = 258 px, 40 dp = 120 px, 100 dp = 300 px,
            // with two boxes, top 0 and a screen height of 1920. Then extra = 1920 - 498 = 1422,
            // halved to 711, plus 240 minus 300 gives a top margin of 651.
            if (index == 0) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
                int extra = ImageUtil.dp2px(activity, 86.0F);
                int head = ImageUtil.dp2px(activity, 40.0F);
                int headheigth = head *
                        (null == categoryItem.search_box ? 0 : categoryItem.search_box.size());
                extra += headheigth;
                extra += public_recycleview.getTop();
                extra = ScreenSizeUtils.getInstance(activity).getScreenHeight() - extra;
                extra /= 2;
                extra += headheigth;
                extra -= ImageUtil.dp2px(activity, 100.0F);
                LinearLayout.LayoutParams res = (LinearLayout.LayoutParams) fragment_option_noresult_img.getLayoutParams();
                res.topMargin = extra;
                fragment_option_noresult_img.setLayoutParams(res);
            } else {
                fragment_option_noresult.setVisibility(View.GONE);
            }
        }

        if (null != categoryItem.list) {
            list.addAll(categoryItem.list);
        }
        // Load-more turns off once the reply is on or past the last page, for example current_page
        // 5 of total_page 5.
        if (!list.isEmpty() && categoryItem.current_page >= categoryItem.total_page) {
            public_recycleview.setLoadingMoreEnabled(false);
        }
        publicVideoListAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView() {

        if (null == map) {
            map = new HashMap<>();
        }

        if (FromActivity) {
            fragment_category_head.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams_maghin_top =
                    fragment_main_head_heigth.getLayoutParams();
            layoutParams_maghin_top.height = ImageUtil.dp2px(activity, 10.0F);
            fragment_main_head_heigth.setLayoutParams(layoutParams_maghin_top);
        }
        setupRecyclerViewMargin(public_recycleview, true, 1, 3);
        // Filter rows sit in one vertical container added as the recycler header, so they scroll
        // with the list.
        temphead = new LinearLayout(activity);
        temphead.setOrientation(LinearLayout.VERTICAL);
        list = new ArrayList<>();
        layoutInflater = LayoutInflater.from(activity);

        public_recycleview.addHeaderView(temphead);
        publicVideoListAdapter = new PublicVideoListAdapter(true, activity, 1, list);
        public_recycleview.setAdapter(publicVideoListAdapter, true);

        if (null == map) {
            map = new HashMap<>();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            FromActivity = savedInstanceState.getBoolean("FromActivity", FromActivity);
            homeCategory = savedInstanceState.getInt("homeCategory", homeCategory);
        }
        // A map built by the constructor is kept; only a missing map is taken from the saved
        // CategoryMap.
        if (null == map && null != savedInstanceState) {
            CategoryMap categoryMap = (CategoryMap) savedInstanceState.getSerializable("categoryMap");
            if (null != categoryMap.map) {
                map = categoryMap.map;
            }
        }

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("categoryMap", new CategoryMap(map));
        savedInstanceState.putBoolean("FromActivity", FromActivity);
        savedInstanceState.putInt("homeCategory", homeCategory);
    }


    @OnClick(R.id.fragment_store_top_serach)
    public void onViewClicked() {
        long time = System.currentTimeMillis();
        // 第二次点击 距离第一次点击 时间间隔大于800毫秒 则认为不是双击事件
        if (time - timestamp > 800) {
            timestamp = time;
        } else {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, BaseOptionActivity.class);
        intent.putExtra("OPTION", 19);
        startActivity(intent);
    }
}
