/*
 * Builds the landscape player's side menu, whose content depends on option: -1 and 0 give a
 * settings panel (volume, brightness, speed, share, favorite, download, cast), 1 the episode grid,
 * 2 the source list, 3 the cast device picker and 4 the download manager. initView sizes the
 * window and fills the chosen panel. onViewClicked opens another dialog, sends the favorite
 * request through initData and initInfo, or starts a download. A download first fills
 * videoChaptersDown; downStart joins those chapter ids and downStartHttp posts them with a
 * DownloadResponseListener, which later reads this dialog's package-private fields back. EventBus
 * subscriptions last from show until onStop and keep chapter download states and the device list
 * current.
 */
package com.ixnevo.shipin.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseDialog;
import com.ixnevo.shipin.castScreen.entity.ClingDevice;
import com.ixnevo.shipin.castScreen.event.DeviceEvent;
import com.ixnevo.shipin.castScreen.listener.OnCheckDeviceListener;
import com.ixnevo.shipin.castScreen.manager.DeviceManager;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.DownloadVideoFragmentEvenbus;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.eventbus.IntoTouping;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.GetVideoChapterList;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.model.VideoInfoMenuDialogSpeed;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.activity.VideoLocalLookActivity;
import com.ixnevo.shipin.ui.adapter.VideoFindDeviceAdapter;
import com.ixnevo.shipin.ui.adapter.VideoInfoMenuDialogSpeedAdapter;
import com.ixnevo.shipin.ui.adapter.VideoInfoOptionIAdapter;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.LoadingView;
import com.ixnevo.shipin.ui.view.jzvideo.JZUtils;
import com.ixnevo.shipin.ui.view.jzvideo.MyJzvdStd;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.InternetUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class VideoInfoMenuDialog extends BaseDialog {
    private static final String TAG = VideoInfoMenuDialog.class.getSimpleName();

    /**
     * Player whose audio manager and media interface the settings panel drives; options -1 and 0
     * read it without a null check.
     */
    private MyJzvdStd jzVideo;
    /**
     * Set only by the six-argument constructor; setIS_Fav mirrors every favorite change onto it.
     */
    private VideoInfoLookActivity infoLookActivity;
    /**
     * Package-private so DownloadResponseListener can update its download count, start time and
     * IsDown flag and save it when a reply arrives.
     */
    BaseVideo baseVideo;
    /**
     * Server detail for the video; its info carries the episodes, sources and the is_down and
     * is_fav flags read by this menu.
     */
    private VideoInfoBeen videoInfoBeen;

    @BindView(R.id.dialog_videoinfo_menu_TOP_view)
    View dialog_videoinfo_menu_TOP_view;

    @BindView(R.id.dialog_videoinfo_menu_down)
    LinearLayout dialogVideoinfoMenuDown;
    @BindView(R.id.dialog_videoinfo_menu_voice)
    SeekBar dialogVideoinfoMenuVoice;
    @BindView(R.id.dialog_videoinfo_menu_light)
    SeekBar dialogVideoinfoMenuLight;
    @BindView(R.id.dialog_videoinfo_menu_share)
    LinearLayout dialogVideoinfoMenuShare;
    @BindView(R.id.dialog_videoinfo_menu_toupin)
    LinearLayout dialogVideoinfoMenuToupin;
    @BindView(R.id.dialog_videoinfo_menu_speed)
    GridView dialogVideoinfoMenuSpeed;
    @BindView(R.id.dialog_videoinfo_menu_shoucan)
    LinearLayout dialogVideoinfoMenuShoucan;

    @BindView(R.id.dialog_videoinfo_menu_down_img)
    ImageView dialog_videoinfo_menu_down_img;
    @BindView(R.id.dialog_videoinfo_menu_shoucan_img)
    ImageView dialog_videoinfo_menu_shoucan_img;
    @BindView(R.id.dialog_videoinfo_menu_shoucang_tv)
    TextView dialog_videoinfo_menu_shoucang_tv;
    @BindView(R.id.dialog_videoinfo_menu)
    View dialog_videoinfo_menu;
    @BindView(R.id.dialog_videoinfo_RecyclerView)
    SCRecyclerView dialog_videoinfo_RecyclerView;
    /**
     * Bound to the dialog_videoinfo_menu_layout panel; option 4 stretches it to the window's width
     * and full height and paints the menu colour on it.
     */
    @BindView(R.id.dialog_videoinfo_menu_layout)
    View dialog_videoinfo_buttom_layout;
    /**
     * Area around the panel: a click on it dismisses the dialog, and DownloadResponseListener
     * anchors the purchase window on it.
     */
    @BindView(R.id.dialog_videoinfo_menu_layout_l)
    View dialog_videoinfo_menu_layout_l;

    @BindView(R.id.dialog_select_device)
    TextView dialog_select_device;

    //下载界面用到的
    @BindView(R.id.dialog_videoinfo_bottom_down_layout)
    LinearLayout dialog_videoinfo_bottom_down_layout;
    /**
     * In the order listed, index 0 is the look-down label and index 1 the free-space text that
     * setDownLayout fills.
     */
    @BindViews({R.id.dialog_videoinfo_bottom_look_down_tv, R.id.dialog_videoinfo_bottom_down_ram_tv})
    List<TextView> bottomDownTexts;
    /**
     * Download-all button; DownloadResponseListener greys it and turns off clicks once
     * down_chapters reaches the number of chapters.
     */
    @BindView(R.id.dialog_videoinfo_bottom_down_all)
    TextView dialog_videoinfo_bottom_down_all;
    @BindView(R.id.dialog_videoinfo_menu_view0)
    View dialog_videoinfo_menu_view0;
    @BindView(R.id.dialog_videoinfo_menu_view1)
    View dialog_videoinfo_menu_view1;
    @BindView(R.id.dialog_videoinfo_menu_view2)
    View dialog_videoinfo_menu_view2;
    @BindView(R.id.dialog_videoinfo_menu_view3)
    View dialog_videoinfo_menu_view3;

    @BindView(R.id.dialog_videoinfo_menu_top)
    View dialog_videoinfo_menu_top;

    @BindView(R.id.dialog_videoinfo_find_device_layout)
    LinearLayout deviceBgLayout;
    @BindView(R.id.dialog_video_find_device_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_video_find_device_no_find)
    TextView noFindTips;
    @BindView(R.id.dialog_video_find_device_loading)
    LoadingView loadingView;

    /**
     * Episode adapter for options 1 and 4, redrawn by both refresh handlers here and by
     * DownloadResponseListener after chapter statuses change.
     */
    VideoInfoOptionIAdapter videoInfoOptionIAdapter;
    private VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed;

    /**
     * Only the most recent wait dialog is remembered, so showWaitDialog(false) hides that one.
     */
    private WaitDialog waitDialog;

    private OnCheckDeviceListener onCheckDeviceListener;
    /**
     * The picker's own copy of DeviceManager's devices, cleared and refilled on each DeviceEvent
     * while option is 3.
     */
    private List<ClingDevice> clingDeviceList;

    /**
     * All episodes of the video; for option 4 it starts empty and is filled when
     * getVideoChapterList calls back, and the refresh handlers look chapters up in it.
     */
    List<VideoChapter> videoChapters;
    /**
     * Chapters of the pending download request, in the same order as the ids sent;
     * DownloadResponseListener pairs returned URLs with them by position, so the list must stay
     * unchanged until the reply.
     */
    List<VideoChapter> videoChaptersDown;

    private VideoFindDeviceAdapter videoFindDeviceAdapter;
    private String title;

    /**
     * 水平横屏的亮度和声音设置
     *
     * @param activity
     * @param jzVideo
     */
    public VideoInfoMenuDialog(@NonNull FragmentActivity activity, MyJzvdStd jzVideo, int type) {
        // Leaves baseVideo and videoInfoBeen null; the settings branch of initView checks
        // videoInfoBeen before reading it.
        super(activity);
        this.activity = activity;
        this.jzVideo = jzVideo;
        this.option = type;
    }

    public VideoInfoMenuDialog(@NonNull FragmentActivity activity, int type, String title) {
        super(activity);
        this.activity = activity;
        this.option = type;
    }

    public VideoInfoMenuDialog(@NonNull FragmentActivity activity, MyJzvdStd jzVideo, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, int type, String title) {
        super(activity);
        this.activity = activity;
        // The cast requires the caller to be a VideoInfoLookActivity; setIS_Fav and the cast
        // button both rely on this reference.
        this.infoLookActivity = (VideoInfoLookActivity) activity;
        this.jzVideo = jzVideo;
        this.option = type;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
    }

    @Override
    public int initContentView() {
        // A tap outside does not close the dialog but the back key does; useEventBus makes show
        // and onStop register and unregister this dialog.
        canceledOnTouchOutside = false;
        cancelable = true;
        useEventBus=true;
        return R.layout.dialog_videoinfo_menu;
    }

    @Override
    public void initView() {
        if (!Constant.USE_SHARE) {
            dialogVideoinfoMenuShare.setVisibility(View.GONE);
        }
        dialog_videoinfo_RecyclerView.setPullRefreshEnabled(false);
        dialog_videoinfo_RecyclerView.setLoadingMoreEnabled(false);
        Window window = getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        // Window width follows screen height: with a height of 1080, option 3 gives 453 (1080 ×
        // 0.42 = 453.6, truncated by the int cast), option 4 gives 540 and every other option 1080
        // / 2 = 540.
        switch (option) {
            case 3://投屏那一块
                mParams.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenHeight() * 0.42f);
                break;
            case 4://下载那一块
                mParams.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenHeight() * 0.5f);
                break;
            default://全部的那一块
                mParams.width = ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2;
                break;
        }
        // Both branches make the window full height, fullscreen and undimmed; option 4 also sizes
        // the inner panel to the window width so the list and download bar fill it.
        if (option == 4) {
            mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams buttomParams = dialog_videoinfo_buttom_layout.getLayoutParams();
            buttomParams.width = mParams.width;
            buttomParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog_videoinfo_buttom_layout.setLayoutParams(buttomParams);
            dialog_videoinfo_buttom_layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.videoinfo_menu));
            // Assigning the flags replaces whatever flags the window had instead of adding to
            // them.
            mParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            mParams.dimAmount = 0.0f;
            window.setAttributes(mParams);
        } else {
            mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            mParams.dimAmount = 0.0f;
            window.setAttributes(mParams);
        }

        switch (option) {

            // Episode picker: adapter mode 1 over info.videos, or over an empty list when the
            // detail has no info.
            case 1:
                dialog_videoinfo_RecyclerView.setVisibility(VISIBLE);
                dialog_videoinfo_menu.setVisibility(GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                videoChapters = videoInfoBeen.info != null ?
                        videoInfoBeen.info.videos : new ArrayList<>();
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this,
                        activity, 1,
                        baseVideo, videoChapters, 1);
                dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                // The download bar is hidden for this option, so the list needs no bottom margin
                // to clear it.
                params.bottomMargin = 0;
                dialog_videoinfo_bottom_down_layout.setVisibility(GONE);
                dialog_videoinfo_RecyclerView.setLayoutParams(params);
                break;

            // Source picker: the same adapter in mode 3 over info.source, or an empty list when
            // info is missing.
            case 2:
                dialog_videoinfo_RecyclerView.setVisibility(VISIBLE);
                dialog_videoinfo_menu.setVisibility(GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                VideoInfoOptionIAdapter sourceAdapter = new VideoInfoOptionIAdapter(true, this,
                        activity, 3,
                        baseVideo, videoInfoBeen.info != null ?
                        videoInfoBeen.info.source : new ArrayList<>(), 1);
                dialog_videoinfo_RecyclerView.setAdapter(sourceAdapter);
                break;
            // Cast device picker seeded with devices already found; later DeviceEvents refresh it
            // through onEventBus.
            case 3:
                dialog_select_device.setTextColor(Color.WHITE);
                dialog_videoinfo_RecyclerView.setVisibility(GONE);
                dialog_videoinfo_menu.setVisibility(GONE);
                deviceBgLayout.setVisibility(VISIBLE);
                clingDeviceList = new ArrayList<>();
                clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
                videoFindDeviceAdapter = new VideoFindDeviceAdapter(activity, clingDeviceList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(videoFindDeviceAdapter);
                videoFindDeviceAdapter.setOnDeviceChangeListener(new VideoFindDeviceAdapter.OnDeviceChangeListener() {
                    @Override
                    public void onCheckDevice(int position, ClingDevice clingDevice) {
                        DeviceManager.getInstance().setCurrClingDevice(clingDevice);
                        if (onCheckDeviceListener != null) {
                            onCheckDeviceListener.onCheck();
                        }
                    }
                });
                // Without Wi-Fi the spinner is hidden and only the tip shows; with Wi-Fi the
                // spinner keeps running and the tip shows only while no device is known.
                if (!InternetUtils.isOpenWifi()) {
                    loadingView.setVisibility(View.GONE);
                    noFindTips.setVisibility(View.VISIBLE);
                } else {
                    if (clingDeviceList.isEmpty()) {
                        noFindTips.setVisibility(View.VISIBLE);
                    } else {
                        noFindTips.setVisibility(GONE);
                    }
                }
                break;
            // Settings panel; option 0 is the full version with the favorite row, -1 drops the top
            // row and widens the remaining columns.
            case -1:
            case 0:
                // The download icon is swapped for the disabled one when the server marks the
                // video as not downloadable (is_down 0).
                if (videoInfoBeen != null && videoInfoBeen.info != null) {
                    if (videoInfoBeen.info.is_down == 0) {
                        dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.down_no_menu);
                    } else {
                        dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.ic_videoinfo_menu_down);
                    }
                }
                // The bar spans the music stream's own range, so each step of progress is one
                // volume step.
                int volume = jzVideo.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = jzVideo.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                dialogVideoinfoMenuVoice.setMax(volume);
                dialogVideoinfoMenuVoice.setProgress(currentVolume);
                dialogVideoinfoMenuVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Flag 0 changes the volume without showing the system volume panel over
                        // the player.
                        jzVideo.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // This attributes object is kept and written back by the brightness listener, so
                // the other window attributes stay as they were read here.
                WindowManager.LayoutParams windowAttrs = JZUtils.getWindow(getContext()).getAttributes();
                float brightness = windowAttrs.screenBrightness;
                // A negative window brightness means the window follows the system, so the system
                // setting (0 to 255) is read; otherwise the 0 to 1 window value is scaled, e.g.
                // 0.5 × 255 = 127.5, shown as 127. If the setting cannot be read, brightness stays
                // at the negative value.
                if (brightness < 0) {
                    try {
                        brightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    brightness *= 255;
                }
                dialogVideoinfoMenuLight.setMax(255);
                dialogVideoinfoMenuLight.setProgress((int) brightness);
                dialogVideoinfoMenuLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps progress back to the window's 0 to 1 range, e.g. 127 × (1 / 255) ≈
                        // 0.498.
                        windowAttrs.screenBrightness = Float.valueOf(progress) * (1f / 255f);
                        JZUtils.getWindow(getContext()).setAttributes(windowAttrs);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // 设置视频速度
                final List<VideoInfoMenuDialogSpeed> speeds = new ArrayList<>();
                // Entry 0 is a label cell with value 100, not a speed; the click handler ignores
                // position 0.
                speeds.add(new VideoInfoMenuDialogSpeed(100, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed)));
                // The current speed is read from the hosting activity, so the choice survives
                // reopening the menu; it is 1 when nothing was chosen yet.
                float Speed = 1f;
                if (activity instanceof VideoInfoLookActivity) {
                    if (((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed != null)
                        Speed = ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed.Speed;
                } else if (activity instanceof VideoLocalLookActivity) {
                    if (((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed != null)
                        Speed = ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed.Speed;
                }
                // The exact float comparisons match speeds picked from this list, because they are
                // these same literals.
                speeds.add(new VideoInfoMenuDialogSpeed(0.75f, "0.75X", Speed == 0.75f));
                speeds.add(new VideoInfoMenuDialogSpeed(1.0f, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed_zhengchang), Speed == 1.0f));
                speeds.add(new VideoInfoMenuDialogSpeed(1.25f, "1.25X", Speed == 1.25f));
                speeds.add(new VideoInfoMenuDialogSpeed(1.50f, "1.5X", Speed == 1.50f));
                final VideoInfoMenuDialogSpeedAdapter videoInfoMenuDialogSpeedAdapter = new VideoInfoMenuDialogSpeedAdapter(activity, speeds);
                dialogVideoinfoMenuSpeed.setAdapter(videoInfoMenuDialogSpeedAdapter);
                dialogVideoinfoMenuSpeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) return;
                        VideoInfoMenuDialogSpeed dialogSpeed = speeds.get(position);
                        // Storing the choice on the activity is what lets the next menu mark it as
                        // selected.
                        if (activity instanceof VideoInfoLookActivity) {
                            ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed = dialogSpeed;
                        } else if (activity instanceof VideoLocalLookActivity) {
                            ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed = dialogSpeed;
                        }
                        // The playing state is read before setSpeed, and a video that was paused
                        // is paused again afterwards, so changing speed keeps a paused video
                        // paused.
                        if (jzVideo.mediaInterface != null) {
                            boolean isPlay = jzVideo.mediaInterface.isPlaying();
                            jzVideo.mediaInterface.setSpeed(dialogSpeed.Speed);
                            if (!isPlay) {
                                jzVideo.mediaInterface.pause();
                            }
                        }
                        // Single selection: every entry is cleared before the chosen one is marked
                        // and the grid redrawn.
                        for (VideoInfoMenuDialogSpeed speed : speeds) {
                            speed.ischeck = false;
                        }
                        dialogSpeed.ischeck = true;
                        videoInfoMenuDialogSpeedAdapter.notifyDataSetChanged();
                    }
                });
                //判断收藏按钮，是不是收藏过
                if (option == 0) {
                    if (videoInfoBeen != null) {
                        if (videoInfoBeen.info != null) {
                            boolean isFav = videoInfoBeen.info.getIs_fav() == 1;
                            setIS_Fav(isFav);
                        }
                    }
                } else {
                    // Option -1 hides the top row and its spacer and reweights the columns, 1 for
                    // view1 and view2 and 1.8 for view0 and view3.
                    dialog_videoinfo_menu_top.setVisibility(GONE);
                    dialog_videoinfo_menu_TOP_view.setVisibility(GONE);
                    LinearLayout.LayoutParams fullWidthParams = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view1.getLayoutParams();
                    fullWidthParams.weight = 1;
                    dialog_videoinfo_menu_view1.setLayoutParams(fullWidthParams);
                    LinearLayout.LayoutParams fullWidthParams1 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view2.getLayoutParams();
                    fullWidthParams1.weight = 1;
                    dialog_videoinfo_menu_view2.setLayoutParams(fullWidthParams1);
                    LinearLayout.LayoutParams fullWidthParams2 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view0.getLayoutParams();
                    fullWidthParams2.weight = 1.8f;
                    dialog_videoinfo_menu_view0.setLayoutParams(fullWidthParams2);
                    LinearLayout.LayoutParams fullWidthParams3 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view3.getLayoutParams();
                    fullWidthParams3.weight = 1.8f;
                    dialog_videoinfo_menu_view3.setLayoutParams(fullWidthParams3);
                }
                break;
            // Download manager: the list and adapter start empty and are filled in the
            // getVideoChapterList callback below.
            case 4:
                useEventBus=true;
                videoChapters = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setVisibility(VISIBLE);
                dialog_videoinfo_menu.setVisibility(GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this,
                        activity, 4,
                        baseVideo, videoInfoBeen, videoChapters);
                dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter);
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                dialog_videoinfo_bottom_down_layout.setVisibility(VISIBLE);
                // The 70 dp bottom margin keeps the last rows clear of the download bar shown
                // under the list.
                params2.bottomMargin = ImageUtil.dp2px(activity, 70);
                // Created here so it exists before a download-all click or an episode tap can fill
                // it.
                videoChaptersDown = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setLayoutParams(params2);
                baseVideo.getVideoChapterList(activity, new GetVideoChapterList() {
                    @Override
                    public void getVideoChapterList(List<VideoChapter> videoChapterList) {
                        // Chapters go into the list the adapter already holds, so
                        // notifyDataSetChanged shows them; the episode listener is attached only
                        // after setDownLayout has checked their stored states.
                        videoChapters.addAll(videoChapterList);
                        setDownLayout(videoChapters);
                        setDownLayoutListener();
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        // Nothing is sent until a click sets httpUrl.
        if (httpUrl != null) {
            // Only the video id is sent; readerParams and responseListener are inherited from
            // BaseDialog.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            HttpUtils.getInstance(activity).sendRequestRequestParams(httpUrl,
                    readerParams.generateParamsJson(), true, responseListener);
        }
    }

    @Override
    public void initInfo(String json) {
        // Replies are told apart by the path held in httpUrl; the favorite toggle is the only one
        // handled.
        switch (httpUrl) {
            case "/user/fav":
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The reply's status is the new favorite state, 1 meaning favorited; it is
                    // copied into videoInfoBeen so menus opened later start from it, and
                    // RefreshMine asks other screens to reload.
                    int is_fav = jsonObject.getInt("status");
                    setIS_Fav(is_fav == 1);
                    if (videoInfoBeen != null) {
                        if (videoInfoBeen.info != null) {
                            videoInfoBeen.info.is_fav = is_fav;
                        }
                    }
                    EventBus.getDefault().post(new RefreshMine());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @OnClick({R.id.dialog_videoinfo_menu_share, R.id.dialog_videoinfo_menu_shoucan, R.id.dialog_videoinfo_menu_down,
            R.id.dialog_videoinfo_bottom_down_all, R.id.dialog_videoinfo_menu_toupin,
            R.id.dialog_video_find_device_to_tips, R.id.dialog_videoinfo_menu_layout_l,
            R.id.dialog_videoinfo_menu_layout, R.id.dialog_videoinfo_bottom_look_down_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A fresh option-4 dialog opens only when the server allows downloads, otherwise a
            // toast explains it; this menu is dismissed either way.
            case R.id.dialog_videoinfo_menu_down:
                if (videoInfoBeen == null || videoInfoBeen.info == null || videoInfoBeen.info.is_down != 1) {
                    Toast.makeText(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_nodown), Toast.LENGTH_LONG).show();
                } else {
                    // down_chapters is copied from the stored record first, so the new dialog
                    // counts chapters queued since this video object was loaded.
                    BaseVideo baseVideo1 = ObjectBoxUtils.getBaseVideo(baseVideo.video_id);
                    baseVideo.down_chapters = baseVideo1.down_chapters;
                    VideoInfoMenuDialog videoInfoMenuDialog = new VideoInfoMenuDialog((VideoInfoLookActivity) activity, jzVideo, baseVideo,
                            videoInfoBeen, 4, LanguageUtil.getString(activity, R.string.video_down_manger));
                    videoInfoMenuDialog.show();
                }
                dismiss();
                break;
            // No break: after dismissing, control falls into the panel's case, which does nothing,
            // so taps on the panel itself leave the dialog open.
            case R.id.dialog_videoinfo_menu_layout_l:
                dismiss();
            case R.id.dialog_videoinfo_menu_layout:

                break;
            case R.id.dialog_videoinfo_menu_shoucan:
                // Setting httpUrl first is what makes initData send a request and lets initInfo
                // recognise the reply.
                httpUrl = "/user/fav";
                initData();
                break;
            case R.id.dialog_videoinfo_menu_share:
                // Sharing needs loaded detail; without it the tap is ignored and the menu stays
                // open.
                if (videoInfoBeen != null && videoInfoBeen.info != null) {
                    new VideoInfoShareDialog(activity, baseVideo, 1);
                    dismiss();
                }
                break;
            case R.id.dialog_videoinfo_bottom_down_all:
                // Stops when the chapter list is empty or down_chapters already equals the chapter
                // count, e.g. 12 of 12.
                if (videoChapters == null || videoChapters.isEmpty()) {
                    break;
                }
                if (baseVideo.down_chapters == videoChapters.size()) {
                    break;
                }
                // Only chapters with status 0 are gathered, so chapters that are already queued or
                // downloaded are not requested again.
                videoChaptersDown.clear();
                for (VideoChapter item : videoChapters) {
                    if (item.downStatus == 0) {
                        videoChaptersDown.add(item);
                    }
                }

                // The request is sent only after the user confirms in the dialog.
                PublicDialog.askIsNeedToAddShelf(activity, LanguageUtil.getString(activity, R.string.public_success_down),
                        LanguageUtil.getString(activity, R.string.public_down_tips),
                        LanguageUtil.getString(activity, R.string.public_sure),
                        LanguageUtil.getString(activity, R.string.app_cancel),
                        new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClickConfirm(boolean isAdd) {
                                if (isAdd) {
                                    downStart();
                                }
                            }
                        });
                break;
            case R.id.dialog_videoinfo_bottom_look_down_layout:
                // Opens the offline cache page as PublicActivity option 6 for this video, with an
                // edit action on the right.
                activity.startActivity(new Intent(activity, PublicActivity.class).
                        putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache)).
                        putExtra("OPTION", 6).
                        putExtra("baseVideo", baseVideo).
                        putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji)));
                dismiss();
                break;
            // The cast requires the host to be a VideoInfoLookActivity, which opens the device
            // dialog.
            case R.id.dialog_videoinfo_menu_toupin:
                ((VideoInfoLookActivity) activity).setDeviceDialog();
                dismiss();
                break;
            // Posts IntoTouping for a subscriber elsewhere to handle, then closes.
            case R.id.dialog_video_find_device_to_tips:
                EventBus.getDefault().post(new IntoTouping());
                dismiss();
                break;
        }
    }

    /**
     * Reconciles stored download states with the device before the list is used: status 4 chapters
     * whose local file is missing are reset through deleteDown and saved, 0 and 3 are left alone,
     * and every other status is posted again as a state-100 event, the same event
     * DownloadResponseListener posts for newly queued chapters.
     */
    private void setDownLayout(List<VideoChapter> videoChapters) {
        if (videoChapters == null || videoChapters.isEmpty()) {
            return;
        }

        for (VideoChapter videoChapter : videoChapters) {
            switch (videoChapter.downStatus) {
                case 4:
                    if (TextUtils.isEmpty(videoChapter.resource_local) || !new File(videoChapter.resource_local).exists()) {
                        videoChapter.deleteDown(baseVideo);
                        ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                    }
                    break;
                case 0:
                case 3:
                    break;
                default:
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChapter));
                    break;
            }
        }

        // When no chapter is counted as downloaded, IsDown is cleared; baseVideo is saved either
        // way.
        if (baseVideo.down_chapters == 0)
            baseVideo.IsDown = false;
        ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
        // Free space is FileManager.getSize() divided by 1024³ and shown with two decimals, e.g.
        // 5368709120 gives 5.00.
        bottomDownTexts.get(1).setText(String.format(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_enable_down),
                new DecimalFormat("0.00").format((double) FileManager.getSize() / (1024 * 1024 * 1024))));

    }

    /**
     * Tapping one episode replaces the selection with that chapter alone and requests it at once.
     */
    private void setDownLayoutListener() {
        if (videoInfoOptionIAdapter != null) {
            videoInfoOptionIAdapter.setOnChangeEpisodeListener(new VideoInfoOptionIAdapter.OnChangeEpisodeListener() {
                @Override
                public void onClickEpisode(VideoChapter videoChapter) {
                    videoChaptersDown.clear();
                    videoChaptersDown.add(videoChapter);
                    downStart();
                }
            });
        }
    }


    /**
     * 执行下载操作
     */
    public void downStart() {
        // An empty selection sends nothing. Ids are joined with a leading comma that substring(1)
        // drops, e.g. chapters 12 and 15 give ",12,15" and then "12,15".
        if (!videoChaptersDown.isEmpty()) {
            String ida = "";
            for (VideoChapter item : videoChaptersDown) {
                ida += "," + item.chapter_id;
            }
            ida = ida.substring(1);
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            readerParams.putExtraParams("chapter_id", ida);
            downStartHttp(readerParams.generateParamsJson());
        }
    }

    /**
     * 加入缓存请求
     *
     * @param params
     */
    final void downStartHttp(String params) {
        // The wait dialog stays until DownloadResponseListener answers; the listener keeps params
        // so a successful purchase can resend exactly this request.
        showWaitDialog(true);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/down",
                params, true, new DownloadResponseListener(this, params));
    }

    /**
     * Updates the favorite icon and label and mirrors the state on the video page.
     */
    private void setIS_Fav(boolean is) {
        dialog_videoinfo_menu_shoucan_img.setImageResource(is ?
                R.mipmap.ic_videoinfo_menu_shoucang_yes :
                R.mipmap.ic_videoinfo_menu_shoucang);
        dialog_videoinfo_menu_shoucang_tv.setText(is ?
                LanguageUtil.getString(activity, R.string.fragment_favorite_yes) :
                LanguageUtil.getString(activity, R.string.fragment_favorite));
        infoLookActivity.setIS_Fav(is);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoFragmentEvenbus downloadVideoFragmentEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoFragmentEvenbus);
        // Only the download manager reacts, and only to state 200 events whose chapter is found in
        // the list; it copies status 4 alone and redraws the whole list.
        if (option == 4 && downloadVideoFragmentEvenbus.state == 200) {
            if (downloadVideoFragmentEvenbus.videoChapter != null) {
                int index = videoChapters.indexOf(downloadVideoFragmentEvenbus.videoChapter);
                if (index != -1) {
                    VideoChapter index_videoChapter = videoChapters.get(index);
                    if (downloadVideoFragmentEvenbus.videoChapter.downStatus == 4) {
                        index_videoChapter.downStatus = 4;
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        // State 200 events copy a changed status onto the matching chapter and redraw only that
        // row; the state 100 events this dialog posts itself do not pass this check.
        if (videoChapters != null && downloadVideoServiceEvenbus.state == 200) {
            if (downloadVideoServiceEvenbus.videoChapter != null) {
                int index = videoChapters.indexOf(downloadVideoServiceEvenbus.videoChapter);
                if (index != -1) {
                    VideoChapter index_videoChapter = videoChapters.get(index);
                    if (downloadVideoServiceEvenbus.videoChapter.downStatus != index_videoChapter.downStatus) {
                        index_videoChapter.downStatus = downloadVideoServiceEvenbus.videoChapter.downStatus;
                        videoInfoOptionIAdapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    final void showWaitDialog(boolean is) {
        // Each true creates a new WaitDialog and overwrites the reference, so false hides only the
        // most recent one.
        if (is) {
            waitDialog = new WaitDialog(activity, 1).ShowDialog(true);
        } else {
            if (waitDialog != null) {
                waitDialog.ShowDialog(false);
            }
        }
    }

    @Override
    public void show() {
        // Registration follows super.show and pairs with the unregister in onStop.
        super.show();
        //避免EventBus注册多次而奔溃
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on stop keeps events from reaching a dialog that is no longer shown; show
        // registers it again if it is reopened.
        if (useEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        // Device changes matter only to the cast picker; the list is rebuilt from DeviceManager
        // and, while it is empty, both the spinner and the tip are shown.
        if (option == 3) {
            if (!clingDeviceList.isEmpty()) {
                clingDeviceList.clear();
            }
            clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
            videoFindDeviceAdapter.notifyDataSetChanged();
            if (clingDeviceList.isEmpty()) {
                loadingView.setVisibility(View.VISIBLE);
                noFindTips.setVisibility(View.VISIBLE);
            } else {
                noFindTips.setVisibility(GONE);
            }
        }
    }

    /**
     * The listener runs after a picked device has been made current in DeviceManager.
     */
    public void setOnCheckDeviceListener(OnCheckDeviceListener onCheckDeviceListener) {
        this.onCheckDeviceListener = onCheckDeviceListener;
    }
}
