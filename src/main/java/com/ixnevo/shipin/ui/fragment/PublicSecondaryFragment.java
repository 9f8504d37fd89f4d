package com.ixnevo.shipin.ui.fragment;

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
import com.ixnevo.shipin.ui.adapter.PublicVideoListAdapter;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of BaseOptionActivity: a paged video list. OPTION picks the request and the row style:
 * 16 "/rank/list" by rank_id and period_id, 21 "/video/vip" by channel_id, 20 "/search/result" by
 * channel_id and keyword. Built with a list instead (the hot-word tabs of 19) it only shows that
 * list.
 */
public class PublicSecondaryFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;

    private String url;
    private int OPTION;
    /**
     * rank_id for OPTION 16, channel_id for the others.
     */
    private String id;
    private String keyword;
    private String period_id;
    private List<BaseVideo> list;
    private PublicVideoListAdapter publicVideoListAdapter;
    /**
     * Requests sent so far. Replies can come back in any order, so only the last request's reply
     * is applied: one for an earlier word, period or page would replace the list shown.
     */
    private int requests;

    public PublicSecondaryFragment() {
    }

    public PublicSecondaryFragment(String url, int option, String id) {
        this.url = url;
        this.OPTION = option;
        this.id = id;
    }

    /**
     * A fixed list: no url, so no request is sent.
     */
    public PublicSecondaryFragment(int option, List<BaseVideo> list) {
        this.OPTION = option;
        this.list = list;
    }

    public PublicSecondaryFragment(String url, int option, String channelId, String keyword) {
        this.url = url;
        this.OPTION = option;
        this.id = channelId;
        this.keyword = keyword;
    }

    /**
     * The rank period chosen in the top bar; the list reloads from page 1 when the view exists.
     */
    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
        if (public_recycleview != null) {
            pageNumber = 1;
            initData();
        }
    }

    /**
     * Empties the search result while the hot-word page is shown again.
     */
    public void cleanSerachResult() {
        if (list != null) {
            list.clear();
        }
        if (publicVideoListAdapter != null) {
            publicVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Points this tab at a new search and reloads it from page 1.
     */
    public void refarshSerachResult(String url, int option, String channelId, String keyword) {
        this.url = url;
        this.OPTION = option;
        this.id = channelId;
        this.keyword = keyword;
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
        if (list == null) {
            list = new ArrayList<>();
        }
        int style;
        int columns;
        switch (OPTION) {
            case 16:
                style = 16;
                columns = 0;
                break;
            case 19:
                style = 19;
                columns = 0;
                break;
            case 20:
                style = 20;
                columns = 0;
                break;
            default:
                style = 1;
                columns = 3;
                break;
        }
        setupRecyclerView(public_recycleview, 1, columns);
        publicVideoListAdapter = new PublicVideoListAdapter(activity, style, list);
        // A fixed list has nothing to page or refresh.
        public_recycleview.setAdapter(publicVideoListAdapter, url != null);
        if (url == null) {
            public_recycleview.setPullRefreshEnabled(false);
        }
        fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.no_date_category));
    }

    @Override
    public void initData() {
        if (url == null) {
            return;
        }
        readerParams = new ReaderParams(activity);
        if (OPTION == 16) {
            readerParams.putExtraParams("rank_id", id);
            if (period_id != null) {
                readerParams.putExtraParams("period_id", period_id);
            }
        } else {
            readerParams.putExtraParams("channel_id", id);
            if (keyword != null) {
                readerParams.putExtraParams("keyword", keyword);
            }
        }
        readerParams.putExtraParams("page_num", pageNumber + "");
        final int request = ++requests;
        HttpUtils.getInstance(activity).sendRequestRequestParams(url, readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String msg) {
                if (request == requests) {
                    responseListener.onResponse(msg);
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                if (request == requests) {
                    responseListener.onErrorResponse(msg);
                }
            }
        });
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
        publicVideoListAdapter.notifyDataSetChanged();
        fragment_option_noresult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
