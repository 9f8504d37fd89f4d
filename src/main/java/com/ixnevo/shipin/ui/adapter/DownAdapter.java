/*
 * Binds a list of VideoChapter download entries into rows that show a cover, title, two status
 * lines, a progress bar, a pause overlay and an optional edit checkbox. onHolder applies per-row
 * layout and first labels, then always hands off to upDataProcess(holder, chapter), which owns the
 * progress, pause overlay and both status lines. For a finished download whose size was never
 * recorded, upDataProcess measures the local file and either stores the size or marks the chapter
 * failed, deletes its file and saves that state through ObjectBoxUtils. integerViewHolderMap
 * records the last holder bound at each position, and Edit with Editlist drives the selection
 * checkboxes.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.net.DownLoadUtils.NetSpeedUtils;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载适配器
 */

public class DownAdapter extends BaseRecAdapter<VideoChapter, DownAdapter.ViewHolder> {
    private static final String TAG = "DownAdapter";
    int itemMargin;

    int coverHeight;
    int coverWidth;
    public boolean Edit;//是否是编辑
    /**
     * Chapters selected in edit mode; onHolder checks a row's box when contains finds its chapter
     * here, so selection depends on VideoChapter equality.
     */
    public List<VideoChapter> Editlist;
    /**
     * Last holder bound at each adapter position; a rebind overwrites the entry, and a recycled
     * holder can remain under its old position as well as its new one.
     */
    public Map<Integer, ViewHolder> integerViewHolderMap;

    public DownAdapter(List<VideoChapter> list, Activity activity, SCOnItemClickListener listener) {
        super(list, activity, listener);
        // Cover width is 208/705 of the screen width less a 20dp inset. On a 1080px screen at
        // density 3: (1080 - 60) * 208 / 705 = 300.9, so 300px; the height is then 300 * 0.5714 =
        // 171px.
        coverWidth = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20)) * 208 / 705f);
        coverHeight = (int) (coverWidth * 0.5714f);

        integerViewHolderMap = new HashMap<>();
        itemMargin = ImageUtil.dp2px(activity, 2);

        Editlist = new ArrayList<>();

    }

    /**
     * String overload: shows the given text followed by "/S", so "512KB" becomes "512KB/S".
     * onHolder does not reach it, because a VideoChapter argument selects the other overload.
     */
    public void upDataProcess(ViewHolder holder, String path) {
        holder.item_player_record_title2.setText(path + "/S");
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_down_video));
    }

    /**
     * @param holder
     * @param videoChapter
     * @param i
     * <p>
     * downStatus:
     * <p>
     * 0 正常状态
     * <p>
     * 1 等待下载
     * <p>
     * 2 正在添加下载任务
     * <p>
     * 3 暂停下载中
     * <p>
     * 4 下载成功
     * <p>
     * 5 下载失败
     * <p>
     * 6 添加下载任务中
     */
    @Override
    public void onHolder(ViewHolder holder, VideoChapter videoChapter, int i) {
        // Checkbox state is set on every bind because holders are reused and may still carry
        // another row's state.
        if (Edit) {
            holder.itemBianjiCheckBox.setVisibility(View.VISIBLE);
            if (Editlist.contains(videoChapter)) {
                holder.itemBianjiCheckBox.setChecked(true);
            } else {
                holder.itemBianjiCheckBox.setChecked(false);
            }
        } else {
            holder.itemBianjiCheckBox.setVisibility(View.GONE);
        }
        integerViewHolderMap.put(i, holder);
        // Applies the width and height computed once in the constructor to the cover container on
        // each bind.
        ViewGroup.LayoutParams layoutParams = holder.item_player_record_img_layout.getLayoutParams();
        layoutParams.height = coverHeight;
        layoutParams.width = coverWidth;
        holder.item_player_record_img_layout.setLayoutParams(layoutParams);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "cover:" + videoChapter.cover);
        // A null or empty cover skips loading, so a reused row keeps whatever image it last
        // showed.
        if (!TextUtils.isEmpty(videoChapter.cover)) {
            MyGlide.GlideImage(activity, videoChapter.cover, holder.itemPlayerRecordImg);
        }
        holder.itemPlayerRecordTitle.setText(videoChapter.getTitle());
        // Statuses not listed here (0, 5, 6) leave the labels unchanged at this point;
        // upDataProcess then sets both status lines for every status.
        switch (videoChapter.downStatus) {
            case 1://等待下载
            case 2://正在添加下载任务

                holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_dowwaiting));
                break;

            case 3://暂停下载中
                holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_down_yizanting));
                break;
            case 4://下载成功
                holder.downVideoProgress.setVisibility(View.GONE);
                holder.item_player_record_title2.setText(NetSpeedUtils.getInstance().displayFileSize(videoChapter.down_total));
                holder.item_player_record_title3.setText(LanguageUtil.getString(activity, R.string.video_down_yixiazai));
                break;
        }
        // Resolves to the VideoChapter overload and finishes the row with progress, pause overlay
        // and final status text.
        upDataProcess(holder, videoChapter);
    }

    /**
     * @param holder
     * @param videoChapter
     * 更新下载信息
     */
    public void upDataProcess(ViewHolder holder, VideoChapter videoChapter) {
        // Finished download: the progress bar is hidden and the progress is pinned to 100, which
        // is stored whenever this branch saves the chapter.
        if (videoChapter.downStatus == 4) {//下载成功
            holder.item_player_record_title3.setVisibility(View.GONE);
            videoChapter.down_progress = 100;
            holder.downVideoProgress.setVisibility(View.GONE);
            // Zero means the total size was never recorded, so it is measured from the downloaded
            // file.
            if (videoChapter.down_total == 0) {
                String resource_local = videoChapter.resource_local;//下载地址设置
                if (resource_local != null) {
                    // File.length() returns 0 for a missing file, which sends the row to the
                    // failure path below; the long is narrowed to int, so only lengths up to
                    // Integer.MAX_VALUE keep their value.
                    videoChapter.down_total = (int) (new File(resource_local).length());//记录文件总大小
                    if (videoChapter.down_total != 0) {
                        // Saves the measured size so later binds take the else branch; the return
                        // skips the failure handling.
                        ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                        holder.item_player_record_title2.setText(NetSpeedUtils.getInstance().displayFileSize(videoChapter.down_total));
                        holder.item_player_record_title3.setText(LanguageUtil.getString(activity, R.string.video_down_yixiazai));
                        return;
                    }
                }
                // Reached when there is no local path or the file is empty or absent. The chapter
                // is downgraded to status 5, its task id is reset to 0, and any local file is
                // deleted and the path cleared before the chapter is saved.
                holder.item_player_record_title3.setVisibility(View.VISIBLE);
                videoChapter.downStatus = 5;//下载失败
                videoChapter.mTaskId = 0;
                if (videoChapter.resource_local != null) {
                    FileManager.deleteFile(videoChapter.resource_local);
                    videoChapter.resource_local = null;

                }
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                holder.item_player_record_title2.setText("重试");
                holder.item_player_record_title3.setText(LanguageUtil.getString(activity, R.string.video_down_failed2));
            } else {
                // Size already known: the chapter is saved again, which also stores the progress
                // of 100 set above.
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                holder.item_player_record_title2.setText(NetSpeedUtils.getInstance().displayFileSize(videoChapter.down_total));
                holder.item_player_record_title3.setText(LanguageUtil.getString(activity, R.string.video_down_yixiazai));

            }
        } else {
            // Views that a bind for a finished download may have hidden are shown again, since
            // holders are reused across rows.
            if (holder.item_player_record_title3.getVisibility() == View.GONE) {
                holder.item_player_record_title3.setVisibility(View.VISIBLE);
            }
            if (holder.downVideoProgress.getVisibility() == View.GONE) {
                holder.downVideoProgress.setVisibility(View.VISIBLE);
            }
            // For down_progress 45 the line reads the downloaded label followed by " 45%", and the
            // bar is set to 45.
            holder.item_player_record_title3.setText(LanguageUtil.getString(activity, R.string.video_down_yixiazai) + " " + videoChapter.down_progress + "%");
            holder.downVideoProgress.setProgress(videoChapter.down_progress);
            // Paused rows show both pause views and the paused label instead of any speed text.
            if (videoChapter.downStatus == 3) {//暂停下载中
                holder.item_player_record_pause.setVisibility(View.VISIBLE);
                holder.item_player_record_pause_img.setVisibility(View.VISIBLE);
                holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_down_yizanting));
            } else {
                // Both pause views are hidden together, tested only through the container's
                // visibility.
                if (holder.item_player_record_pause.getVisibility() == View.VISIBLE) {
                    holder.item_player_record_pause.setVisibility(View.GONE);
                    holder.item_player_record_pause_img.setVisibility(View.GONE);
                }
                // A speed string, when present, takes priority over the waiting labels; status 6
                // gets its own waiting text, and every other status gets the generic one.
                if (videoChapter.downSpeed != null) {
                    holder.item_player_record_title2.setText(videoChapter.downSpeed);
                } else {
                    if (videoChapter.downStatus != 6) {//添加下载任务中
                        holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_dowwaiting));
                    } else {
                        holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_dowwaiting_getTask));
                    }

                }
            }
        }
    }

    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_bianji_checkBox)
        public CheckBox itemBianjiCheckBox;
        @BindView(R.id.item_player_record_img)
        public ImageView itemPlayerRecordImg;
        @BindView(R.id.item_player_record_pause_img)
        public View item_player_record_pause_img;
        @BindView(R.id.item_player_record_pause)
        public View item_player_record_pause;
        @BindView(R.id.item_player_record_title)
        public TextView itemPlayerRecordTitle;
        @BindView(R.id.down_video_progress)
        public ProgressBar downVideoProgress;
        @BindView(R.id.item_player_record_title2)
        public TextView item_player_record_title2;
        @BindView(R.id.item_player_record_title3)
        public TextView item_player_record_title3;
        @BindView(R.id.item_player_record_img_layout)
        public View item_player_record_img_layout;
        @BindView(R.id.item_player_record_img_vip)
        public TextView item_player_record_img_vip;

        ViewHolder(View view) {
            super(view);
        }
    }

}
