/*
 * Shows a RecyclerView list of CommentReply.ListBean entries, each with its own nested reply list.
 * onHolder sorts each entry by comment_id. A nonzero id is a real comment, shown with its avatar,
 * nickname, formatted time, content and replies. A zero id marks an entry drawn only as a centered
 * "no comments" button. listMode 2 also hides the time area and opens up the bottom area on the
 * last row. CommentRecAdapter supplies the list, the click listener, the view inflation via
 * getViewByRes, and NoLinePosition.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.base.CommentRecAdapter;
import com.ixnevo.shipin.model.CommentReply;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseCommentAdapter extends CommentRecAdapter<CommentReply.ListBean, BaseCommentAdapter.ViewHolder> {

    private static final String TAG = "BaseCommentAdapter";

    /**
     * One is the default; only the value 2 changes the layout, in onHolder.
     */
    int listMode = 1;
    /**
     * Set only by the five-argument constructor and otherwise left at zero.
     */
    public int totalComment;
    Activity hostActivity;
    /**
     * This empty list is handed to each new CommentReplyAdapter. The comment's own replies are
     * given to that adapter afterwards through setCommentRelyList.
     */
    List<CommentReply.ListBean.ReplylistBean> replyList = new ArrayList<>();

    public BaseCommentAdapter(Activity activity, List<CommentReply.ListBean> listdata, OnItemClickListener listener, int mode, int totalComment) {
        super(listdata, activity, listener);
        listMode = mode;
        this.totalComment = totalComment;
        hostActivity = activity;
    }

    /**
     * This constructor leaves listMode at 1 and totalComment at 0.
     */
    public BaseCommentAdapter(Activity activity, List<CommentReply.ListBean> listdata, OnItemClickListener listener) {
        super(listdata, activity, listener);
        hostActivity = activity;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_comment_new));
    }

    /**
     * Shared by every nested reply adapter. Both callbacks only log the flag and the position.
     */
    private SCOnItemClickListener scOnItemClickListener = new SCOnItemClickListener() {
        @Override
        public void OnItemClickListener(int flag, int position, Object object) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "OnItemClickListener:flag" + flag + ",position:" + position + ",object:" + 0);
        }

        @Override
        public void OnItemLongClickListener(int flag, int position, Object object) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "OnItemLongClickListener:flag" + flag + ",position:" + position + ",object:" + 0);
        }
    };

    @Override
    public void onHolder(ViewHolder holder, List<CommentReply.ListBean> listData, int pos) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onHolder start:" + pos + ",data:" + listData.get(pos).toString() + ",commentId:" + listData.get(pos).getComment_id());
        // A comment_id of 0 marks the placeholder entry that is drawn as the "no comments" button
        // in the else branch below.
        if (listData.get(pos).getComment_id() != 0) {
            holder.comment_bottom_line.setVisibility(View.VISIBLE);
            // The divider is hidden only on the row whose index equals NoLinePosition from the
            // base class.
            holder.comment_bottom_line.setVisibility(pos == this.NoLinePosition ? View.GONE : View.VISIBLE);
            //评论列表信息
            holder.activity_Book_info_content_comment_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            params.topMargin = ImageUtil.dp2px(hostActivity,8);
            holder.content.setLayoutParams(params);

            holder.time.setVisibility(View.VISIBLE);
            holder.comment_bottom__time_layout.setVisibility(View.VISIBLE);

            // created_at is treated as seconds and scaled to milliseconds; for example, 1700000000
            // becomes 1700000000000. The 1000L makes the product a long.
            long createTime = listData.get(pos).getCreated_at() * 1000L;
            // A new formatter is made for each bind. It uses the device's default locale and time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置时间模板
            String date = sdf.format(new Date(createTime));        //获取String类型的时间

            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "createtime:"+createTime+",time:"+date);

            holder.time.setText(date);
            holder.content.setVisibility(View.VISIBLE);
            MyGlide.GlideCicleHead(hostActivity, listData.get(pos).getAvatar(), holder.imageView);
            holder.content.setText(listData.get(pos).getContent());
            holder.replay.setVisibility(View.VISIBLE);

            // Each bind gives the nested RecyclerView a fresh layout manager and adapter. A
            // recycled holder therefore never shows the replies of the comment it held before.
            LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(hostActivity); //实例化 LinearLayoutManager 类对象
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方式为竖向
            holder.replay.setLayoutManager(layoutManager); //给 RecyclerView 对象设置布局管理器
            CommentReplyAdapter mCommentReplyAdapter = new CommentReplyAdapter(hostActivity,replyList,scOnItemClickListener);
            holder.replay.setAdapter(mCommentReplyAdapter);
            // The replies are set after the adapter is attached, so notifyDataSetChanged is needed
            // to draw them.
            mCommentReplyAdapter.setCommentRelyList(listData.get(pos).getReplylist());

            mCommentReplyAdapter.notifyDataSetChanged();

            holder.nickname.setText(listData.get(pos).getNickname());
            // The tag carries the whole ListBean, so code reading the nickname view's tag gets
            // this row's comment.
            holder.nickname.setTag(listData.get(pos));
            if (listMode == 2) {

                holder.comment_bottom__time_layout.setVisibility(View.GONE);

                // Only the last row shows the bottom area, stretched to the screen width and
                // centered. Its button, the no-result image and the divider stay hidden, so the
                // area is left empty.
                if (pos == list.size() - 1) {
                    holder.comment_bottom_layout.setVisibility(View.VISIBLE);
                    holder.noResultImage.setVisibility(View.GONE);
                    holder.comment_bottom_line.setVisibility(View.GONE);

                    holder.item_comment_all.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params1 = holder.comment_bottom_layout.getLayoutParams();
                    params1.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth();
                    holder.comment_bottom_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.comment_bottom_layout.setLayoutParams(params1);
                } else {
                    holder.comment_bottom_layout.setVisibility(View.GONE);
                    holder.item_comment_all.setVisibility(View.GONE);
                }
            } else {
                holder.comment_bottom_layout.setVisibility(View.GONE);
                holder.item_comment_all.setVisibility(View.GONE);
            }

        } else {
            // Placeholder row: every part of the comment body is hidden, and only the full-width,
            // centered bottom area stays.
            holder.comment_bottom_layout.setVisibility(View.VISIBLE);

            holder.activity_Book_info_content_comment_layout.setVisibility(View.GONE);
            holder.replay.setVisibility(View.GONE);
            holder.comment_bottom__time_layout.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.comment_bottom_line.setVisibility(View.GONE);
            holder.noResultImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.comment_bottom_layout.getLayoutParams();
            param.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth();
            param.gravity = Gravity.CENTER;
            holder.comment_bottom_layout.setLayoutParams(param);
            holder.item_comment_all.setVisibility(View.VISIBLE);
            // The button text comes from a localized string resource, drawn over a rounded stroked
            // shape in the app's main color.
            holder.item_comment_all.setBackground(MyShape.setMyshapeStroke2(hostActivity, 20, 2, ContextCompat.getColor(hostActivity,R.color.maincolor), 0));
            holder.item_comment_all.setText(LanguageUtil.getString(hostActivity,R.string.video_lookpinglun_no));
        }

    }

    /**
     * Its fields are filled by BaseCommentAdapter$ViewHolder_ViewBinding. onHolder assumes that
     * content and comment_bottom_layout use LinearLayout.LayoutParams, since it casts both to that
     * type.
     */
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.activity_Book_info_content_comment_layout)
        View activity_Book_info_content_comment_layout;
        @BindView(R.id.comment_bottom__time_layout)
        RelativeLayout comment_bottom__time_layout;

        @BindView(R.id.layout_reply)
        RecyclerView replay;
        @BindView(R.id.comment_bottom_line)
        View comment_bottom_line;

        @BindView(R.id.activity_Book_info_content_comment_item_avatar)
        ImageView imageView;
        @BindView(R.id.item_comment_all)
        TextView item_comment_all;

        @BindView(R.id.activity_Book_info_content_comment_item_content)
        TextView content;
        @BindView(R.id.activity_Book_info_content_comment_item_nickname)
        TextView nickname;
        @BindView(R.id.activity_Book_info_content_comment_item_time)
        TextView time;

        @BindView(R.id.activity_Book_info_content_comment_item_isvip)
        ImageView isVip;

        @BindView(R.id.comment_bottom_layout)
        LinearLayout comment_bottom_layout;

        @BindView(R.id.comment_bottom_noResult)
        ImageView noResultImage;

        public ViewHolder(View view) {
            super(view);
        }

    }

}
