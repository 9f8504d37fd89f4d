/*
 * A video player view built on MyJzvd. It takes its controls from its own layout, routes every
 * click through one id-based onClick, keeps a scrolling comment (danmaku) overlay, offers a popup
 * for switching clarity and draws a throttled battery indicator. Playback starts pass through one
 * gate that checks for a playable URL and for Wi-Fi. Each state callback runs the parent behaviour
 * first and then notifies the JzvdStdSetInterface callback. The battery cache is static and shared
 * by every instance. init casts its context to Activity, and setVideo must be called before going
 * fullscreen for the episode and source buttons to appear.
 */
package com.ixnevo.shipin.ui.view.jzvideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.JzvdStdSetInterface;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.activity.VideoLocalLookActivity;
import com.ixnevo.shipin.ui.dialog.SendDanMuDialog;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.InternetUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.HashMap;
import java.util.Timer;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class MyJzvdStd extends MyJzvd {

    private static final String TAG = MyJzvdStd.class.getSimpleName();
    /**
     * Time in milliseconds of the last battery query, shared across instances. Its starting value
     * of 0 makes the first setSystemTimeAndBattery call register the battery receiver.
     */
    public static long LAST_GET_BATTERYLEVEL_TIME = 0;
    /**
     * Cached battery percentage drawn until a broadcast replaces it. The default of 70 selects the
     * jz_battery_level_70 drawable.
     */
    public static int LAST_GET_BATTERYLEVEL_PERCENT = 70;
    protected MyJzvd.DismissControlViewTimerTask dismissControlViewTimerTask;
    public AudioManager audioManager;
    protected TextView changeSourceTextView;//换源
    protected TextView changeOptionTextView;//选集
    public ProgressBar bottomProgressBar;
    public TextView titleTextView;
    public FrameLayout activity_videoinfolook_FrameLayout;
    public ImageView posterImageView;
    public ImageView tinyBackImageView;
    public ImageView batteryLevel;
    public TextView videoCurrentTime;
    public TextView replayTextView;
    public TextView clarity;
    public TextView total;
    public PopupWindow clarityPopWindow;
    public SeekBar bottom_seek_progress;
    public LinearLayout batteryTimeLayout;
    protected static Timer timer;
    /**
     * Poster clicks return at once while this is false.
     */
    public boolean isEnableClick;
    /**
     * Notified when a poster, start or retry click finds no usable URL.
     */
    private onErroUrlListener onErroUrlListener;
    /**
     * 20 dp converted to pixels in init.
     */
    private int setImgTomagin;
    /**
     * The parser returns an empty Danmakus, so the overlay starts with no comments and every
     * comment comes from addDanMu.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {

        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Configures the comment engine: right-to-left scrolling comments are limited to 3 lines,
     * overlap is prevented for the scrolling and fixed-top types, duplicate merging is off, and
     * both scroll speed and text scale are 1.2. addDanMu depends on the danmakuContext created
     * here.
     */
    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        // The context is created even when the overlay view is missing, so addDanMu can still
        // build items and then return on the null-view check.
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (my_gsy_danmuku != null) {
            BaseDanmakuParser parser = getDefaultDanmakuParser();

            // Only prepared does any work. The view is started once preparation finishes, not
            // right after prepare is called.
            my_gsy_danmuku.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    my_gsy_danmuku.start();
                }
            });
            my_gsy_danmuku.prepare(parser, danmakuContext);
            my_gsy_danmuku.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Builds one right-to-left comment and schedules it 500 ms after the overlay's current time.
     * For example, a current time of 12000 ms gives 12500 ms, so the comment enters half a second
     * later. danmakuContext must already exist, which means initDanmaku has run.
     */
    public void addDanMu(boolean islive, String text) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || my_gsy_danmuku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 8;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = islive;
        danmaku.setTime(my_gsy_danmuku.getCurrentTime() + 500);
        // The 14 dp size is converted through activity, which init assigns.
        danmaku.textSize = ImageUtil.dp2px(activity, 14);
        danmaku.textColor = Color.WHITE;
        my_gsy_danmuku.addDanmaku(danmaku);
    }
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_jz_layout_std2;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        backButtonArea = new RectF(0, 0, ImageUtil.dp2px(activity, 58), ImageUtil.dp2px(activity, 48));
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException.
        activity = (Activity) context;

        setImgTomagin = ImageUtil.dp2px(context, 20);


        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        bottomProgressBar = findViewById(R.id.bottom_progressbar);
        titleTextView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        activity_videoinfolook_FrameLayout = findViewById(R.id.item_videotrytosee_layout_layout);
        posterImageView = findViewById(R.id.poster);
        tinyBackImageView = findViewById(R.id.back_tiny);
        batteryLevel = findViewById(R.id.battery_level);
        videoCurrentTime = findViewById(R.id.video_current_time);
        replayTextView = findViewById(R.id.replay_text);
        clarity = findViewById(R.id.clarity);
        total = findViewById(R.id.total);
        mRetryLayout = findViewById(R.id.retry_layout);
        sideMenuView = (ImageView) findViewById(R.id.my_jz_suo);
        changeSourceTextView = (TextView) findViewById(R.id.my_gsy_huanyuan);
        changeOptionTextView = (TextView) findViewById(R.id.my_gsy_xuanji);
        topRightImageView = (ImageView) findViewById(R.id.my_gsy_danmu);
        danmakuButton = (ImageView) findViewById(R.id.my_gsy_send_danmu);
        video_loading_error_layout = (RelativeLayout) findViewById(R.id.video_loading_error_layout);
        my_player_success_layout = (LinearLayout) findViewById(R.id.my_player_success_layout);
        trySeeOverlay = findViewById(R.id.video_retry_btn);
        my_gsy_danmuku = findViewById(R.id.my_gsy_danmuaku);
        trySeeOverlay.setOnClickListener(this);
        my_player_success_layout.setOnClickListener(this);
        sideMenuView.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);

        changeSourceTextView.setOnClickListener(this);
        changeOptionTextView.setOnClickListener(this);


        bottom_seek_progress = findViewById(R.id.bottom_seek_progress);

        posterImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tinyBackImageView.setOnClickListener(this);
        clarity.setOnClickListener(this);
        // Both flags are assigned just before the check, so init takes the danmaku setup branch.
        IS_local = false;
        isDanmu = true;
        if (!IS_local) {
            //弹幕
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "IS_local:" + IS_local + ",isDanmu:" + isDanmu);
            if (!isDanmu) {
                topRightImageView.setVisibility(GONE);
                my_gsy_danmuku.setVisibility(GONE);
                danmakuButton.setVisibility(GONE);


            } else {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "init danmu!");

                topRightImageView.setOnClickListener(this);
                danmakuButton.setOnClickListener(this);
                initDanmaku();
            }


        } else {
            settingButton.setImageResource(R.mipmap.ic_video_mnue);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.start) {
            clickStart();
        } else if (i == R.id.fullscreen) {
            toggleFullscreen();

        } else if (i == R.id.my_jz_suo) {
            // Locking starts the dismiss timer and hides the top and bottom bars and
            // trySeeBackView. Unlocking shows them again and swaps the lock icon back.
            isControlsLocked = !isControlsLocked;
            if (isControlsLocked) {
                startDismissControlViewTimer();
                sideMenuView.setImageResource(R.mipmap.ic_video_suo_close);
                setTopButtomShow(INVISIBLE);
                trySeeBackView.setVisibility(View.INVISIBLE);

            } else {
                trySeeBackView.setVisibility(View.VISIBLE);
                sideMenuView.setImageResource(R.mipmap.ic_video_suo_open);
                setTopButtomShow(VISIBLE);

            }

        } else if (i == R.id.my_gsy_setting) {
            if (uiCallback != null) {
                uiCallback.set();
            }

        } else if (i == R.id.change_video_scale) {
            // The scale menu opens only when the host is one of these two activity types; any
            // other host gets no response.
            if(activity instanceof VideoInfoLookActivity){
                ((VideoInfoLookActivity)activity).showPopupMenu(scaleButton);
            }else if(activity instanceof VideoLocalLookActivity){
                ((VideoLocalLookActivity)activity).showPopupMenu(scaleButton);
            }

        } else if (i == R.id.my_gsy_huanyuan) {
            if (uiCallback != null) {
                uiCallback.changeSource();
            }

        } else if (i == R.id.my_gsy_xuanji) {
            if (uiCallback != null) {
                uiCallback.changeOption();
            }

        } else if (i == R.id.poster) {
            if (!isEnableClick) {
                return;
            }
            // A missing data source, an empty URL map or a null current URL counts as no playable
            // URL: the listener is told and nothing starts.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                if (onErroUrlListener != null) {
                    onErroUrlListener.onErrorUrl();
                }
                return;
            } else if (state == Jzvd.STATE_NORMAL) {
                // Playback starts right away for local or local-to-HTTP URLs, on Wi-Fi, or once
                // the Wi-Fi warning has been shown. Otherwise the warning dialog appears.
                // clickStart uses the same gate.
                if (LocalUrlToHttpUrl || IS_local || JZUtils.isWifiConnected(getContext()) || WIFI_TIP_DIALOG_SHOWED) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onClick Poster--->startVideo!");
                    startVideo();
                } else {
                    showWifiDialog();
                }
            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                // After completion, a poster click toggles the controls instead of restarting.
                onClickUiToggle();
            }

        } else if (i == R.id.surface_container) {
            startDismissControlViewTimer();
        } else if (i == R.id.back) {
            backPress2();

        } else if (i == R.id.back_tiny) {
            clearFloatScreen();

        } else if (i == R.id.clarity) {
            // Builds the clarity list with one TextView per URL key. Each item's tag holds its
            // index in the data source.
            final LinearLayout clarityLayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jz_layout_clarity, null);
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position is saved in seekToInAdvance so the new source resumes
                    // from that point. The index is switched, the player re-prepared, the label
                    // updated, the items recoloured and the popup closed.
                    final int index = (int) v.getTag();
                    seekToInAdvance = getCurrentPositionWhenPlaying();

                    jzDataSource.currentUrlIndex = index;
                    onStatePreparingChangeUrl();
                    clarity.setText(jzDataSource.getCurrentKey().toString());
                    // The item whose index matches currentUrlIndex gets the highlight colour, and
                    // all other items are set to white.
                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        if (j == jzDataSource.currentUrlIndex) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            };
            //添加每个标清晰度
            for (int j = 0; j < jzDataSource.urlsMap.size(); j++) {
                String key = jzDataSource.getKeyFromDataSource(j);
                TextView itemView = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                itemView.setText(key);
                itemView.setTag(j);
                clarityLayout.addView(itemView, j);
                itemView.setOnClickListener(listener);
                if (j == jzDataSource.currentUrlIndex) {
                    itemView.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            //focus
            clarityPopWindow = new PopupWindow(clarityLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            clarityPopWindow.setContentView(clarityLayout);
            clarityPopWindow.showAsDropDown(clarity);
            // measure(0, 0) uses unspecified specs and gives the list its natural size. The popup
            // is shifted left and up by a third of the clarity label's size and made twice the
            // list's width; for a 90x45 px label the offsets are -30 and -15.
            clarityLayout.measure(0, 0);
            int offsetY = clarity.getMeasuredHeight() / 3;
            int offsetX = clarity.getMeasuredWidth() / 3;
            clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2.0f), clarityLayout.getMeasuredHeight());

        } else if (i == R.id.my_gsy_send_danmu) {
            // Dialog size: in fullscreen, the screen height minus the notch height; otherwise, the
            // screen width. Text sent from the dialog is added as a non-live comment.
            int dialoghefith = ScreenFullscreen ? ScreenSizeUtils.getInstance(activity).getScreenHeight() - Constant.GETNotchHeight(activity) : ScreenSizeUtils.getInstance(activity).getScreenWidth();
            SendDanMuDialog sendDanMuDialog = new SendDanMuDialog(activity, dialoghefith);
            sendDanMuDialog.setOnDanmuClick(new SendDanMuDialog.onDanmuClick() {
                @Override
                public void danmuClick(String text) {
                    addDanMu(false, text);
                }
            });

        } else if (i == R.id.my_gsy_danmu) {

            // Toggles the comment overlay and calls hide or show only when its visibility differs
            // from the new state. The icons are then updated to match.
            if (isDanmu) {
                //关闭弹幕
                isDanmu = false;
                if (my_gsy_danmuku.isShown()) {

                    my_gsy_danmuku.hide();
                }
            } else {

                isDanmu = true;

                if (!my_gsy_danmuku.isShown()) {
                    my_gsy_danmuku.show();

                }
            }
            setisDanmuIma(isDanmu);

        } else if (i == R.id.video_retry_btn) {
            // Retry order: with no URL the listener is notified; with no network a toast appears
            // (a plain Toast in fullscreen, MyToash otherwise); then the error layout is hidden
            // and the Wi-Fi gate is checked.
            if (currentUrl == null ) {
                if (onErroUrlListener != null) {
                    onErroUrlListener.onErrorUrl();
                }
                return;

            }else{
                if(!InternetUtils.internet(activity)){
                    if (ScreenFullscreen){
                        Toast.makeText(getContext(),getResources().getString(R.string.VideoRetry_no_net),Toast.LENGTH_SHORT).show();
                    }else{
                        MyToash.ToashError(activity,R.string.VideoRetry_no_net);
                    }
                    return;
                }

                video_loading_error_layout.setVisibility(GONE);
                if (!IS_local&&!LocalUrlToHttpUrl && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // Resuming from pause sets state directly and does not call onStatePlaying, so
                // uiCallback.onStatePlaying is not notified on this path.
                if (state == Jzvd.STATE_PAUSE) {
                    mediaInterface.start();
                    state = Jzvd.STATE_PLAYING;
                } else {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "videoReTry--->startVideo!");
                    startVideo();
                }
            }
        } else if (i == R.id.my_player_success_layout) {
            // Replay from the completion layout: seekToInAdvance is reset to 0 so playback starts
            // from the beginning.
            my_player_success_layout.setVisibility(GONE);
            seekToInAdvance = 0;
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "PlaySuccess--->startVideo!");
            startVideo();

        }
    }

    /**
     * Receives the state, setting, source and episode events forwarded by this view.
     */
    public void setJzvdStdSetInterface(JzvdStdSetInterface uiCallback) {

        this.uiCallback = uiCallback;
    }

    /**
     * Sets up local playback: marks the view as fullscreen through its flags without calling
     * setScreenFullscreen, hides the comment, fullscreen and try-see controls, and adjusts
     * margins. The casts require the title's parent to be a LinearLayout and the top bar's parent
     * to be a RelativeLayout.
     */
    public void setLocalUIGone() {

        loadingProgressBarLayout.setVisibility(GONE);

        backButton.setVisibility(VISIBLE);
        danmakuButton.setVisibility(GONE);
        topRightImageView.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        screen = Jzvd.SCREEN_FULLSCREEN;
        ScreenFullscreen = true;
        findViewById(R.id.item_videotrytosee_layout_layout).setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
        layoutParams.leftMargin = ImageUtil.dp2px(activity, 10);
        titleTextView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams2.leftMargin = ImageUtil.dp2px(activity, 20);
        topContainer.setLayoutParams(layoutParams2);

    }

    @Override
    public void clickStart() {
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            if (onErroUrlListener != null) {
                onErroUrlListener.onErrorUrl();
            }
            return;
        } else if (state == Jzvd.STATE_NORMAL) {

            if (LocalUrlToHttpUrl || IS_local || JZUtils.isWifiConnected(getContext()) || WIFI_TIP_DIALOG_SHOWED) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "StartNormal--->startVideo!");
                startVideo();
            } else {
                showWifiDialog();
            }
        } else if (state == Jzvd.STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == Jzvd.STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startAutoComplete--->startVideo!");
            startVideo();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onStatePause!");
        if (uiCallback != null) {
            uiCallback.onStatePause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        if (uiCallback != null) {
            uiCallback.onStatePlaying();
        }
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
        if (uiCallback != null) {
            uiCallback.onStatePreparingPlaying();
        }

    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // A progress of 0 leaves the bottom bar at its last value. The buffer value below is
        // handled the same way.
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) {
            bottomProgressBar.setSecondaryProgress(bufferProgress);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

    }

    @Override
    public void onCompletion() {
        // Stops timers and gesture dialogs and releases the player before calling
        // onStateAutoComplete. super.onCompletion is not called.
        Runtime.getRuntime().gc();  //释放不再使用的内存。
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        mediaInterface.release();
        onStateAutoComplete();
        if (baseVideo != null) {
            // With no next chapter on a network video, keep-screen-on is cleared. In fullscreen,
            // the view then leaves the floating screen if CONTAINER_LIST is empty and otherwise
            // returns to the normal completion layout.
            if (!IS_local && baseVideo.next_chapter == 0) {
                JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (screen == Jzvd.SCREEN_FULLSCREEN) {
                    if (CONTAINER_LIST.size() == 0) {
                        clearFloatScreen();
                    } else {
                        gotoNormalCompletion();
                    }
                }
            }
        }


    }

    /**
     * 播放完成：有下一集时交给回调处理，否则更新ui
     */
    @Override
    public void onStateAutoComplete() {
        // A nonzero next_chapter on a network video hands completion entirely to the callback,
        // which moves to the next episode. Otherwise the controls and the replay layout are shown
        // and the bottom progress bar is hidden.
        if (!IS_local && baseVideo != null && baseVideo.next_chapter != 0) {
            //跳转下一集
            if (uiCallback != null) {
                uiCallback.onStateAutoComplete();
            }
        } else {


            setTopButtomShow(View.VISIBLE);

            bottomProgressBar.setVisibility(View.INVISIBLE);

            my_player_success_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // Falls back once from a local-to-HTTP URL to videoInfoBeen's resource_url, using the
        // JZMediaAliyun engine and a title of the video name, three spaces and the chapter title.
        // The flag is cleared first, so a second error does not retry again. videoInfoBeen and its
        // info must be set.
        if (LocalUrlToHttpUrl) {
            LocalUrlToHttpUrl = false;
            setUp(videoInfoBeen.info.resource_url, videoInfoBeen.info.getVideo_name() + "   " + videoInfoBeen.info.chapter_title, ScreenFullscreen ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
            if (!TextUtils.isEmpty(currentUrl)) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onStateError--->startVideo!");
                startVideo();
            }
        }

    }

    @Override
    public void setBatteryLevel() {
        // Maps the cached percentage to six icon buckets; for example, 37 falls in 15 to 39 and
        // shows the level_30 drawable. Values outside 0 to 100 change nothing.
        if (LAST_GET_BATTERYLEVEL_PERCENT < 15) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_10);
        } else if (LAST_GET_BATTERYLEVEL_PERCENT >= 15 && LAST_GET_BATTERYLEVEL_PERCENT < 40) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_30);
        } else if (LAST_GET_BATTERYLEVEL_PERCENT >= 40 && LAST_GET_BATTERYLEVEL_PERCENT < 60) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_50);
        } else if (LAST_GET_BATTERYLEVEL_PERCENT >= 60 && LAST_GET_BATTERYLEVEL_PERCENT < 80) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_70);
        } else if (LAST_GET_BATTERYLEVEL_PERCENT >= 80 && LAST_GET_BATTERYLEVEL_PERCENT < 95) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_90);
        } else if (LAST_GET_BATTERYLEVEL_PERCENT >= 95 && LAST_GET_BATTERYLEVEL_PERCENT <= 100) {
            batteryLevel.setBackgroundResource(R.drawable.jz_battery_level_100);
        }
    }

    @Override
    public void setSystemTimeAndBattery() {
        super.setSystemTimeAndBattery();
        // Queries the battery at most once every 30 seconds and otherwise redraws from the cache.
        // On a query the icon is updated when the broadcast reaches the receiver;
        // ACTION_BATTERY_CHANGED is sticky, so the current value is delivered on registration.
        if ( System.currentTimeMillis()-LAST_GET_BATTERYLEVEL_TIME >30*1000) {
            //30秒取一次电量
            LAST_GET_BATTERYLEVEL_TIME = System.currentTimeMillis();
            getContext().registerReceiver(battertReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }else{
            setBatteryLevel();
        }

    }

    private BroadcastReceiver battertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                // The percentage uses integer division: level 57 with scale 100 gives 57. Missing
                // extras default to scale 100 and level 0, which gives 0.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                LAST_GET_BATTERYLEVEL_PERCENT=level*100/scale;
                setBatteryLevel();

                // The receiver is unregistered after one reading, so each registration yields one
                // update. An unregister failure is only printed.
                try {
                    getContext().unregisterReceiver(battertReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void setScreenNormal() {
        // Normal-screen layout: the title is hidden, the bars get 10 dp padding and the send
        // button a 15 dp right margin. The fullscreen flag is cleared and reported, controls are
        // unlocked, and on network videos the episode and source buttons are hidden.
        super.setScreenNormal();

        titleTextView.setVisibility(View.INVISIBLE);

        bottomContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 10), 0);
        topContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 10), 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) danmakuButton.getLayoutParams();
        layoutParams.rightMargin = ImageUtil.dp2px(activity, 15);
        danmakuButton.setLayoutParams(layoutParams);
        ScreenFullscreen = false;
        if (uiCallback != null) {
            uiCallback.setScreenFullscreen(ScreenFullscreen);
        }
        isControlsLocked = false;
        sideMenuView.setVisibility(View.INVISIBLE);
        trySeeBackView.setVisibility(View.VISIBLE);
        if (!IS_local) {
            LinearLayout.LayoutParams setparams = (LinearLayout.LayoutParams) settingButton.getLayoutParams();
            setparams.topMargin = 0;
            settingButton.setLayoutParams(setparams);
            settingButton.setImageResource(R.mipmap.ic_video_mnue);
            if (changeOptionTextView.getVisibility() == VISIBLE)

                changeOptionTextView.setVisibility(GONE);
            if (changeSourceTextView.getVisibility() == VISIBLE)

                changeSourceTextView.setVisibility(GONE);
        }

    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();

        bottomContainer.setPadding(ImageUtil.dp2px(activity, 30), 0, ImageUtil.dp2px(activity, 30), 0);

        titleTextView.setVisibility(View.VISIBLE);

        ScreenFullscreen = true;
        if (uiCallback != null) {
            uiCallback.setScreenFullscreen(ScreenFullscreen);
        }
        sideMenuView.setVisibility(View.VISIBLE);
        if (!IS_local) {

            topContainer.setPadding(ImageUtil.dp2px(activity, 30), 0, ImageUtil.dp2px(activity, 30), 0);
            RelativeLayout.LayoutParams danmulayoutParams = (RelativeLayout.LayoutParams) danmakuButton.getLayoutParams();
            danmulayoutParams.rightMargin = ImageUtil.dp2px(activity, 30);
            danmakuButton.setLayoutParams(danmulayoutParams);
            settingButton.setImageResource(R.mipmap.ic_video_mnue);
            if (videoInfoBeen != null && videoInfoBeen.info != null) {
                if (videoInfoBeen.info.videos.size() > 1)
                    changeOptionTextView.setVisibility(View.VISIBLE);
                if (videoInfoBeen.info.source.size() > 1)
                    changeSourceTextView.setVisibility(View.VISIBLE);

            }

        } else {

            topContainer.setPadding(ImageUtil.dp2px(activity, 10), 0, ImageUtil.dp2px(activity, 30), 0);


        }
    }

    @Override
    public void startVideo() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startVideo----->start!");
        super.startVideo();
        // Keeps the parent's audioService in the public audioManager field once the parent has
        // started the video.
        audioManager = audioService;
    }


    /**
     * Stores the info and sets isAdOrTrySee. An ad counts when the first advert has a nonzero
     * ad_type, and try-see counts when probation is 1. For example, no adverts with probation 1
     * gives true. The argument must not be null.
     */
    public void setVideo(VideoInfoBeen videoInfoBeen) {
        this.videoInfoBeen = videoInfoBeen;
        boolean hasAd = videoInfoBeen.advert != null
                && !videoInfoBeen.advert.isEmpty()
                && videoInfoBeen.advert.get(0).ad_type != 0;

        boolean isTrySee = videoInfoBeen.purchase_info != null
                && videoInfoBeen.purchase_info.probation == 1;

        isAdOrTrySee = hasAd || isTrySee;
    }
    /**
     * onCompletion and onStateAutoComplete read next_chapter from this value.
     */
    public void setVideo(BaseVideo baseVideo) {
        this.baseVideo = baseVideo;
    }

    /**
     * Sets the send button's visibility and the toggle icon, then slides the send button in from
     * the right or out to the right. Visibility changes before the animation starts.
     */
    public void setisDanmuIma(boolean isdanmu) {
        if (isdanmu) {
            danmakuButton.setVisibility(VISIBLE);
            topRightImageView.setImageResource(R.mipmap.img_danmu_show);

        } else {
            danmakuButton.setVisibility(INVISIBLE);
            topRightImageView.setImageResource(R.mipmap.img_danmu_not_show);
        }
        if (isdanmu) {
            Animation addanimation = AnimationUtils.loadAnimation(activity, R.anim.translate_dialog_in_right);
            danmakuButton.startAnimation(addanimation);
        } else {

            Animation hideanimation = AnimationUtils.loadAnimation(activity, R.anim.translate_dialog_out_right);
            danmakuButton.startAnimation(hideanimation);
        }

    }

    /**
     * The listener is called from the poster, start and retry branches when no playable URL
     * exists.
     */
    public void setOnErroUrlListener(onErroUrlListener onErroUrlListener) {
        this.onErroUrlListener = onErroUrlListener;
    }

    public interface onErroUrlListener {
        void onErrorUrl();
    }
}
