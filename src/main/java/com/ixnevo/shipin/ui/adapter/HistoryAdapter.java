/*
 * Lists watch-history videos with cover, title, watch time and a date header, and runs a
 * delete-selection mode. setDelStatus turns the mode on or off and resets the selection. In the
 * mode, a row tap toggles that video in checkedBookList and selectAll flips the whole selection.
 * Both then call refreshBtn, which updates the external select-all and delete texts. Outside the
 * mode, a tap opens VideoInfoLookActivity with the video. A date header shows only on rows marked
 * as first for their date, tracked in stringData across binds.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseRecAdapter<BaseVideo, HistoryAdapter.VideoHistoryDateHolder> {

    /**
     * True while every item counts as selected; refreshBtn uses it to choose the select-all label
     * and the delete count.
     */
    public boolean AllChoose;
    public boolean mIsDeletable;
    /**
     * Nothing in this class assigns it; refreshBtn compares it with the selection size and shows
     * it as the delete count when all are chosen.
     */
    public int total_count;
    /**
     * Selected videos; contains and remove match by equals, so a video can appear only once
     * through the tap toggle.
     */
    public List<BaseVideo> checkedBookList;
    public List<BaseVideo> list;
    public TextView allText;
    public TextView delText;
    public Activity activity;
    /**
     * Dates that have already given a header during the current pass over the rows.
     */
    public List<String> stringData;

    public HistoryAdapter(List<BaseVideo> list, Activity activity, TextView allText, TextView delText) {
        super(list, activity);
        this.activity = activity;
        checkedBookList = new ArrayList<>();
        this.list = list;
        this.allText = allText;
        this.delText = delText;
        stringData = new ArrayList<>();
    }

    /**
     * Clears the date set before a full redraw, so headers are worked out again from the first
     * rows bound.
     */
    public void NotifyDataSetChanged(){
        stringData.clear();
        notifyDataSetChanged();
    }

    /**
     * With isNotify true, AllChoose is recomputed from counts. Example: total_count 5 and 5
     * checked gives true, while 4 checked gives false. With false, the value selectAll just set is
     * kept.
     */
    public void refreshBtn(boolean isNotify) {
        // 这里要比较是否都选中，因为手动勾选也会刷新
        int size = checkedBookList.size();
        if (isNotify) {
            if (size == total_count) {
                AllChoose = true;
            } else {
                AllChoose = false;
            }
        }

        // 文字设置
        if (AllChoose){
            allText.setText(LanguageUtil.getString(activity, R.string.cencle_select_all));
        } else {
            allText.setText(LanguageUtil.getString(activity, R.string.select_all));
        }

        // With nothing selected, delete is gray, not clickable and shows no number.
        if (size == 0) {
            delText.setClickable(false);
            delText.setTextColor(Color.GRAY);
            delText.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_shangchu)); // 删除 0 不显示数
        } else {
            delText.setClickable(true);
            String del = LanguageUtil.getString(activity, R.string.noverfragment_shanchushuji2);
            // When all are chosen the count is total_count, not the selection size, so the two
            // must agree for the text to be right.
            delText.setText(String.format(del, AllChoose ? total_count: size));
            delText.setTextColor(Color.RED);
        }
    }

    /**
     * Works only in delete mode. It rebuilds the selection as the whole list or nothing, then
     * redraws so every checkbox matches. It calls refreshBtn(false) so the toggled flag is not
     * replaced by a count check. The date set is not cleared here, so headers rely on each video's
     * is_data mark.
     */
    public void selectAll() {
        if (mIsDeletable) {

            AllChoose = !AllChoose; // 取反
            checkedBookList.clear();
            if (AllChoose) {
                checkedBookList.addAll(list);
            }
            notifyDataSetChanged();
            refreshBtn(false);
        }
    }

    /**
     * Always empties the selection and clears AllChoose before the mode changes. Only entering the
     * mode resets the button texts, to the same state refreshBtn gives for zero selected.
     */
    public void setDelStatus(boolean status) {
        checkedBookList.clear();
        AllChoose = false;
        mIsDeletable = status;
        NotifyDataSetChanged();
        if (mIsDeletable) {
            // 设置清理按钮
            delText.setClickable(false);
            delText.setTextColor(Color.GRAY);
            allText.setText(LanguageUtil.getString(activity, R.string.select_all));
            delText.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_shangchu)); // 删除 0 不显示数
        }
    }

    @Override
    public VideoHistoryDateHolder onCreateHolder() {
        return new VideoHistoryDateHolder( getViewByRes(R.layout.item_player_record));
    }

    @Override
    public void onHolder(VideoHistoryDateHolder holder, BaseVideo video, int position) {
        try {

            holder.view_03.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.itemPlayerRecordImg.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            holder.itemPlayerRecordImg.setLayoutParams(params);

            // Example: A(d1), B(d1), C(d2) bound in order. A is new, so it shows its header, adds
            // d1 and is marked. B finds d1 with no mark and hides it. C shows d2. When A is bound
            // again, d1 is found but A is marked, so its header stays.
            if (stringData.contains(video.data)) {
                if (!video.is_data) {
                    holder.item_player_record_time_tv.setVisibility(View.GONE);
                } else {
                    holder.item_player_record_time_tv.setVisibility(View.VISIBLE);
                    holder.item_player_record_time_tv.setText(video.data);
                }
            } else {
                holder.item_player_record_time_tv.setVisibility(View.VISIBLE);
                holder.item_player_record_time_tv.setText(video.data);
                stringData.add(video.data);
                video.is_data = true;
            }

            ViewGroup.LayoutParams params2 = holder.item_video_list_bottom.getLayoutParams();
            params2.width = itemWidth;
            params2.height = ImageUtil.dp2px(activity, 20.0F);
            holder.item_video_list_bottom.setLayoutParams(params2);

            // The cover is loaded only when the string is non-empty.
            if (!video.getCover().isEmpty()) {
                MyGlide.GlideImageNoSize(activity, video.getCover(), holder.itemPlayerRecordImg);
            }
            holder.itemPlayerRecordTitle.setText(video.getTitle());
            holder.itemPlayerRecordTime.setText(video.watch_time);

            // A new listener is set on each bind; it holds this video and holder and reads the
            // mode when clicked, not when bound.
            holder.item_history_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsDeletable) {
                        if (!checkedBookList.contains(video)) {
                            checkedBookList.add(video);
                            holder.item_bianji_checkBox.setChecked(true);
                        } else {
                            checkedBookList.remove(video);
                            holder.item_bianji_checkBox.setChecked(false);
                        }
                        // Passing true recomputes AllChoose, so checking the last unchecked row by
                        // hand turns on the cancel-all label.
                        refreshBtn(true);

                    } else {

                        Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                        intent.putExtra("baseVideo", video);
                        activity.startActivity(intent);
                    }
                }
            });

            // The checkbox is set on every bind because holders are reused for other videos.
            if (mIsDeletable) {
                holder.item_bianji_checkBox.setVisibility(View.VISIBLE);
                if (checkedBookList.contains(video)) {
                    holder.item_bianji_checkBox.setChecked(true);
                } else {
                    holder.item_bianji_checkBox.setChecked(false);
                }
            } else {
                holder.item_bianji_checkBox.setChecked(false);
                holder.item_bianji_checkBox.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Its fields are filled by HistoryAdapter$VideoHistoryDateHolder_ViewBinding from the ids
     * given in the annotations.
     */
    class VideoHistoryDateHolder extends BaseRecViewHolder {

        @BindView(R.id.item_history_layout)
        View item_history_layout;
        @BindView(R.id.item_bianji_checkBox)
        CheckBox item_bianji_checkBox;
        @BindView(R.id.item_player_record_img)
        ImageView itemPlayerRecordImg;
        @BindView(R.id.item_player_record_title)
        TextView itemPlayerRecordTitle;
        @BindView(R.id.item_player_record_time)
        TextView itemPlayerRecordTime;
        @BindView(R.id.item_player_record_flag)
        TextView item_player_record_flag;
        @BindView(R.id.item_player_record_time_tv)
        TextView item_player_record_time_tv;
        @BindView(R.id.item_video_list_bottom)
        FrameLayout item_video_list_bottom;
        @BindView(R.id.view_03)
        View view_03;

        VideoHistoryDateHolder(View view) {
            super(view);
        }
    }
}
