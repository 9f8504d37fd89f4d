package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.GoodFriendBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.GoodFriendAdapter;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends who joined with the user's invite code (PublicActivity OPTION 25), paged from
 * "/user/friends" with the same paging rule as BaseOptionFragment.
 */
public class GoodFriendFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentOptionNoresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;

    private List<GoodFriendBean.GoodFriendListBean> list;
    private GoodFriendAdapter goodFriendAdapter;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        setupRecyclerView(publicRecycleview, 1, 0);
        fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_friend));
        goodFriendAdapter = new GoodFriendAdapter(list, activity);
        publicRecycleview.setAdapter(goodFriendAdapter, true);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", pageNumber + "");
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/friends", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String info) {
        GoodFriendBean bean = HttpUtils.getGson().fromJson(info, GoodFriendBean.class);
        if (bean.current_page <= bean.total_page && !bean.list.isEmpty()) {
            if (pageNumber == 1) {
                list.clear();
                publicRecycleview.setLoadingMoreEnabled(true);
            }
            list.addAll(bean.list);
        }
        if (bean.current_page >= bean.total_page) {
            publicRecycleview.setLoadingMoreEnabled(false);
        }
        goodFriendAdapter.notifyDataSetChanged();
        fragmentOptionNoresult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
