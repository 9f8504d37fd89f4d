package com.ixnevo.shipin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.AnswerFeedBackListBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own feedback from "/feedback/list", each with its pictures and the reply if there is
 * one. A picture opens LookBigImageActivity at that picture.
 */
public class FeedBackListActivity extends BaseActivity {

    @BindView(R.id.activity_my_feed_back)
    SCRecyclerView activityMyFeedBack;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.activity_my_feed_back_layout)
    LinearLayout activity_my_feed_back_layout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;

    private List<AnswerFeedBackListBean> list;
    private FeedBackListAdapter feedBackListAdapter;

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.activityMyFeedBack;
        return R.layout.activity_my_feed_back;
    }

    @Override
    public void initView() {
        fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.FeedBackListActivity_nodata));
        list = new ArrayList<>();
        initSCRecyclerView(activityMyFeedBack, 1, 0);
        // The whole list comes in one reply, so only pull to refresh is left.
        activityMyFeedBack.setLoadingMoreEnabled(false);
        feedBackListAdapter = new FeedBackListAdapter(list, activity);
        activityMyFeedBack.setAdapter(feedBackListAdapter);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/feedback/list", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        List<AnswerFeedBackListBean> feedBacks = HttpUtils.getGson().fromJson(json, new TypeToken<List<AnswerFeedBackListBean>>() {
        }.getType());
        list.clear();
        if (feedBacks != null) {
            list.addAll(feedBacks);
        }
        feedBackListAdapter.notifyDataSetChanged();
        showNoResult(list.isEmpty());
    }

    @Override
    public void errorInfo(String error) {
        showNoResult(list.isEmpty());
    }

    private void showNoResult(boolean empty) {
        fragment_option_noresult.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity_my_feed_back_layout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * One row per feedback: text, time, pictures, and the reply below when it has one.
     */
    class FeedBackListAdapter extends BaseRecAdapter<AnswerFeedBackListBean, FeedBackViewHolder> {

        FeedBackListAdapter(List<AnswerFeedBackListBean> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public FeedBackViewHolder onCreateHolder() {
            View view = getViewByRes(R.layout.item_feed_back_list);
            // Inflated without a parent, so the row is given the full width here.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FeedBackViewHolder(view);
        }

        @Override
        public void onHolder(FeedBackViewHolder holder, AnswerFeedBackListBean bean, int position) {
            holder.content.setText(bean.getContent());
            holder.time.setText(bean.getCreated_at());
            if (TextUtils.isEmpty(bean.getReply())) {
                holder.reply.setVisibility(View.GONE);
            } else {
                holder.reply.setVisibility(View.VISIBLE);
                holder.reply.setText(String.format(LanguageUtil.getString(activity, R.string.FeedBackListActivity_reply), bean.getReply()));
            }
            // The pictures are rebuilt on every bind, since holders are reused.
            holder.images.removeAllViews();
            final List<String> images = bean.getImages();
            if (images == null || images.isEmpty()) {
                holder.images.setVisibility(View.GONE);
                return;
            }
            holder.images.setVisibility(View.VISIBLE);
            int size = ImageUtil.dp2px(activity, 70);
            for (int i = 0; i < images.size(); i++) {
                final int index = i;
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = ImageUtil.dp2px(activity, 8);
                holder.images.addView(imageView, params);
                MyGlide.GlideImageNoSize(activity, images.get(i), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, LookBigImageActivity.class);
                        intent.putStringArrayListExtra("images", new ArrayList<>(images));
                        intent.putExtra("position", index);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    static class FeedBackViewHolder extends BaseRecViewHolder {
        TextView content;
        TextView time;
        TextView reply;
        LinearLayout images;

        FeedBackViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.item_feed_back_content);
            time = view.findViewById(R.id.item_feed_back_time);
            reply = view.findViewById(R.id.item_feed_back_reply);
            images = view.findViewById(R.id.item_feed_back_images);
        }
    }
}
