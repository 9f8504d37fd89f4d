package com.ixnevo.shipin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.castScreen.callback.ControlCallback;
import com.ixnevo.shipin.castScreen.entity.ClingDevice;
import com.ixnevo.shipin.castScreen.listener.OnCheckDeviceListener;
import com.ixnevo.shipin.castScreen.manager.DeviceManager;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.IntoTouping;
import com.ixnevo.shipin.eventbus.RefarshVideoInfo;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshVideoInfo;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.JzvdStdSetInterface;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoInfo;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.model.VideoInfoMenuDialogSpeed;
import com.ixnevo.shipin.model.VideoSource;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.dialog.BaseMenuInfoDialog;
import com.ixnevo.shipin.ui.dialog.VideoBuyPopWindow;
import com.ixnevo.shipin.ui.dialog.VideoFindDeviceDialogFragment;
import com.ixnevo.shipin.ui.dialog.VideoInfoButtomDialog;
import com.ixnevo.shipin.ui.dialog.VideoInfoMenuDialog;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.jzvideo.JZMediaAliyun;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.UserUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video page: loads the video (/video/info), plays the chosen chapter, and offers the player menu,
 * episodes, sources, the info sheet, guess-you-like, comments and casting. A trial video stops at
 * the end of its trial and asks for a purchase. What was watched is reported to the watch log.
 */
public class VideoInfoLookActivity extends BaseActivity {

    private static final String TAG = VideoInfoLookActivity.class.getSimpleName();

    // Speed picked in the player menu, kept for the next time the menu opens.
    public VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed;

    private MyJzvdStd jzVideo;
    private TextView nameText, desText, trySeeText, favText, commentText, episodesText, sourceText;

    private BaseVideo baseVideo;
    private VideoInfoBeen videoInfoBeen;
    // Network address of the playing chapter and source (also what is cast).
    private String playUrl;
    // Video and chapter being played, and the last position reported by the player in ms.
    private long playingVideoId, playingChapterId;
    private long lastPlayTime;
    private long reportedChapterId, reportedPlayTime = -1;
    private boolean trySeeEnded;
    private VideoInfoButtomDialog guessDialog;

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.activity_video_info_look;
    }

    @Override
    public void initView() {
        baseVideo = (BaseVideo) intent.getSerializableExtra("baseVideo");
        if (baseVideo == null) {
            // Banners and ads open the page with the id only.
            baseVideo = new BaseVideo();
            String videoId = intent.getStringExtra("video_id");
            try {
                baseVideo.video_id = Long.parseLong(videoId);
            } catch (Exception e) {
                baseVideo.video_id = intent.getLongExtra("video_id", 0);
            }
        }
        jzVideo = findViewById(R.id.activity_video_info_player);
        nameText = findViewById(R.id.activity_video_info_name);
        desText = findViewById(R.id.activity_video_info_des);
        trySeeText = findViewById(R.id.activity_video_info_trysee);
        favText = findViewById(R.id.activity_video_info_fav);
        commentText = findViewById(R.id.activity_video_info_comment);
        episodesText = findViewById(R.id.activity_video_info_episodes);
        sourceText = findViewById(R.id.activity_video_info_source);

        ViewGroup.LayoutParams params = jzVideo.getLayoutParams();
        params.height = Constant.getVideoHeight(activity);
        jzVideo.setLayoutParams(params);
        // The menu's volume slider works before the first start too.
        jzVideo.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        jzVideo.setJzvdStdSetInterface(uiCallback);
        jzVideo.setOnErroUrlListener(new MyJzvdStd.onErroUrlListener() {
            @Override
            public void onErrorUrl() {
                if (isBuyRequired()) {
                    showBuy();
                } else if (videoInfoBeen != null) {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.video_page_no_url));
                }
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfoBeen == null || videoInfoBeen.info == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.activity_video_info_intro || id == R.id.activity_video_info_intro_layout) {
                    new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 0, videoInfoBeen.info.video_name).show();
                } else if (id == R.id.activity_video_info_episodes_layout) {
                    new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 1, LanguageUtil.getString(activity, R.string.video_page_episodes)).show();
                } else if (id == R.id.activity_video_info_source_layout) {
                    new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 3, LanguageUtil.getString(activity, R.string.video_page_sources)).show();
                } else if (id == R.id.activity_video_info_guess) {
                    showGuessLike();
                } else if (id == R.id.activity_video_info_comment) {
                    Intent comment = new Intent(activity, CommentActivity.class);
                    comment.putExtra("video_id", baseVideo.video_id);
                    comment.putExtra("chapter_id", playingChapterId);
                    comment.putExtra("total_count", videoInfoBeen.info.total_comment);
                    startActivityForResult(comment, 111);
                } else if (id == R.id.activity_video_info_fav) {
                    toggleFav();
                }
            }
        };
        findViewById(R.id.activity_video_info_intro_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_video_info_intro).setOnClickListener(clickListener);
        findViewById(R.id.activity_video_info_episodes_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_video_info_source_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_video_info_guess).setOnClickListener(clickListener);
        commentText.setOnClickListener(clickListener);
        favText.setOnClickListener(clickListener);
        commentText.setText(String.format(LanguageUtil.getString(activity, R.string.video_page_comments), 0));
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("video_id", baseVideo.video_id);
        if (baseVideo.chapter_id != 0) {
            readerParams.putExtraParams("chapter_id", baseVideo.chapter_id);
        }
        // the source picked on the page stays for the next chapter
        if (baseVideo.source_id != 0) {
            readerParams.putExtraParams("source_id", baseVideo.source_id);
        }
        httpUtils.sendRequestRequestParams("/video/info", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initInfo:" + json);
        VideoInfoBeen been = gson.fromJson(json, VideoInfoBeen.class);
        if (been == null || been.info == null) {
            return;
        }
        videoInfoBeen = been;
        VideoInfo info = been.info;
        // The page keeps the chapter the server plays, and stores the video so the download menu
        // finds it (its download counts are kept).
        BaseVideo stored = ObjectBoxUtils.getBaseVideo(info.video_id);
        if (stored != null) {
            baseVideo.down_chapters = stored.down_chapters;
            baseVideo.IsDown = stored.IsDown;
            baseVideo.downStartTime = stored.downStartTime;
            baseVideo.Chapter_text = stored.Chapter_text;
        }
        baseVideo.video_id = info.video_id;
        if (info.play_chapter_id != 0) {
            baseVideo.chapter_id = info.play_chapter_id;
        }
        baseVideo.next_chapter = info.next_chapter;
        baseVideo.video_name = info.video_name;
        baseVideo.cover = info.cover;
        baseVideo.horizontal_cover = info.horizontal_cover;
        baseVideo.resource_url = info.resource_url;
        baseVideo.type = info.type;
        baseVideo.video_remarks = info.video_remarks;
        if (info.videos != null) {
            baseVideo.total_chapter = info.videos.size();
        }
        if (info.source != null) {
            for (VideoSource source : info.source) {
                if (source.checked == 1) {
                    baseVideo.source_id = source.source_id;
                }
            }
        }
        ObjectBoxUtils.addData(baseVideo, BaseVideo.class);

        nameText.setText(info.video_name);
        StringBuilder des = new StringBuilder();
        for (String part : new String[]{info.year, info.area, info.cats}) {
            if (!TextUtils.isEmpty(part)) {
                des.append(des.length() == 0 ? "" : " · ").append(part);
            }
        }
        desText.setText(des.toString());
        episodesText.setText(String.format(LanguageUtil.getString(activity, R.string.video_page_episode_count),
                info.chapter_title == null ? "" : info.chapter_title, info.videos == null ? 0 : info.videos.size()));
        sourceText.setText(checkedSourceName());
        setIS_Fav(info.is_fav == 1);
        setCommentCount();

        jzVideo.setVideo(been);
        jzVideo.setVideo(baseVideo);
        setTrySee();
        setUpPlayer(info.last_play_time * 1000L);
    }

    /**
     * Sets the player up for the loaded chapter, from the downloaded file when there is one, and
     * starts it (with the mobile-data prompt when not on Wi-Fi).
     */
    private void setUpPlayer(long seekTo) {
        // What was watched of the previous chapter is reported first.
        addWatchLog();
        VideoInfo info = videoInfoBeen.info;
        playingVideoId = baseVideo.video_id;
        playingChapterId = baseVideo.chapter_id;
        lastPlayTime = 0;
        trySeeEnded = false;
        playUrl = info.resource_url;
        String url = isBuyRequired() ? null : playUrl;
        jzVideo.LocalUrlToHttpUrl = false;
        if (url != null) {
            List<VideoChapter> chapters = ObjectBoxUtils.getVideoChapterMovie(baseVideo.video_id, playingChapterId);
            if (chapters != null) {
                for (VideoChapter chapter : chapters) {
                    if (chapter.downStatus == 4 && !TextUtils.isEmpty(chapter.resource_local) && new File(chapter.resource_local).exists()) {
                        url = chapter.resource_local;
                        jzVideo.LocalUrlToHttpUrl = true;
                    }
                }
            }
        }
        if (jzVideo.state != Jzvd.STATE_IDLE && jzVideo.state != Jzvd.STATE_NORMAL) {
            jzVideo.reset();
        }
        jzVideo.setUp(url, info.video_name + "   " + (info.chapter_title == null ? "" : info.chapter_title),
                jzVideo.ScreenFullscreen ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
        jzVideo.seekToInAdvance = seekTo;
        jzVideo.clickStart();
    }

    private String checkedSourceName() {
        if (videoInfoBeen.info.source != null) {
            for (VideoSource source : videoInfoBeen.info.source) {
                if (source.checked == 1 && source.name != null) {
                    return source.name;
                }
            }
        }
        return "";
    }

    private void setCommentCount() {
        int count = videoInfoBeen == null || videoInfoBeen.info == null ? 0 : videoInfoBeen.info.total_comment;
        commentText.setText(String.format(LanguageUtil.getString(activity, R.string.video_page_comments), count));
    }

    // probation 1: a trial of probation_time seconds; 3: no trial, the video must be bought.
    private boolean isTrySee() {
        return videoInfoBeen != null && videoInfoBeen.purchase_info != null
                && videoInfoBeen.purchase_info.probation == 1;
    }

    private boolean isBuyRequired() {
        return videoInfoBeen != null && videoInfoBeen.purchase_info != null
                && videoInfoBeen.purchase_info.probation == 3;
    }

    private void setTrySee() {
        if (isTrySee()) {
            trySeeText.setVisibility(View.VISIBLE);
            trySeeText.setText(!TextUtils.isEmpty(videoInfoBeen.purchase_info.probation_title) ? videoInfoBeen.purchase_info.probation_title
                    : String.format(LanguageUtil.getString(activity, R.string.video_page_trysee), videoInfoBeen.purchase_info.probation_time));
        } else if (isBuyRequired()) {
            trySeeText.setVisibility(View.VISIBLE);
            trySeeText.setText(LanguageUtil.getString(activity, R.string.video_page_no_trysee));
        } else {
            trySeeText.setVisibility(View.GONE);
        }
    }

    // The trial is used up: playback stops and the purchase prompt opens.
    private void endTrySee() {
        trySeeEnded = true;
        if (jzVideo.state == Jzvd.STATE_PLAYING) {
            jzVideo.clickStart();
        }
        trySeeText.setText(LanguageUtil.getString(activity, R.string.video_page_trysee_end));
        showBuy();
    }

    private void showBuy() {
        new VideoBuyPopWindow(activity, baseVideo.video_id, new VideoBuyPopWindow.VideoBuySuccess() {
            @Override
            public void BuySuccess() {
                initData();
            }
        });
    }

    // The player's menus: sized from the screen width on the normal screen, landscape in fullscreen.
    private void showMenu(int type, String title) {
        if (jzVideo.ScreenFullscreen) {
            new VideoInfoMenuDialog(activity, jzVideo, baseVideo, videoInfoBeen, type, title).show();
        } else {
            new BaseMenuInfoDialog(activity, jzVideo, baseVideo, videoInfoBeen, type, title).show();
        }
    }

    private JzvdStdSetInterface uiCallback = new JzvdStdSetInterface() {
        @Override
        public void set() {
            showMenu(0, baseVideo.video_name);
        }

        @Override
        public void changeSource() {
            if (videoInfoBeen != null) {
                showMenu(2, LanguageUtil.getString(activity, R.string.video_page_sources));
            }
        }

        @Override
        public void changeOption() {
            if (videoInfoBeen != null) {
                showMenu(1, LanguageUtil.getString(activity, R.string.video_page_episodes));
            }
        }

        @Override
        public void jzvdUiINVISIBLE(boolean visible) {
        }

        @Override
        public void onStatePause() {
            addWatchLog();
        }

        @Override
        public void onStatePlaying() {
            if (trySeeEnded) {
                endTrySee();
                return;
            }
            // A new chapter or source plays at the speed picked in the menu.
            if (videoInfoMenuDialogSpeed != null && jzVideo.mediaInterface != null) {
                jzVideo.mediaInterface.setSpeed(videoInfoMenuDialogSpeed.Speed);
            }
        }

        @Override
        public void onStatePreparingPlaying() {
        }

        @Override
        public void onStateAutoComplete() {
            // Next episode.
            baseVideo.chapter_id = baseVideo.next_chapter;
            initData();
        }

        @Override
        public void setScreenFullscreen(boolean fullscreen) {
        }

        @Override
        public void progrssTime(long time) {
            lastPlayTime = time;
            if (isTrySee() && !trySeeEnded && time >= videoInfoBeen.purchase_info.probation_time * 1000L) {
                endTrySee();
            }
        }
    };

    /**
     * Reports the playing chapter and position (seconds) to the watch log, once per position.
     * Only a signed-in user has a watch log.
     */
    private void addWatchLog() {
        if (playingChapterId == 0 || lastPlayTime <= 0 || !UserUtils.isLogin(activity)) {
            return;
        }
        long playTime = lastPlayTime / 1000;
        if (playingChapterId == reportedChapterId && playTime == reportedPlayTime) {
            return;
        }
        reportedChapterId = playingChapterId;
        reportedPlayTime = playTime;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("video_id", playingVideoId);
        params.putExtraParams("chapter_id", playingChapterId);
        params.putExtraParams("play_time", playTime);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/add-watch-log", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The history list reloads.
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    private void toggleFav() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("video_id", baseVideo.video_id);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/fav", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    int status = new JSONObject(response).getInt("status");
                    setIS_Fav(status == 1);
                    EventBus.getDefault().post(new RefreshMine());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Shows the favourite state on the page (the player menu calls this after /user/fav).
     */
    public void setIS_Fav(boolean isFav) {
        if (videoInfoBeen != null && videoInfoBeen.info != null) {
            videoInfoBeen.info.is_fav = isFav ? 1 : 0;
        }
        favText.setText(isFav ? R.string.video_page_fav_yes : R.string.video_page_fav);
    }

    /**
     * Cast button: picks a TV (a side panel in fullscreen, a bottom sheet otherwise); the picked
     * TV is sent the playing chapter's address.
     */
    public void setDeviceDialog() {
        OnCheckDeviceListener onCheckDeviceListener = new OnCheckDeviceListener() {
            @Override
            public void onCheck() {
                castToDevice();
            }
        };
        if (jzVideo.ScreenFullscreen) {
            VideoInfoMenuDialog dialog = new VideoInfoMenuDialog(activity, jzVideo, baseVideo, videoInfoBeen, 3, baseVideo.video_name);
            dialog.setOnCheckDeviceListener(onCheckDeviceListener);
            dialog.show();
        } else {
            VideoFindDeviceDialogFragment dialogFragment = new VideoFindDeviceDialogFragment();
            dialogFragment.setOnCheckDevice(onCheckDeviceListener);
            dialogFragment.show(getSupportFragmentManager(), "VideoFindDeviceDialogFragment");
        }
    }

    private void castToDevice() {
        ClingDevice device = DeviceManager.getInstance().getCurrClingDevice();
        if (device == null || TextUtils.isEmpty(playUrl)) {
            return;
        }
        // Casting plays the whole video, so a trial or unbought video asks for the purchase.
        if (isTrySee() || isBuyRequired()) {
            showBuy();
            return;
        }
        final String name = device.getDevice().getDetails().getFriendlyName();
        DeviceManager.getInstance().playNew(playUrl, new ControlCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (jzVideo.state == Jzvd.STATE_PLAYING) {
                            jzVideo.clickStart();
                        }
                        MyToash.ToashSuccess(activity, String.format(LanguageUtil.getString(activity, R.string.video_page_cast_success), name));
                    }
                });
            }

            @Override
            public void onError(int errorCode, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToash.ToashError(activity, String.format(LanguageUtil.getString(activity, R.string.video_page_cast_failed), msg));
                    }
                });
            }
        });
    }

    /**
     * Picture scale menu of the player.
     */
    public void showPopupMenu(View view) {
        showScaleMenu(activity, view);
    }

    static void showScaleMenu(Activity activity, View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenu().add(0, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER, 0, R.string.video_page_scale_adapter);
        popupMenu.getMenu().add(0, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT, 1, R.string.video_page_scale_fill);
        popupMenu.getMenu().add(0, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP, 2, R.string.video_page_scale_crop);
        popupMenu.getMenu().add(0, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL, 3, R.string.video_page_scale_original);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Jzvd.setVideoImageDisplayType(item.getItemId());
                return true;
            }
        });
        popupMenu.show();
    }

    private void showGuessLike() {
        if (videoInfoBeen.guess_like == null) {
            return;
        }
        guessDialog = new VideoInfoButtomDialog(new SCOnItemClickListener<BaseVideo>() {
            @Override
            public void OnItemClickListener(int row, int position, BaseVideo video) {
                openVideo(video);
            }

            @Override
            public void OnItemLongClickListener(int row, int position, BaseVideo video) {
                openVideo(video);
            }
        }, activity, baseVideo, videoInfoBeen, 2, LanguageUtil.getString(activity, R.string.video_page_guess));
        guessDialog.show();
    }

    // A guess-you-like card switches the page to that video.
    private void openVideo(BaseVideo video) {
        if (guessDialog != null) {
            guessDialog.dismiss();
        }
        baseVideo = video;
        baseVideo.chapter_id = 0;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefarshVideoInfo refarshVideoInfo) {
        if (videoInfoBeen == null || refarshVideoInfo.baseVideo == null || refarshVideoInfo.baseVideo.video_id != baseVideo.video_id) {
            return;
        }
        if (refarshVideoInfo.videoSource != null) {
            // Another source of the same chapter: it goes on from the same position.
            VideoSource videoSource = refarshVideoInfo.videoSource;
            for (VideoSource source : videoInfoBeen.info.source) {
                source.checked = source.source_id == videoSource.source_id ? 1 : 2;
            }
            videoInfoBeen.info.resource_url = videoSource.resource_url;
            sourceText.setText(videoSource.name);
            long position = jzVideo.getCurrentPositionWhenPlaying();
            setUpPlayer(position > 0 ? position : lastPlayTime);
        } else if (refarshVideoInfo.baseVideo.chapter_id != playingChapterId) {
            // Another episode: its page is loaded.
            baseVideo.chapter_id = refarshVideoInfo.baseVideo.chapter_id;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshVideoInfo refreshVideoInfo) {
        if (refreshVideoInfo.comment != null) {
            if (videoInfoBeen != null && videoInfoBeen.info != null) {
                videoInfoBeen.info.total_comment++;
                setCommentCount();
            }
        } else if (refreshVideoInfo.isRefresh) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(IntoTouping intoTouping) {
        Toast.makeText(activity, LanguageUtil.getString(activity, R.string.video_page_cast_tips), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment list returns its count.
        if (resultCode == 111 && data != null && videoInfoBeen != null && videoInfoBeen.info != null) {
            videoInfoBeen.info.total_comment = data.getIntExtra("total_count", videoInfoBeen.info.total_comment);
            setCommentCount();
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        addWatchLog();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!trySeeEnded) {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Reports before the page starts finishing: HttpUtils drops requests from a finishing activity,
     * so the report in onPause would be lost on leaving the page.
     */
    @Override
    public void finish() {
        addWatchLog();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
