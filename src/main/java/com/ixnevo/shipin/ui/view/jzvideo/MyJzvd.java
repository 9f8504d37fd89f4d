package com.ixnevo.shipin.ui.view.jzvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.JzvdStdSetInterface;
import com.ixnevo.shipin.model.VideoInfoBeen;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Player base of MyJzvdStd: the jzvd standard player plus the app's extra views (danmaku, menu,
 * scale, lock, try-see and replay layers), the lock and fullscreen handling, and the video the
 * player belongs to.
 */
public class MyJzvd extends JzvdStd {

    public Activity activity;
    public DanmakuContext danmakuContext;
    public DanmakuView my_gsy_danmuku;
    // Touch area of the back button in the top left corner.
    public RectF backButtonArea;
    public ImageView sideMenuView;
    public ImageView topRightImageView;
    public ImageView danmakuButton;
    public ImageView settingButton;
    public View scaleButton;
    public View trySeeOverlay;
    public View trySeeBackView;
    public View loadingProgressBarLayout;
    public RelativeLayout video_loading_error_layout;
    public LinearLayout my_player_success_layout;

    public boolean IS_local;
    public boolean isDanmu;
    public boolean isControlsLocked;
    // The url was mapped from a local file; on error the player falls back to the network url.
    public boolean LocalUrlToHttpUrl;
    public boolean ScreenFullscreen;
    public boolean isAdOrTrySee;

    public JzvdStdSetInterface uiCallback;
    // The url the player was last set up with.
    public String currentUrl;
    public BaseVideo baseVideo;
    public VideoInfoBeen videoInfoBeen;
    public AudioManager audioService;

    public MyJzvd(Context context) {
        super(context);
    }

    public MyJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        activity = JZUtils.scanForActivity(context);
        audioService = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        settingButton = findViewById(R.id.my_gsy_setting);
        scaleButton = findViewById(R.id.change_video_scale);
        trySeeBackView = findViewById(R.id.my_jz_back_layout);
        loadingProgressBarLayout = findViewById(R.id.my_jz_loading_layout);
        trySeeBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress2();
            }
        });
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        Object url = jzDataSource.getCurrentUrl();
        currentUrl = url == null ? null : url.toString();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // The decoder starts at once; the picture is attached when the texture becomes available.
        if (mediaInterface != null) {
            mediaInterface.prepare();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (uiCallback != null) {
            uiCallback.progrssTime(position);
        }
    }

    /**
     * Fullscreen button: leaves fullscreen when in it, otherwise enters it.
     */
    public void toggleFullscreen() {
        if (state == STATE_AUTO_COMPLETE) {
            return;
        }
        if (screen == SCREEN_FULLSCREEN) {
            backPress2();
        } else {
            gotoFullscreen();
        }
    }

    /**
     * Back button: a fullscreen player returns to its page; otherwise the page is left.
     */
    public void backPress2() {
        if (screen == SCREEN_FULLSCREEN && CONTAINER_LIST.size() != 0) {
            gotoNormalScreen();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Shows or hides the top and bottom bars together.
     */
    public void setTopButtomShow(int visibility) {
        topContainer.setVisibility(visibility);
        bottomContainer.setVisibility(visibility);
        if (visibility != VISIBLE) {
            startButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClickUiToggle() {
        // While locked a tap only shows or hides the lock button.
        if (isControlsLocked) {
            sideMenuView.setVisibility(sideMenuView.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
            startDismissControlViewTimer();
            return;
        }
        super.onClickUiToggle();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While locked the picture takes no seek, volume or brightness gestures.
        if (isControlsLocked && v.getId() == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClickUiToggle();
            }
            return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        if (isControlsLocked) {
            post(new Runnable() {
                @Override
                public void run() {
                    sideMenuView.setVisibility(INVISIBLE);
                }
            });
        }
    }
}
