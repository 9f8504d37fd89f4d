/*
 * Drives one RecyclerView list whose row kind is fixed by the integer OPTION given at
 * construction. onCreateHolder inflates the matching layout and holder, and onHolder casts both
 * the holder and the ISMaxCountBeen item to the matching concrete types before filling the views.
 * For OPTION 12 the adapter also runs a delete mode. setDelStatus switches that mode on or off,
 * and row clicks and selectAll add or remove items in checkedBookList. refreshBtn then turns the
 * selection count into the labels and state of the caller's select-all and delete TextViews.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.CommentListBean;
import com.ixnevo.shipin.model.GoldHistoryListBean;
import com.ixnevo.shipin.model.ISMaxCountBeen;
import com.ixnevo.shipin.model.MessageListBean;
import com.ixnevo.shipin.model.MyOrderListBean;
import com.ixnevo.shipin.model.ScoreListBean;
import com.ixnevo.shipin.model.TaskCenterBean;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * onHolder downcasts each item according to OPTION, so the list must hold only the bean type that
 * matches OPTION, or binding throws ClassCastException.
 */
public class BaseOptionAdapter extends BaseRecAdapter<ISMaxCountBeen,BaseRecViewHolder> {
/**
 * Row kind code, set once in the constructor. The values 11, 12, 14, 15, 18, 22 and 24 each select
 * a layout, a holder class and a binding branch.
 */
public int OPTION;
/**
 * Flipped by selectAll and recomputed from counts by row clicks through refreshBtn. It decides
 * which label selectAllView shows and whether the delete label counts total_count or the selection
 * size.
 */
public boolean AllChoose;//是否全选
/**
 * Raw list of selected items. Membership goes through contains and remove, which use the items'
 * equals. selectAll and setDelStatus clear it before any refill.
 */
public List checkedBookList;//选中对象
/**
 * Read only by the OPTION 12 branch of onHolder and by selectAll.
 */
public boolean mIsDeletable;//是否可删除
/**
 * Given by the caller; this adapter only changes its text.
 */
TextView selectAllView;
/**
 * Given by the caller; refreshBtn and setDelStatus set its text, its colour and whether it is
 * clickable.
 */
TextView deleteButton;
/**
 * refreshBtn compares this with the selection size to decide select-all, and the delete label
 * shows it while AllChoose is true.
 */
public int total_count;
/**
 * itemWidth and itemHeight are fixed at construction and applied to every OPTION 12 cover image.
 */
private int itemWidth,itemHeight,spacing;

    /**
     * position is stored as OPTION, not used as a list index. Each adapter starts with its own
     * empty selection list.
     */
    public BaseOptionAdapter(List<ISMaxCountBeen> list, Activity activity, int position, TextView selectAllView, TextView deleteButton) {
        super(list, activity);
        this.OPTION = position;
        this.selectAllView = selectAllView;
        this.deleteButton = deleteButton;
        this.checkedBookList = new ArrayList<>();
        // Cover width is 208/705 of the screen width minus 20dp. For example, a 1080-pixel screen
        // where dp2px(activity,20) returns 60 gives (1080 - 60) * 208 / 705 = 300.93, which is
        // truncated to 300.
        itemWidth = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth()-ImageUtil.dp2px(activity,20))*208/705f);
        // Height is about 4/7 of the width: 300 * 0.5714 = 171.42, truncated to 171.
        itemHeight = (int) (itemWidth*0.5714f);
    }


    /**
     * No view type is taken into account, so every row in one adapter instance uses the layout
     * chosen here by OPTION.
     */
    @Override
    public BaseRecViewHolder onCreateHolder() {
        View view;
        if (OPTION == 12){
            // With a null root, the root element's own layout_width and layout_height attributes
            // are dropped, and RecyclerView supplies default layout params instead.
            view = LayoutInflater.from(activity).inflate(R.layout.item_player_record, null, false);
            return new VideoHistoryDateHolder(view);
        }else if (OPTION == 11){
            view = LayoutInflater.from(activity).inflate(R.layout.item_comment, null, false);
            return new CommentViewHolder(view);
        }else if (OPTION == 14){
            view = LayoutInflater.from(activity).inflate(R.layout.item_message_notice, null, false);
            return new MessageNoticeViewHolder(view);
        }else if (OPTION == 18){
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_order, null, false);
            return new OrderViewHolder(view);
        }else if (OPTION == 15){
            view = LayoutInflater.from(activity).inflate(R.layout.item_list_taskcenter, null, false);
            return new ScoreViewHolder(view);
        }else if (OPTION == 22){
            view = LayoutInflater.from(activity).inflate(R.layout.item_player_record_time, null, false);
            return new VideoHistoryViewHolder(view);
        }else if (OPTION == 24){
            // The two-argument inflate with a null root behaves like the three-argument form used
            // in the other branches.
            view = LayoutInflater.from(activity).inflate(R.layout.item_gold_history, null);
            return new WITHDRAWHHolder(view);
        }
        return null;
    }


    //刷新按钮显示
    public void refreshBtn(int options,boolean isChoose) {
        // allCount is the size of the selection. When isChoose is true (a row click), AllChoose is
        // recomputed: with total_count 5, checking the fifth row gives 5 == 5 and true, and
        // unchecking one gives 4 and false. When isChoose is false (from selectAll), the flag set
        // by the caller is kept.
        int allCount = checkedBookList.size();
        if (isChoose){
            if (allCount==total_count){
                AllChoose =true;
            }else {
                AllChoose =false;
            }
        }
        // While everything is selected the label shows the cancel string; otherwise it shows the
        // select-all string.
        if (AllChoose){
            selectAllView.setText(LanguageUtil.getString(activity,R.string.cencle_select_all));
        }else {
            selectAllView.setText(LanguageUtil.getString(activity,R.string.select_all));
        }
        // An empty selection makes the delete button unclickable, grey and plain-labelled. Any
        // selection makes it clickable, in the main colour, with a label formatted with a count.
        if (allCount ==0){
            deleteButton.setClickable(false);
            deleteButton.setTextColor(Color.GRAY);
            deleteButton.setText(LanguageUtil.getString(activity,R.string.ReadHistoryFragment_shangchu));
        }else {
            deleteButton.setClickable(true);
            deleteButton.setText(
                    String.format(LanguageUtil.getString(activity,R.string.noverfragment_shanchushuji2),AllChoose?total_count:allCount));
            deleteButton.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
        }
    }

    public void selectAll(int option){
        // Acts only for OPTION 12 while delete mode is on; in any other case the call changes
        // nothing.
        if (option==12&&mIsDeletable) {
            // Toggling means a second call deselects everything. The list is cleared each time and
            // refilled with every item only when AllChoose has just become true.
            AllChoose =!AllChoose;
            checkedBookList.clear();
            if(AllChoose){
                checkedBookList.addAll(list);
            }
            // Rebinding every row makes each checkbox match the new selection. refreshBtn is then
            // called with isChoose false, so it keeps the toggled AllChoose instead of recomputing
            // it from total_count.
            notifyDataSetChanged();
            refreshBtn(option,false);
        }
    }

    public void setDelStatus(boolean isdel) {
        // Entering or leaving delete mode always starts from an empty selection with AllChoose
        // false.
        checkedBookList.clear();
        AllChoose = false;
        mIsDeletable =isdel;
        // Rebinding is what shows or hides each row's checkbox and swaps the row click between
        // toggling the selection and opening the video.
        notifyDataSetChanged();
        // Only entering delete mode resets the two buttons to their empty-selection state; leaving
        // it keeps their current text.
        if (mIsDeletable) {
            deleteButton.setClickable(false);
            deleteButton.setTextColor(Color.GRAY);
            deleteButton.setText(LanguageUtil.getString(activity,R.string.ReadHistoryFragment_shangchu));
            selectAllView.setText(LanguageUtil.getString(activity,R.string.select_all));
        }
    }


    /**
     * The branch is chosen by OPTION, and holder1 and item are cast to the types that
     * onCreateHolder and the list contents give for that OPTION.
     */
    @Override
    public void onHolder(BaseRecViewHolder holder1, ISMaxCountBeen item, final int position) {
        // When OPTION is 7, nothing is bound.
        if (OPTION!=7){
            if (OPTION== 12){
                VideoHistoryDateHolder holder = (VideoHistoryDateHolder) holder1;
                // The separator is hidden only on the row whose position equals NoLinePosition.
                holder.view_03.setVisibility(position == NoLinePosition?View.GONE:View.VISIBLE);
                // A null item leaves the row in place but INVISIBLE, so it still takes up its
                // space in the list.
                if (item==null){
                    holder.item_record_layout.setVisibility(View.INVISIBLE);
                }else{
                    // The cover box comes from the constructor, for example 300 by 171 pixels, so
                    // every cover gets the same box whatever the image's own size.
                    ViewGroup.LayoutParams params = holder.itemPlayerRecordImg.getLayoutParams();
                    params.height = itemHeight;
                    params.width = itemWidth;
                    holder.itemPlayerRecordImg.setLayoutParams(params);

                    // The bottom strip matches the cover width and is 20dp tall.
                    ViewGroup.LayoutParams bottom_params = holder.item_video_list_bottom.getLayoutParams();
                    bottom_params.width = itemWidth;
                    bottom_params.height = ImageUtil.dp2px(activity,20);
                    holder.item_video_list_bottom.setLayoutParams(bottom_params);
                    final BaseVideo video = (BaseVideo) item;
                    holder.item_player_score.setText(video.getFlag());
                    MyGlide.GlideImageNoSize(activity, video.getCover(), holder.itemPlayerRecordImg);
                    holder.itemPlayerRecordTitle.setText(video.getVideo_name());
                    holder.itemPlayerRecordTime.setText(video.watch_time);
                    // The tag badge appears only for a non-empty tag, on a lowyellow shape built
                    // by MyShape; otherwise it is GONE and takes no space.
                    if (video.tag!=null&&!video.tag.isEmpty()) {
                        holder.item_player_record_flag.setVisibility(View.VISIBLE);
                        holder.item_player_record_flag.setText(video.tag);
                        holder.item_player_record_flag.setBackground(
                                MyShape.setMyshape(0,0,
                                        ImageUtil.dp2px(activity,2), ImageUtil.dp2px(activity,2),
                                        ContextCompat.getColor(activity,R.color.lowyellow)));
                    }else {
                        holder.item_player_record_flag.setVisibility(View.GONE);
                    }
                    // In delete mode the checkbox is shown, and a row click toggles the item's
                    // selection instead of opening the video.
                    if (mIsDeletable){
                        holder.item_bianji_checkBox.setVisibility(View.VISIBLE);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click adds the item if absent and removes it if present,
                                // setting the checkbox to match. refreshBtn with isChoose true
                                // then recomputes AllChoose from the new count.
                                if (!checkedBookList.contains(item)) {
                                    checkedBookList.add(item);
                                    holder.item_bianji_checkBox.setVisibility(View.VISIBLE);
                                    holder.item_bianji_checkBox.setChecked(true);
                                } else {
                                    checkedBookList.remove(item);
                                    holder.item_bianji_checkBox.setVisibility(View.VISIBLE);
                                    holder.item_bianji_checkBox.setChecked(false);
                                }
                                refreshBtn(OPTION,true);
                            }
                        });
                        // Holders are reused, so the checkbox is set from checkedBookList on every
                        // bind rather than keeping the previous row's state.
                        if (checkedBookList.contains(item)) {
                            holder.item_bianji_checkBox.setChecked(true);
                        } else {
                            holder.item_bianji_checkBox.setChecked(false);
                        }
                    }else {
                        // Outside delete mode the checkbox is unchecked and removed from the
                        // layout. A click opens VideoInfoLookActivity with the video under the
                        // extra key baseVideo.
                        holder.item_bianji_checkBox.setChecked(false);
                        holder.item_bianji_checkBox.setVisibility(View.GONE);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                                intent.putExtra("baseVideo",video);
                                activity.startActivity(intent);
                            }
                        });
                    }
                }
            }else if (OPTION==11){
                // Comment rows: the works title is placed between the left and right quotation
                // strings, and the bottom line hides at NoLinePosition.
                CommentViewHolder holder =  (CommentViewHolder) holder1;
                CommentListBean commentListBean = (CommentListBean) item;
                holder.activityBookInfoContentCommentItemNickname.setText(commentListBean.getUsername());
                holder.activity_Book_info_content_comment_item_time.setText(commentListBean.getDate());
                holder.activityBookInfoContentCommentItemContent.setText(commentListBean.getContent());
                holder.itemCommentWorks.setText(LanguageUtil.getString(activity,R.string.left_quotation)+ commentListBean.getFilm_name()+LanguageUtil.getString(activity,R.string.right_quotation));
                MyGlide.GlideImageHeadNoSize(activity, commentListBean.getAvatar(), holder.activityBookInfoContentCommentItemAvatar);
                holder.comment_bottom_line.setVisibility(position==NoLinePosition?View.GONE:View.VISIBLE);
            }else if (OPTION==14){
                // Message rows: title, content and data each show only when non-null and
                // non-empty. Otherwise they are GONE, so the card shrinks.
                final MessageListBean messageListBean = (MessageListBean) item;
                MessageNoticeViewHolder holder = (MessageNoticeViewHolder) holder1;
                if (messageListBean.title!=null&&!messageListBean.title.isEmpty()){
                holder.itemMessageNoticeTitle.setVisibility(View.VISIBLE);
                holder.itemMessageNoticeTitle.setText(messageListBean.title);
                }else {
                    holder.itemMessageNoticeTitle.setVisibility(View.GONE);
                }
                if (messageListBean.content!=null&&!messageListBean.content.isEmpty()){
                holder.itemMessageNoticeContent.setVisibility(View.VISIBLE);
                holder.itemMessageNoticeContent.setText(messageListBean.content);
                }else {
                    holder.itemMessageNoticeContent.setVisibility(View.GONE);
                }
                if (messageListBean.data!=null&&!messageListBean.data.isEmpty()){
                holder.itemMessageNoticeTime.setVisibility(View.VISIBLE);
                holder.itemMessageNoticeTime.setText(messageListBean.data);
                }else {
                    holder.itemMessageNoticeTime.setVisibility(View.GONE);
                }
                // The cast requires the container's parent to be a LinearLayout, or it throws
                // ClassCastException. Width is the screen width minus 20dp, for example 1080 - 60
                // = 1020. The margins are 20dp left, top and right, and 0 at the bottom.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.item_message_layout.getLayoutParams();
                params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth()-ImageUtil.dp2px(activity,20);
                params.setMargins(ImageUtil.dp2px(activity,20),
                        ImageUtil.dp2px(activity,20),
                        ImageUtil.dp2px(activity,20),0);
                holder.item_message_layout.setLayoutParams(params);
                // A rounded white background is built by MyShape on each bind.
                holder.item_message_layout.setBackground(MyShape.setMyshape(16,16,16,16,
                        ContextCompat.getColor(activity,R.color.white)));
            }else if (OPTION==18){
                // Order rows: texts come straight from the bean fields, and the current price is
                // prefixed with the current_price string.
                OrderViewHolder holder = (OrderViewHolder) holder1;
                final MyOrderListBean orderListBean = (MyOrderListBean) item;
                holder.itemOrderNumberTv.setText(orderListBean.title);
                holder.itemZhifuTv.setText(orderListBean.status_label);
                holder.itemOrderTime.setText(orderListBean.date);
                holder.itemFragmentPriceTv.setText(LanguageUtil.getString(activity,R.string.current_price)+orderListBean.current_price);
                holder.itemVipPriceTv.setText(orderListBean.original_price);
                holder.item_my_order_content.setText(orderListBean.content);
                //1是优惠券   2是VIP
                if (orderListBean.type==1){
                    holder.itemOrderImg.setImageResource(R.mipmap.image_order_quan);
                }else if (orderListBean.type==2){
                    holder.itemOrderImg.setImageResource(R.mipmap.image_order_vip);
                }
                // The divider hides on the last row. With 4 orders, position 3 gives 4 - 1 == 3,
                // so it is GONE.
                if (list.size()-1==position){
                    holder.view_10.setVisibility(View.GONE);
                }else {
                    holder.view_10.setVisibility(View.VISIBLE);
                }
            }else if (OPTION==15){
                final ScoreListBean listBean = (ScoreListBean) item;
                ScoreViewHolder holder = (ScoreViewHolder) holder1;
                if (item !=null){
                    holder.listviewTaskcenterTaskDesc.setText(listBean.date);
                    // Height is reset to WRAP_CONTENT on every bind, so the status text can grow
                    // to fit its content.
                    ViewGroup.LayoutParams params = holder.listviewTaskcenterStatus.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.listviewTaskcenterStatus.setLayoutParams(params);
                    holder.listviewTaskcenterStatus.setText(listBean.desc);
                    holder.listviewTaskcenterTaskLabe.setText(listBean.title);
                }
            }else if (OPTION==22){
                // Task group rows: each shows a title and a nested RecyclerView listing
                // listDate.task_list.
                VideoHistoryViewHolder holder = (VideoHistoryViewHolder) holder1;
                final TaskCenterBean.TaskCenterListDate listDate = (TaskCenterBean.TaskCenterListDate) item;
                holder.itemPlayerRecordTimeTv.setText(listDate.task_title);
                // A new TaskcenterListAdapter and LinearLayoutManager are created on each bind, so
                // a reused row shows the current item's tasks, not the previous row's.
                TaskcenterListAdapter taskcenterListAdapter = new TaskcenterListAdapter(listDate.task_list, activity);
                holder.itemPlayerRecordRcy.setLayoutManager(new LinearLayoutManager(activity));
                holder.itemPlayerRecordRcy.setAdapter(taskcenterListAdapter);
                // As with orders, the divider is GONE only when position is list.size() - 1.
                if (position==list.size()-1){
                    holder.view_10.setVisibility(View.GONE);
                }else {
                    holder.view_10.setVisibility(View.VISIBLE);
                }
            }else if (OPTION==24){//提现
                WITHDRAWHHolder holder = (WITHDRAWHHolder) holder1;
                // The footer text shows only on items whose ISMaxCount flag is true.
                if (item.ISMaxCount){
                    holder.activity_recycleview_maxfoot.setVisibility(View.VISIBLE);
                }else {
                    holder.activity_recycleview_maxfoot.setVisibility(View.GONE);
                }
                GoldHistoryListBean listDate = (GoldHistoryListBean) item;
                if (listDate!=null){
                    // Amount, update time and status are written as received, with no formatting.
                    holder.itemPayGoldDetailArticle.setText(listDate.fat_apply_money);
                    holder.itemPayGoldDetailDate.setText(listDate.updated_at);
                    holder.itemPayGoldDetailDetail.setText(listDate.fat_status);
                }
            }
        }

    }
    /**
     * Fields are package-private because the ButterKnife binding class in the same package assigns
     * them directly; making them private would break that.
     */
    class ScoreViewHolder extends BaseRecViewHolder {
        @BindView(R.id.listview_taskcenter_task_labe)
        SizeAnmotionTextview listviewTaskcenterTaskLabe;
        @BindView(R.id.listview_taskcenter_task_desc)
        TextView listviewTaskcenterTaskDesc;
        @BindView(R.id.listview_taskcenter_status)
        TextView listviewTaskcenterStatus;
        @BindView(R.id.item_noResule_botton_tv)
        TextView item_noResule_botton_tv;


        ScoreViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Filled and cleared by BaseOptionAdapter$CommentViewHolder_ViewBinding; used only when OPTION
     * is 11.
     */
    class CommentViewHolder extends BaseRecViewHolder {
        @BindView(R.id.activity_Book_info_content_comment_item_avatar)
        ImageView activityBookInfoContentCommentItemAvatar;
        @BindView(R.id.activity_Book_info_content_comment_item_nickname)
        TextView activityBookInfoContentCommentItemNickname;
        @BindView(R.id.activity_Book_info_content_comment_item_content)
        TextView activityBookInfoContentCommentItemContent;
        @BindView(R.id.activity_Book_info_content_comment_item_time)
        TextView activity_Book_info_content_comment_item_time;

        @BindView(R.id.comment_bottom_line)
        View comment_bottom_line;

        @BindView(R.id.item_comment_works)
        TextView itemCommentWorks;

        CommentViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Filled and cleared by BaseOptionAdapter$OrderViewHolder_ViewBinding; used only when OPTION
     * is 18.
     */
    class OrderViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_orderNumber_tv)
        TextView itemOrderNumberTv;
        @BindView(R.id.item_zhifu_tv)
        TextView itemZhifuTv;
        @BindView(R.id.item_order_img)
        ImageView itemOrderImg;
        @BindView(R.id.item_vip_price_tv)
        TextView itemVipPriceTv;
        @BindView(R.id.item_order_time)
        TextView itemOrderTime;
        @BindView(R.id.item_my_order_content)
        TextView item_my_order_content;
        @BindView(R.id.item_fragment_price_tv)
        TextView itemFragmentPriceTv;
        @BindView(R.id.view_10)
        View view_10;

        OrderViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Filled and cleared by BaseOptionAdapter$MessageNoticeViewHolder_ViewBinding; used only when
     * OPTION is 14.
     */
    class MessageNoticeViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_message_notice_title)
        TextView itemMessageNoticeTitle;
        @BindView(R.id.item_message_notice_time)
        TextView itemMessageNoticeTime;
        @BindView(R.id.item_message_notice_content)
        TextView itemMessageNoticeContent;
        @BindView(R.id.item_message_layout)
        LinearLayout item_message_layout;

        MessageNoticeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 使用视频播放记录的Holder
     */
    class VideoHistoryDateHolder extends BaseRecViewHolder {

        @BindView(R.id.item_player_record_img)
        ImageView itemPlayerRecordImg;
        @BindView(R.id.item_player_record_title)
        TextView itemPlayerRecordTitle;
        @BindView(R.id.item_player_record_time)
        TextView itemPlayerRecordTime;
        @BindView(R.id.item_player_record_flag)
        TextView item_player_record_flag;
        @BindView(R.id.item_bianji_checkBox)
        CheckBox item_bianji_checkBox;
        /**
         * The field name and the id differ, and the binding class uses this id, so both must be
         * changed together.
         */
        @BindView(R.id.item_history_layout)
        LinearLayout item_record_layout;
        @BindView(R.id.item_player_score)
        TextView item_player_score;
        @BindView(R.id.item_video_list_bottom)
        FrameLayout item_video_list_bottom;
        @BindView(R.id.view_03)
        View view_03;

        VideoHistoryDateHolder(View view) {
            super(view);
        }
    }

    /**
     * Filled and cleared by BaseOptionAdapter$VideoHistoryViewHolder_ViewBinding; used only when
     * OPTION is 22.
     */
    class VideoHistoryViewHolder extends BaseRecViewHolder {
        @BindView(R.id.view_10)
        View view_10;
        @BindView(R.id.item_player_record_time_tv)
        TextView itemPlayerRecordTimeTv;
        @BindView(R.id.item_player_record_rcy)
        RecyclerView itemPlayerRecordRcy;
        @BindView(R.id.item_player_record_layout)
        LinearLayout item_player_record_layout;

        VideoHistoryViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Used only when OPTION is 24.
     */
    class WITHDRAWHHolder extends BaseRecViewHolder {
        @BindView(R.id.item_pay_gold_detail_article)
        TextView itemPayGoldDetailArticle;
        @BindView(R.id.item_pay_gold_detail_date)
        TextView itemPayGoldDetailDate;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView itemPayGoldDetailDetail;
        @BindView(R.id.activity_recycleview_maxfoot)
        TextView activity_recycleview_maxfoot;

        WITHDRAWHHolder(View view) {
            super(view);
            // ButterKnife.bind here creates the matching WITHDRAWHHolder binding, which fills the
            // four @BindView fields from view.
            ButterKnife.bind(this, view);
        }
    }
}
