package com.ixnevo.shipin.ui.activity;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.View;

import cn.jzvd.Jzvd;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.model.JzvdStdSetInterface;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoInfoMenuDialogSpeed;
import com.ixnevo.shipin.ui.dialog.VideoInfoMenuDialog;
import com.ixnevo.shipin.ui.view.jzvideo.JZMediaAliyun;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;

/**
 * Plays a downloaded chapter (extra "videoChapter") from its local file, in landscape, with the
 * local player menu (volume, brightness, speed).
 */
public class VideoLocalLookActivity extends BaseActivity {

    // Speed picked in the player menu, kept for the next time the menu opens.
    public VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed;

    private MyJzvdStd jzVideo;

    @Override
    public int initContentView() {
        useFullScreen = true;
        return R.layout.activity_video_local_look;
    }

    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        VideoChapter videoChapter = (VideoChapter) intent.getSerializableExtra("videoChapter");
        jzVideo = findViewById(R.id.activity_video_local_player);
        jzVideo.IS_local = true;
        jzVideo.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        jzVideo.setJzvdStdSetInterface(new JzvdStdSetInterface() {
            @Override
            public void set() {
                new VideoInfoMenuDialog(activity, jzVideo, -1).show();
            }

            @Override
            public void changeSource() {
            }

            @Override
            public void changeOption() {
            }

            @Override
            public void jzvdUiINVISIBLE(boolean visible) {
            }

            @Override
            public void onStatePause() {
            }

            @Override
            public void onStatePlaying() {
            }

            @Override
            public void onStatePreparingPlaying() {
            }

            @Override
            public void onStateAutoComplete() {
            }

            @Override
            public void setScreenFullscreen(boolean fullscreen) {
            }

            @Override
            public void progrssTime(long time) {
            }
        });
        if (videoChapter != null) {
            jzVideo.setUp(videoChapter.resource_local, videoChapter.title, Jzvd.SCREEN_FULLSCREEN, JZMediaAliyun.class);
        }
        jzVideo.setLocalUIGone();
        jzVideo.clickStart();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Picture scale menu of the player.
     */
    public void showPopupMenu(View view) {
        VideoInfoLookActivity.showScaleMenu(activity, view);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
