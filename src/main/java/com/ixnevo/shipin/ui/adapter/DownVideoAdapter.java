/*
 * Binds BaseVideo entries into the same item_down_video row layout as the chapter download list,
 * showing a cover, the video name and a count of downloaded chapters. onHolder sets the edit
 * checkbox, cover size, image and name, then calls upDataProcess, which hides the progress bar and
 * formats down_chapters into the second status line. integerViewHolderMap keys holders by the
 * BaseVideo itself, so lookups depend on BaseVideo's equals and hashCode.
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
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownVideoAdapter extends BaseRecAdapter<BaseVideo, DownVideoAdapter.ViewHolder> {
    private static final String TAG = "DownVideoAdapter";
    private int itemMargin;
    private int coverHeight;
    private int coverWidth;
    public boolean Edit;//是否是编辑
    /**
     * Videos selected in edit mode; a row's box is checked when contains finds its video here.
     */
    public ArrayList<BaseVideo> Editlist;
    /**
     * Keyed by the bound video rather than its position; a reused holder also stays under the
     * previous video's key until that key is bound again.
     */
    public Map<BaseVideo, ViewHolder> integerViewHolderMap;

    public DownVideoAdapter(List<BaseVideo> list, Activity activity, SCOnItemClickListener listener) {
        super(list, activity, listener);
        // Same cover formula as the chapter list: on a 720px screen at density 2, (720 - 40) * 208
        // / 705 = 200.6, so 200px wide and 200 * 0.5714 = 114px high.
        coverWidth = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20)) * 208 / 705f);
        coverHeight = (int) (coverWidth * 0.5714f);
        integerViewHolderMap = new HashMap<>();
        itemMargin = ImageUtil.dp2px(activity, 2);
        Editlist = new ArrayList<>();
    }

    /**
     * Only the progress bar and the second line are touched; the pause overlay and third line keep
     * their layout state.
     */
    public void upDataProcess(ViewHolder holder, BaseVideo video) {
        holder.downVideoProgress.setVisibility(View.GONE);
        // The resource text serves as a format pattern, filled with down_chapters.
        holder.item_player_record_title2.setText(String.format(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_yet_down), video.down_chapters));
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_down_video));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseVideo videoChapter, int i) {
        // Checkbox visibility and check state are set on every bind, because holders are reused
        // across rows.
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
        integerViewHolderMap.put(videoChapter, holder);
        ViewGroup.LayoutParams layoutParams = holder.item_player_record_img_layout.getLayoutParams();
        layoutParams.height = coverHeight;
        layoutParams.width = coverWidth;
        holder.item_player_record_img_layout.setLayoutParams(layoutParams);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "videoChapter.cover:" + videoChapter.cover);
        // A null or empty cover skips loading, leaving any image from an earlier bind of this
        // holder.
        if (!TextUtils.isEmpty(videoChapter.cover)) {
            MyGlide.GlideImage(activity, videoChapter.cover, holder.itemPlayerRecordImg);
        }
        holder.itemPlayerRecordTitle.setText(videoChapter.getVideo_name());
        upDataProcess(holder, videoChapter);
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
