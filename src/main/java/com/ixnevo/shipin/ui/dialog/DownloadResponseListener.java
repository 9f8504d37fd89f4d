package com.ixnevo.shipin.ui.dialog;

import androidx.core.content.ContextCompat;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoDownBeen;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the "/video/down" reply. Status 1 means the chapters are queued; any other status opens
 * the purchase window, which retries on success.
 */
class DownloadResponseListener implements HttpUtils.ResponseListener{

    final VideoInfoMenuDialog menuDialog;
    final String params;

    DownloadResponseListener(VideoInfoMenuDialog menuDialog, String params) {
        this.menuDialog = menuDialog;
        this.params = params;
    }

    @Override
    public void onErrorResponse(String result) {
        menuDialog.showWaitDialog(false);
    }

    @Override
    public void onResponse(String result) {
        VideoDownBeen videoDownBeen = menuDialog.gson.fromJson(result, VideoDownBeen.class);
        if(videoDownBeen.status == 1){
            // Download URLs are matched to pending chapters by position. If the server sends fewer
            // URLs, the loop stops at the first missing one and the rest keep their previous
            // values.
            int size = menuDialog.videoChaptersDown.size();
            // 下载地址不足时停止赋值
            try {
                for (int i = 0; i < size; i++) {
                    VideoChapter videoChapter_down_item= menuDialog.videoChaptersDown.get(i);
                    videoChapter_down_item.resource_url=videoDownBeen.down_list[i];
                    videoChapter_down_item.downStatus=1;
                }
            }catch (Exception e){}


            // The start time is set only for the first download of this video.
            if(menuDialog.baseVideo.downStartTime == 0)
                menuDialog.baseVideo.downStartTime = System.currentTimeMillis();
            // Counts every chapter in the batch, even those the loop above did not reach.
            menuDialog.baseVideo.down_chapters = (menuDialog.baseVideo.down_chapters+size);
            menuDialog.baseVideo.IsDown = true;
            ObjectBoxUtils.addData(menuDialog.baseVideo,BaseVideo.class);
            ObjectBoxUtils.addData(menuDialog.videoChaptersDown, VideoChapter.class);

            menuDialog.videoInfoOptionIAdapter.notifyDataSetChanged();
            MyToash.ToashSuccess(menuDialog.activity, LanguageUtil.getString(menuDialog.activity,R.string.activity_videoinfo_change_down_yetadd));
            // Tells the download service to start the newly queued chapters.
            EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100,
                    menuDialog.videoChaptersDown));
            // Once every chapter is counted as downloaded, the download-all button is greyed out
            // and disabled.
            if(menuDialog.baseVideo.down_chapters ==menuDialog.videoChapters.size()){
                menuDialog.dialog_videoinfo_bottom_down_all.setTextColor(ContextCompat.getColor(menuDialog.activity,R.color.graytext));
                menuDialog.dialog_videoinfo_bottom_down_all.setClickable(false);
            }
        }else {
             new VideoBuyPopWindow(null, menuDialog.activity, menuDialog.dialog_videoinfo_menu_layout_l, videoDownBeen.alter,
                     menuDialog.baseVideo.video_id, new DownloadBuySuccessListener(this));
        }
        // Runs on both paths, so the wait dialog closes whether the request succeeded or fell back
        // to purchase.
        menuDialog.showWaitDialog(false);
    }
}
