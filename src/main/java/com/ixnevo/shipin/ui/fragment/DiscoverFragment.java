/*
 * Shows a paged list of topics for one channel and opens a topic when it is tapped. initView
 * creates the list and the adapter. initData posts channel_id and page_num to /topic/list.
 * initInfo resets or appends the list and toggles load-more and the empty-state view. channel_id
 * is saved with the instance state and restored in onCreate, so a recreated fragment asks for the
 * same channel.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.model.Topic;
import com.ixnevo.shipin.model.TopicList;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.adapter.DiscoverAdapter;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    /**
     * The adapter reads this same list, so changes appear after notifyDataSetChanged.
     */
    public List<Topic> list;
    private DiscoverAdapter discoverAdapter;

    /**
     * Sent unchanged in each request; the no-argument constructor leaves it null until onCreate
     * restores a saved value.
     */
    private String channel_id;


    public DiscoverFragment(String channel_id) {
        this.channel_id = channel_id;
    }

    public DiscoverFragment() {
        pageNumber = 1;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("channel_id", channel_id);
        readerParams.putExtraParams("page_num", pageNumber + "");
        HttpUtils.getInstance(activity).sendRequestRequestParams("/topic/list", readerParams.generateParamsJson(), true, responseListener);

    }

    @Override
    public void initInfo(String result) {
        TopicList topicList = HttpUtils.getGson().fromJson(result, TopicList.class);
        // index holds the size of the page just received, so zero marks an empty page.
        index = topicList.list.size();
        if (topicList.current_page <= topicList.total_page && index != 0) {//当前页未超出总页数且有数据时才更新列表
            // Page 1 replaces the list and enables load-more; later pages append. With total_page
            // 3, a reply for page 4 is ignored and the list stays as it was.
            if (pageNumber == 1) {
                list.clear();
                public_recycleview.setLoadingMoreEnabled(true);
            }
            list.addAll(topicList.list);
        }
        discoverAdapter.notifyDataSetChanged();

        // The empty check looks at the accumulated list, so an empty later page keeps the existing
        // items on screen.
        if (list.isEmpty()) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.no_date_category));
        } else {
            // Reaching the last page, for example current_page 3 of total_page 3, turns load-more
            // off.
            if (topicList.current_page >= topicList.total_page) {
                public_recycleview.setLoadingMoreEnabled(false);
            }
            fragment_option_noresult.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        setupRecyclerView(public_recycleview, LinearLayout.VERTICAL, 0);
        list = new ArrayList<>();
        discoverAdapter = new DiscoverAdapter(activity, list, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int Head_or_Holder, int index, Object data) {

                long time = System.currentTimeMillis();
                if (time - timestamp > 800) {//800毫秒内的重复点击忽略
                    timestamp = time;
                } else {
                    return;
                }

                // index is the adapter position and is used directly in list; topic_id is passed
                // as a String extra.
                Topic topic = list.get(index);

                Intent intent = new Intent();
                intent.setClass(activity, PublicActivity.class);
                intent.putExtra("title", topic.getTopic_name());
                intent.putExtra("topic_id", topic.getTopic_id() + "");
                intent.putExtra("OPTION", 17);
                activity.startActivity(intent);
            }

            @Override
            public void OnItemLongClickListener(int Head_or_Holder, int index, Object data) {

            }
        });
        public_recycleview.setAdapter(discoverAdapter, true);

    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            String id = savedInstanceState.getString("channel_id");
            if (null != id) {
                this.channel_id = id;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("channel_id", channel_id);
    }
}
