package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.BaseLabelBean;
import com.ixnevo.shipin.model.MainItemMobel;
import com.ixnevo.shipin.model.MainTags;
import com.ixnevo.shipin.model.PublicIntent;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.adapter.BannerBottomItemAdapter;
import com.ixnevo.shipin.ui.adapter.FragmentMainAdapter;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.AdaptionGridViewNoMargin;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Home page of one channel, from "/video/index": banners, the king_kong shortcuts and the category
 * tags in the list header, then the label sections through FragmentMainAdapter.
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.fragment_main_recyclerview)
    SCRecyclerView fragment_main_recyclerview;

    private String channel_id;
    private List<BaseLabelBean> labelList;
    private FragmentMainAdapter fragmentMainAdapter;
    private List<PublicIntent> bannerList;
    private List<MainTags> kingKongList;
    private List<MainTags> tagList;
    private ViewPager bannerPager;
    private AdaptionGridViewNoMargin kingKongGrid;
    private AdaptionGridViewNoMargin tagGrid;
    private BannerBottomItemAdapter kingKongAdapter;
    private BannerBottomItemAdapter tagAdapter;

    public MainFragment() {
    }

    public MainFragment(String channel_id) {
        this.channel_id = channel_id;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        labelList = new ArrayList<>();
        bannerList = new ArrayList<>();
        kingKongList = new ArrayList<>();
        tagList = new ArrayList<>();
        setupRecyclerView(fragment_main_recyclerview, 1, 0);

        View head = LayoutInflater.from(activity).inflate(R.layout.fragment_main_head, null);
        bannerPager = head.findViewById(R.id.fragment_main_banner);
        kingKongGrid = head.findViewById(R.id.fragment_main_king_kong);
        tagGrid = head.findViewById(R.id.fragment_main_tags);
        fragment_main_recyclerview.addHeaderView(head);

        bannerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final PublicIntent banner = bannerList.get(position);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MyGlide.GlideImageNoSize(activity, banner.image, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        banner.intentBannerTo(activity);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Pages are rebuilt on every change of the banner list.
                return POSITION_NONE;
            }
        });

        kingKongAdapter = new BannerBottomItemAdapter(activity, 0, kingKongList);
        kingKongGrid.setAdapter(kingKongAdapter);
        kingKongGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainTags tag = kingKongList.get(position);
                if (tag.search != null && !tag.search.isEmpty()) {
                    openFilter(tag.title, tag);
                } else if (!TextUtils.isEmpty(tag.action)) {
                    // A shortcut without filters names an inner page, routed as a banner of
                    // action 2 would be.
                    PublicIntent publicIntent = new PublicIntent();
                    publicIntent.action = 2;
                    publicIntent.content = tag.action;
                    publicIntent.title = tag.title;
                    publicIntent.intentBannerTo(activity);
                }
            }
        });

        tagAdapter = new BannerBottomItemAdapter(activity, 1, tagList);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainTags tag = tagList.get(position);
                openFilter(tag.name, tag);
            }
        });

        fragmentMainAdapter = new FragmentMainAdapter(labelList, activity, channel_id);
        // The whole page comes in one reply, so the list does not page.
        fragment_main_recyclerview.setAdapter(fragmentMainAdapter);
    }

    /**
     * Opens the filtered video list with the tag's search values, as the "more" link of a section
     * does.
     */
    private void openFilter(String title, MainTags tag) {
        Intent intent = new Intent(activity, PublicActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("OPTION", 0);
        intent.putExtra("SearchFiledValue", (Serializable) tag.search);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("channel_id", channel_id);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/index", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String data) {
        MainItemMobel mainItemMobel = HttpUtils.getGson().fromJson(data, MainItemMobel.class);
        if (mainItemMobel == null) {
            return;
        }
        bannerList.clear();
        if (mainItemMobel.banner != null) {
            bannerList.addAll(mainItemMobel.banner);
        }
        bannerPager.getAdapter().notifyDataSetChanged();
        bannerPager.setVisibility(bannerList.isEmpty() ? View.GONE : View.VISIBLE);

        kingKongList.clear();
        if (mainItemMobel.king_kong != null) {
            kingKongList.addAll(mainItemMobel.king_kong);
        }
        kingKongAdapter.notifyDataSetChanged();
        kingKongGrid.setVisibility(kingKongList.isEmpty() ? View.GONE : View.VISIBLE);

        tagList.clear();
        if (mainItemMobel.tags != null) {
            tagList.addAll(mainItemMobel.tags);
        }
        tagAdapter.notifyDataSetChanged();
        tagGrid.setVisibility(tagList.isEmpty() ? View.GONE : View.VISIBLE);

        labelList.clear();
        if (mainItemMobel.label != null) {
            labelList.addAll(mainItemMobel.label);
        }
        fragmentMainAdapter.NotifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built with the no-argument constructor, so its channel comes
        // from the saved state.
        if (null != savedInstanceState) {
            channel_id = savedInstanceState.getString("channel_id");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("channel_id", channel_id);
    }
}
