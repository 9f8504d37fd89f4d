package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseDialog;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoDownBeen;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.adapter.VideoInfoOptionIAdapter;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Handles the "/video/down" reply for the chapters in videoChaptersDown of the menu that asked;
 * those must not change while the request is in flight, because URLs are matched to them by
 * index. Status 1 means the chapters are queued; any other status opens the purchase window,
 * which retries on success.
 */
class DownloadResponseListener implements HttpUtils.ResponseListener{

    // One of the two is set: the video page's menu, or VideoMenuDialog, the same menu under
    // short names.
    final VideoInfoMenuDialog menuDialog;
    final VideoMenuDialog videoMenuDialog;
    final String params;

    DownloadResponseListener(VideoInfoMenuDialog menuDialog, String params) {
        this.menuDialog = menuDialog;
        this.videoMenuDialog = null;
        this.params = params;
    }

    DownloadResponseListener(VideoMenuDialog videoMenuDialog, String params) {
        this.menuDialog = null;
        this.videoMenuDialog = videoMenuDialog;
        this.params = params;
    }

    void showWaitDialog(boolean show) {
        if (menuDialog != null) menuDialog.showWaitDialog(show);
        else videoMenuDialog.showWaitDialog(show);
    }

    /**
     * Sends the same download request again with its original parameters.
     */
    void downStartHttp() {
        if (menuDialog != null) menuDialog.downStartHttp(params);
        else videoMenuDialog.downStartHttp(params);
    }

    @Override
    public void onErrorResponse(String result) {
        showWaitDialog(false);
    }

    @Override
    public void onResponse(String result) {
        // The asking menu's state, read now, as it stands when the reply comes
        BaseDialog dialog = menuDialog != null ? menuDialog : videoMenuDialog;
        List<VideoChapter> videoChaptersDown = menuDialog != null ? menuDialog.videoChaptersDown : videoMenuDialog.videoChaptersDown;
        List<VideoChapter> videoChapters = menuDialog != null ? menuDialog.videoChapters : videoMenuDialog.videoChapters;
        BaseVideo baseVideo = menuDialog != null ? menuDialog.baseVideo : videoMenuDialog.baseVideo;
        VideoInfoOptionIAdapter videoInfoOptionIAdapter = menuDialog != null ? menuDialog.videoInfoOptionIAdapter : videoMenuDialog.videoInfoOptionIAdapter;
        TextView dialog_videoinfo_bottom_down_all = menuDialog != null ? menuDialog.dialog_videoinfo_bottom_down_all : videoMenuDialog.dialog_videoinfo_bottom_down_all;
        View dialog_videoinfo_menu_layout_l = menuDialog != null ? menuDialog.dialog_videoinfo_menu_layout_l : videoMenuDialog.dialog_videoinfo_menu_layout_l;

        VideoDownBeen videoDownBeen = dialog.gson.fromJson(result, VideoDownBeen.class);
        if(videoDownBeen.status == 1){
            // Download URLs are matched to pending chapters by position. If the server sends fewer
            // URLs, the loop stops at the first missing one and the rest keep their previous
            // values.
            int size = videoChaptersDown.size();
            // 下载地址不足时停止赋值
            try {
                for (int i = 0; i < size; i++) {
                    VideoChapter videoChapter_down_item= videoChaptersDown.get(i);
                    videoChapter_down_item.resource_url=videoDownBeen.down_list[i];
                    videoChapter_down_item.downStatus=1;
                }
            }catch (Exception e){}


            // The start time is set only for the first download of this video.
            if(baseVideo.downStartTime == 0)
                baseVideo.downStartTime = System.currentTimeMillis();
            // Counts every chapter in the batch, even those the loop above did not reach.
            baseVideo.down_chapters = (baseVideo.down_chapters+size);//剧集数量
            baseVideo.IsDown = true;
            ObjectBoxUtils.addData(baseVideo,BaseVideo.class);
            ObjectBoxUtils.addData(videoChaptersDown, VideoChapter.class);

            videoInfoOptionIAdapter.notifyDataSetChanged();
            MyToash.ToashSuccess(dialog.activity, LanguageUtil.getString(dialog.activity,R.string.activity_videoinfo_change_down_yetadd));
            // Tells the download service to start the newly queued chapters.
            EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100,
                    videoChaptersDown));
            // Once every chapter is counted as downloaded, the download-all button is greyed out
            // and disabled.
            if(baseVideo.down_chapters ==videoChapters.size()){
                dialog_videoinfo_bottom_down_all.setTextColor(ContextCompat.getColor(dialog.activity,R.color.graytext));
                dialog_videoinfo_bottom_down_all.setClickable(false);
            }
        }else {
             new VideoBuyPopWindow(null, dialog.activity, dialog_videoinfo_menu_layout_l, videoDownBeen.alter,
                     baseVideo.video_id, new DownloadBuySuccessListener(this));
        }
        // Runs on both paths, so the wait dialog closes whether the request succeeded or fell back
        // to purchase.
        showWaitDialog(false);
    }
}
