package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoList;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.adapter.UseCouponAdapter;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of MyMovieTicketActivity: the tickets with status 0 (unused) or 1 (used), paged from
 * "/coupon/list". A ticket opens its video.
 */
public class MovieTicketFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;

    private int type;
    private List<BaseVideo> list;
    private UseCouponAdapter useCouponAdapter;

    public MovieTicketFragment() {
    }

    public MovieTicketFragment(int type) {
        this.type = type;
    }

    /**
     * Reloads from page 1; before the view exists there is nothing to reload.
     */
    public void refarsh() {
        if (public_recycleview != null) {
            pageNumber = 1;
            initData();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        setupRecyclerView(public_recycleview, 1, 0);
        useCouponAdapter = new UseCouponAdapter(list, activity, new SCOnItemClickListener<BaseVideo>() {
            @Override
            public void OnItemClickListener(int groupPosition, int childPosition, BaseVideo baseVideo) {
                Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                intent.putExtra("baseVideo", baseVideo);
                activity.startActivity(intent);
            }

            @Override
            public void OnItemLongClickListener(int groupPosition, int childPoistion, BaseVideo baseVideo) {
            }
        });
        public_recycleview.setAdapter(useCouponAdapter, true);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("status", type);
        readerParams.putExtraParams("page_num", pageNumber + "");
        HttpUtils.getInstance(activity).sendRequestRequestParams("/coupon/list", readerParams.generateParamsJson(), false, responseListener);
    }

    @Override
    public void initInfo(String data) {
        VideoList videoList = HttpUtils.getGson().fromJson(data, VideoList.class);
        if (pageNumber == 1) {
            list.clear();
            public_recycleview.setLoadingMoreEnabled(true);
        }
        if (videoList.list != null) {
            list.addAll(videoList.list);
        }
        if (videoList.current_page >= videoList.total_page) {
            public_recycleview.setLoadingMoreEnabled(false);
        }
        useCouponAdapter.notifyDataSetChanged();
        fragment_option_noresult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
