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
 * Handles the download URL response for the chapters in menuDialog.videoChaptersDown; those must
 * not change while the request is in flight, because URLs are matched to them by index.
 */
class DownloadResponseListener implements HttpUtils.ResponseListener {
    final VideoMenuDialog menuDialog;
    final String params;

    DownloadResponseListener(VideoMenuDialog menuDialog, String param) {
        this.menuDialog = menuDialog;
        this.params = param;
    }

    @Override
    public void onErrorResponse(String error) {
        menuDialog.showWaitDialog(false);
    }

    @Override
    public void onResponse(String response) {
        VideoDownBeen downBeen = menuDialog.i.fromJson(response, VideoDownBeen.class);
        if (downBeen.status == 1) {
            int length = menuDialog.videoChaptersDown.size();
            try {
                for (int i = 0; i < length; i++) {
                    VideoChapter videoChapter = menuDialog.videoChaptersDown.get(i);
                    // down_list is matched to chapters by position; if it is shorter, the loop
                    // stops at the exception, leaving the rest without URLs, yet they are still
                    // counted in down_chapters.
                    videoChapter.resource_url = downBeen.down_list[i];
                    videoChapter.downStatus = 1;
                }
            } catch (Exception e) {
            }
            // The start time is only set on the first download for this video, so adding more
            // chapters later keeps it.
            if (menuDialog.baseVideo.downStartTime == 0)
                menuDialog.baseVideo.downStartTime = System.currentTimeMillis();
            menuDialog.baseVideo.down_chapters = menuDialog.baseVideo.down_chapters + length;//剧集数量
            menuDialog.baseVideo.IsDown = true;
            ObjectBoxUtils.addData(menuDialog.baseVideo, BaseVideo.class);
            ObjectBoxUtils.addData(menuDialog.videoChaptersDown, VideoChapter.class);
            menuDialog.videoInfoOptionIAdapter.notifyDataSetChanged();
            MyToash.ToashSuccess(menuDialog.a, LanguageUtil.getString(menuDialog.a, R.string.activity_videoinfo_change_down_yetadd));
            EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, menuDialog.videoChaptersDown));
            // Once every chapter is queued, "download all" is greyed out and can no longer be
            // clicked.
            if (menuDialog.baseVideo.down_chapters == menuDialog.videoChapters.size()) {
                menuDialog.dialog_videoinfo_bottom_down_all.setTextColor(ContextCompat.getColor(menuDialog.a, R.color.graytext));
                menuDialog.dialog_videoinfo_bottom_down_all.setClickable(false);
            }

        } else
            new VideoBuyPopWindow(null, menuDialog.a, menuDialog.dialog_videoinfo_menu_layout_l, downBeen.alter, menuDialog.baseVideo.video_id, new DownloadBuySuccessListener(this));
        // Any status other than 1 opens the purchase window; on success DownloadBuySuccessListener
        // sends the request again.
        menuDialog.showWaitDialog(false);
    }
}
