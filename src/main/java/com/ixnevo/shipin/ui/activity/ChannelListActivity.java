/*
 * Shows a list of channels fetched from the "/channel/list" path in a recycler view, and opens a
 * listing screen when a channel is tapped. initView creates the empty list, the adapter that wraps
 * that same list, and the request path. initData sends the request. initInfo parses a JSON result
 * into ChannelListItemBeen and refills the shared list in place, so the adapter sees the new rows.
 * A tap on channel id "0" opens BaseOptionActivity with OPTION 16; any other id opens
 * PublicActivity with a single channel_id filter and OPTION 0.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.model.Channels;
import com.ixnevo.shipin.model.SearchFiledValue;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.ChannelRecyclerAdapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends BaseActivity {
    @BindView(R.id.public_recycleview_layout)
    View public_recycleview_layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    /**
     * This same list object is passed to the adapter in initView, so it is only cleared and
     * refilled, never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<Channels> actorListItemList;//类型列表
    private ChannelRecyclerAdapter channelRecyclerAdapter;
    private static final String TAG = ChannelListActivity.class.getSimpleName();

    @Override
    public int initContentView() {
        // These fields are inherited from the base class: a shared top bar titled with the channel
        // string, over the activity_public layout.
        usePublicTopBar = true;
        titleResId = R.string.channel;
        return R.layout.activity_public;
    }

    @Override
    public void initInfo(String result) {
        ChannelListItemBeen actorItemBean = HttpUtils.getGson().fromJson(result, ChannelListItemBeen.class);
        // Clear then addAll replaces the rows rather than appending, so a repeated response does
        // not duplicate channels.
        actorListItemList.clear();
        actorListItemList.addAll(actorItemBean.list);
        channelRecyclerAdapter.notifyDataSetChanged();
        // The no-result view is shown only when the parsed list is empty; the recycler itself is
        // never hidden here.
        if (actorListItemList.isEmpty()) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        public_recycleview_layout.setVisibility(View.VISIBLE);
        initSCRecyclerView(public_recycleview, 1, 3);
        actorListItemList = new ArrayList<>();
        channelRecyclerAdapter = new ChannelRecyclerAdapter(activity, actorListItemList, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object object) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "flag:" + flag + ",position:" + position + ",object:" + object.toString());
                long current_time = System.currentTimeMillis();//当前时间
                // Tap debounce: a tap within 800 ms of the last accepted tap is dropped.
                // lastClickTime moves only on accepted taps, so taps at 1000, 1700 and 1900 ms
                // keep the first and third (intervals 700 and 900).
                long interval_time = current_time - lastClickTime;
                if (interval_time <= 800) {
                    return;
                }
                lastClickTime = current_time;
                Intent intent = new Intent();
                // The channel id is compared as a string, so only the exact text "0" takes the
                // ranking branch.
                if (actorListItemList.get(position).getChannel_id().equals("0")) {
                    //周榜
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "channel first!");
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("title", actorListItemList.get(position).getChannel_name());
                    intent.putExtra("rightTitle", LanguageUtil.getString(activity, R.string.zhou_bang));
                    intent.putExtra("OPTION", 16);
                } else {
                    //跳转filed
                    ArrayList<SearchFiledValue> searchFiledValues = new ArrayList<>();
                    Channels channels = actorListItemList.get(position);
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "channel other:" + channels.toString());
                    // The channel is passed on as a one-element list of field/value filters keyed
                    // "channel_id", sent as a serializable ArrayList extra.
                    SearchFiledValue searchFiledValue2 = new SearchFiledValue("channel_id", channels.getChannel_id());
                    searchFiledValues.add(searchFiledValue2);
                    intent.setClass(activity, PublicActivity.class);
                    intent.putExtra("title", channels.getChannel_name());
                    intent.putExtra("SearchFiledValue", searchFiledValues);
                    intent.putExtra("OPTION", 0);
                }
                activity.startActivity(intent);
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object object) {
            }
        });
        public_recycleview.setAdapter(channelRecyclerAdapter);
        //设置路径这是最基础的 以/开头后面根路径拼接
        httpUrl = "/channel/list";
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // No extra parameters are added beyond what ReaderParams builds itself; the reply goes to
        // the inherited responseListener.
        HttpUtils.getInstance(activity).sendRequestRequestParams(httpUrl, readerParams.generateParamsJson(), true, responseListener);
    }

    /**
     * Gson target for the response body; only its "list" array is read.
     */
    public class ChannelListItemBeen {
        public List<Channels> list;
    }
}
