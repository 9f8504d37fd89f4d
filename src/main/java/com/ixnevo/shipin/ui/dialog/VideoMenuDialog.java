/*
 * Builds the in-player menu dialog and switches its panels by the option code passed to a
 * constructor. initView reads that code once to show cast devices, episodes, sources, downloads,
 * or the main menu with volume, brightness, speed and favorite controls. Clicks go through
 * onViewClicked; the favorite click sets httpUrl and reuses initData, whose response comes back
 * through initInfo. Downloads build a comma-separated chapter id list and post it through
 * downStartHttp. EventBus subscribers refresh the device list and chapter download states; the
 * dialog subscribes in show and unsubscribes in onStop.
 */
package com.ixnevo.shipin.ui.dialog;

import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

/**
 * Menu dialog over the video player; the mode in option picks the panel: -1 or 0 is the main menu
 * (0 also shows the favorite row), 1 episodes, 2 sources, 3 cast devices, 4 downloads.
 */
public class VideoMenuDialog extends BaseDialog {
    @BindView(R.id.dialog_videoinfo_menu_shoucan_img)
    ImageView dialog_videoinfo_menu_shoucan_img;
    @BindView(R.id.dialog_videoinfo_menu_shoucang_tv)
    TextView dialog_videoinfo_menu_shoucang_tv;
    @BindView(R.id.dialog_videoinfo_menu_down_img)
    ImageView dialog_videoinfo_menu_down_img;
    @BindView(R.id.dialog_videoinfo_menu_top)
    View dialog_videoinfo_menu_top;

    @BindView(R.id.dialog_videoinfo_menu)
    View dialog_videoinfo_menu;
    @BindView(R.id.dialog_videoinfo_RecyclerView)
    SCRecyclerView dialog_videoinfo_RecyclerView;
    @BindView(R.id.dialog_videoinfo_menu_layout)
    View dialog_videoinfo_buttom_layout;
    @BindView(R.id.dialog_videoinfo_menu_speed)
    GridView dialogVideoinfoMenuSpeed;
    @BindView(R.id.dialog_videoinfo_menu_TOP_view)
    View dialog_videoinfo_menu_TOP_view;
    @BindView(R.id.dialog_videoinfo_menu_view1)
    View dialog_videoinfo_menu_view1;
    @BindView(R.id.dialog_videoinfo_menu_view2)
    View dialog_videoinfo_menu_view2;
    @BindView(R.id.dialog_videoinfo_menu_view0)
    View dialog_videoinfo_menu_view0;
    @BindView(R.id.dialog_videoinfo_menu_view3)
    View dialog_videoinfo_menu_view3;

    /*
     *投屏
     * */
    @BindView(R.id.dialog_videoinfo_find_device_layout)
    LinearLayout deviceBgLayout;//布局背景
    @BindView(R.id.dialog_select_device)
    TextView dialog_select_device;
    @BindView(R.id.dialog_video_find_device_no_find)
    TextView noFindTips;
    @BindView(R.id.dialog_video_find_device_loading)
    LoadingView loadingView;
    @BindView(R.id.dialog_video_find_device_recyclerView)
    RecyclerView recyclerView;


    /**
     * Copy of DeviceManager's device list that backs videoFindDeviceAdapter; it is created only
     * for option 3 and refilled in place on each DeviceEvent, so the adapter keeps the same list
     * instance.
     */
    private List<ClingDevice> clingDeviceList;
    /**
     * Device list adapter, created only in the option 3 branch of initView and notified from
     * onEventBus.
     */
    private VideoFindDeviceAdapter videoFindDeviceAdapter;
    @BindView(R.id.dialog_videoinfo_menu_down)
    LinearLayout dialogVideoinfoMenuDown;
    @BindView(R.id.dialog_videoinfo_menu_shoucan)
    LinearLayout dialogVideoinfoMenuShoucan;
    @BindView(R.id.dialog_videoinfo_menu_share)
    LinearLayout dialogVideoinfoMenuShare;
    @BindView(R.id.dialog_videoinfo_menu_toupin)
    LinearLayout dialogVideoinfoMenuToupin;
    @BindView(R.id.dialog_videoinfo_menu_voice)
    SeekBar dialogVideoinfoMenuVoice;
    @BindView(R.id.dialog_videoinfo_menu_light)
    SeekBar dialogVideoinfoMenuLight;

    @BindView(R.id.dialog_videoinfo_menu_layout_l)
    View dialog_videoinfo_menu_layout_l;//左侧layout

    @BindViews({R.id.dialog_videoinfo_bottom_look_down_tv, R.id.dialog_videoinfo_bottom_down_ram_tv})
    List<TextView> bottomDownTexts;
    /**
     * The most recent WaitDialog from showWaitDialog(true); showWaitDialog(false) hides only this
     * one, and each true call replaces the reference.
     */
    private WaitDialog waitDialog;
    /**
     * Player whose audioManager drives the volume bar and whose mediaInterface receives speed
     * changes.
     */
    private MyJzvdStd jzVideo;
    private String title;

    /*
     *选集
     * */
    VideoInfoOptionIAdapter videoInfoOptionIAdapter;
    /**
     * Chapter list the adapter shows: for option 1 it is the same list as
     * videoInfoBeen.info.videos, and for option 4 a new list filled asynchronously; both download
     * refresh handlers look chapters up in it with indexOf, which relies on equals.
     */
    List<VideoChapter> videoChapters;//json获得原始数据集合
    /**
     * Callback run after a device is picked in the cast panel, once DeviceManager already holds
     * the chosen device.
     */
    private OnCheckDeviceListener onCheckDeviceListener;
    /*
     *缓存
     * */
    List<VideoChapter> videoChaptersDown;//选中的下载
    /**
     * Bottom bar of the download panel; shown for option 4, hidden for option 1, and given a 200
     * px top margin in initView.
     */
    @BindView(R.id.dialog_videoinfo_bottom_down_layout)
    LinearLayout dialog_videoinfo_bottom_down_layout;
    @BindView(R.id.dialog_videoinfo_bottom_down_all)
    TextView dialog_videoinfo_bottom_down_all;
    private static final String TAG = VideoMenuDialog.class.getSimpleName();
    private VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed;
    /**
     * Same object as activity, cast once so setIS_Fav can push the favorite state back to the
     * player screen.
     */
    private VideoInfoLookActivity infoLookActivity;

    /**
     * Full constructor used for panels that need video data; the cast throws ClassCastException if
     * the activity is not a VideoInfoLookActivity. The title argument is not stored.
     */
    public VideoMenuDialog(@NonNull FragmentActivity activity, MyJzvdStd jz_video, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, int t, String title) {
        super(activity);
        this.activity = activity;
        infoLookActivity = (VideoInfoLookActivity) activity;
        jzVideo = jz_video;
        this.option = t;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Sets only activity and option; jzVideo, baseVideo, videoInfoBeen and infoLookActivity stay
     * unset.
     */
    public VideoMenuDialog(@NonNull FragmentActivity activity, int t, String title) {
        super(activity);
        this.activity = activity;
        this.option = t;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Sets the player and option but not baseVideo, videoInfoBeen or infoLookActivity.
     */
    public VideoMenuDialog(@NonNull FragmentActivity activity, MyJzvdStd jz_video, int t) {
        super(activity);
        this.activity = activity;
        jzVideo = jz_video;
        this.option = t;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public int initContentView() {
        // These flags are set before the layout is returned; useEventBus = true is what lets show
        // register and onStop unregister this dialog.
        fullScreen = false;
        cancelable = true;
        useEventBus = true;
        return R.layout.dialog_videoinfo_menu;
    }

    @Override
    public void initData() {
        // httpUrl names the request path; it stays null until a click sets it, so nothing is sent
        // when the dialog opens.
        if (httpUrl != null) {
            // Each request gets fresh params carrying only video_id; the reply goes to
            // responseListener and from there to initInfo.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            HttpUtils.getInstance(activity).sendRequestRequestParams(httpUrl, readerParams.generateParamsJson(), true, this.responseListener);
        }
    }

    @Override
    public void initInfo(String response) {
        // switch on a String throws NullPointerException if httpUrl is null, so this must only run
        // after a request set httpUrl.
        switch (httpUrl) {
            case "/user/fav"://加入收藏
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status of 1 means the video is now in favorites; any other value is shown
                    // as not favorited.
                    int status = jsonObject.getInt("status");
                    setIS_Fav(status == 1);
                    // Also stores the new status on videoInfoBeen, so a menu opened later starts
                    // from the updated value, and posts RefreshMine so other screens reload.
                    videoInfoBeen.info.is_fav = status;
                    EventBus.getDefault().post(new RefreshMine());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The share button stays in the layout but is hidden when Constant.USE_SHARE is false.
        if (!Constant.USE_SHARE)
            dialogVideoinfoMenuShare.setVisibility(View.GONE);
        // The episode and source lists are fixed, so pull-to-refresh and load-more are turned off.
        dialog_videoinfo_RecyclerView.setPullRefreshEnabled(false);
        dialog_videoinfo_RecyclerView.setLoadingMoreEnabled(false);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is three quarters of the screen, e.g. 1080 px wide gives 810 px; height is fixed
        // at 205 dp.
        wl.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 3d / 4d);
        int height = ImageUtil.dp2px(activity, 205);
        wl.height = height;
        // With CENTER gravity a negative y moves the window up; on a 1920 px tall screen y is
        // -960, so the dialog is pushed toward the top edge.
        wl.y = -(ScreenSizeUtils.getInstance(activity).getScreenHeight()) / 2;
        // Assignment, not OR: this replaces all existing window flags with FLAG_FULLSCREEN alone.
        wl.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        wl.gravity = Gravity.CENTER;
        // A dim amount of 0 keeps the video behind the dialog at full brightness.
        wl.dimAmount = 0f;
        getWindow().setBackgroundDrawableResource(R.color.videoinfo_menu);
        dialog_videoinfo_buttom_layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.videoinfo_menu));
        window.setAttributes(wl);
        //修改下载总布局的margin
        FrameLayout.LayoutParams downAllLayoutParams = ((FrameLayout.LayoutParams) dialog_videoinfo_bottom_down_layout.getLayoutParams());
        // setMargins takes raw pixels, so this 200 px offset is not scaled for screen density.
        downAllLayoutParams.setMargins(0, 200, 0, 0);
        dialog_videoinfo_bottom_down_layout.setLayoutParams(downAllLayoutParams);

        switch (option) {
            case 3://投屏
                // Cast panel: hides the menu and list and fills the device list from
                // DeviceManager's current snapshot; later DeviceEvents refresh it in onEventBus.
                dialog_select_device.setTextColor(0xFFFFFFFF);
                dialog_videoinfo_RecyclerView.setVisibility(View.GONE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                deviceBgLayout.setVisibility(View.VISIBLE);
                clingDeviceList = new ArrayList<>();
                clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
                videoFindDeviceAdapter = new VideoFindDeviceAdapter(activity, clingDeviceList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(videoFindDeviceAdapter);
                videoFindDeviceAdapter.setOnDeviceChangeListener(new VideoFindDeviceAdapter.OnDeviceChangeListener() {
                    @Override
                    public void onCheckDevice(int position, ClingDevice clingDevice) {
                        // The chosen device is stored in DeviceManager before the listener fires,
                        // so onCheck can read it from there.
                        DeviceManager.getInstance().setCurrClingDevice(clingDevice);
                        if (null != onCheckDeviceListener) {
                            onCheckDeviceListener.onCheck();
                        }
                    }
                });
                /*
                 *没有wifi
                 * */
                if (!InternetUtils.isOpenWifi()) {
                    loadingView.setVisibility(View.GONE);
                    noFindTips.setVisibility(View.VISIBLE);
                } else {
                    /*
                     *有wifi*/
                    if (!clingDeviceList.isEmpty()) {
                        noFindTips.setVisibility(View.GONE);
                    } else {
                        noFindTips.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1://选集
                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                // videoChapters is pointed at info.videos here so the download refresh handlers
                // can match chapters; the adapter gets mode 1 with the episode list.
                dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this, activity, 1, baseVideo, videoChapters = videoInfoBeen.info.videos, 1));
                FrameLayout.LayoutParams downLayoutParams = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                // Episode mode hides the download bar, so the list is given a bottom margin of
                // zero and can reach the bottom edge.
                downLayoutParams.bottomMargin = 0;
                dialog_videoinfo_bottom_down_layout.setVisibility(View.GONE);
                dialog_videoinfo_RecyclerView.setLayoutParams(downLayoutParams);

                break;
            case 4://缓存
                // Download panel: the list starts empty and is filled by the async callback below,
                // after which stale entries are checked and per-episode clicks start downloads.
                useEventBus = true;
                videoChapters = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this, activity, 4, baseVideo, videoInfoBeen, videoChapters));
                FrameLayout.LayoutParams downLayoutParams1 = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                dialog_videoinfo_bottom_down_layout.setVisibility(View.VISIBLE);
                // A 70 dp bottom margin leaves room for the download bar shown just above it.
                downLayoutParams1.bottomMargin = ImageUtil.dp2px(activity, 70);
                // videoChaptersDown is created only here, so the download-all click and the
                // per-episode listener depend on this option 4 path having run.
                videoChaptersDown = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setLayoutParams(downLayoutParams1);
                //获取全部缓存数据
                baseVideo.getVideoChapterList(activity, new GetVideoChapterList() {
                    @Override
                    public void getVideoChapterList(List<VideoChapter> localVideoData) {
                        // The callback adds to the same list the adapter already holds, so
                        // notifyDataSetChanged is enough to show the new rows.
                        videoChapters.addAll(localVideoData);
                        setDownLayout(videoChapters);
                        setDownLayoutListener();
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
            // This case comes after default, but Java matches by label, not by order, so option ==
            // 2 still lands here.
            case 2://解幕

                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                // Source panel: the adapter gets mode 3 and the source list; videoChapters is not
                // set, so the DownloadVideoServiceEvenbus handler skips this mode through its null
                // check.
                dialog_videoinfo_RecyclerView.setAdapter(new VideoInfoOptionIAdapter(true, this, activity, 3, baseVideo, videoInfoBeen.info.source, 1));
                break;
        }

        // Main menu for both -1 and 0; option 0 also keeps the top favorite row, and -1 hides it
        // and changes the row weights below.
        if (option == -1 || option == 0) {//菜单
            // An is_down value of 0 shows the disabled download icon; the click on that button
            // checks the same field.
            if (videoInfoBeen.info.is_down == 0)
                dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.down_no_menu);
            else
                dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.ic_videoinfo_menu_down);
            // The volume bar uses the music stream's own range, so progress maps straight to a
            // volume step; flag 0 in setStreamVolume shows no system volume UI.
            int streamMaxVolume = jzVideo.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int streamVolume = jzVideo.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            dialogVideoinfoMenuVoice.setMax(streamMaxVolume);
            dialogVideoinfoMenuVoice.setProgress(streamVolume);
            dialogVideoinfoMenuVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    jzVideo.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            WindowManager.LayoutParams attributes = JZUtils.getWindow(getContext()).getAttributes();
            float v = attributes.screenBrightness;
            float light;
            // A negative screenBrightness means the window follows the system setting, so the
            // system value (0 to 255) is read instead; if that setting cannot be read, the bar
            // starts at 0.
            if (v < 0) {
                try {
                    light = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    light = 0;
                }
            } else {
                // A window override in 0..1 is scaled to the bar's 0..255 range, e.g. 0.5 gives
                // 127.5, stored as 127.
                light = v * 255;
            }
            dialogVideoinfoMenuLight.setMax(255);
            dialogVideoinfoMenuLight.setProgress((int) light);
            dialogVideoinfoMenuLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps the bar back to 0..1, e.g. progress 128 gives about 0.502. Only the
                    // player window's attributes are changed, not the system brightness.
                    attributes.screenBrightness = Float.valueOf(progress) * (1f / 255);
                    JZUtils.getWindow(getContext()).setAttributes(attributes);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            List<VideoInfoMenuDialogSpeed> speeds = new ArrayList<>();
            // Position 0 is a title cell, not a speed; the click handler returns early for it.
            speeds.add(new VideoInfoMenuDialogSpeed(100, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed)));
            VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed = null;
            if (activity instanceof VideoInfoLookActivity) {
                videoInfoMenuDialogSpeed = ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed;
            } else if (activity instanceof VideoLocalLookActivity) {
                videoInfoMenuDialogSpeed = ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed;
            }
            // The last chosen speed is kept on the hosting activity, so the matching entry starts
            // checked; with no saved choice, 1x is treated as current.
            float v1 = videoInfoMenuDialogSpeed != null ? videoInfoMenuDialogSpeed.Speed : 1f;
            speeds.add(new VideoInfoMenuDialogSpeed(0.75f, "0.75X", v1 == 0.75f));
            speeds.add(new VideoInfoMenuDialogSpeed(1f, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed_zhengchang), v1 == 1f));
            speeds.add(new VideoInfoMenuDialogSpeed(1.25f, "1.25X", v1 == 1.25f));
            speeds.add(new VideoInfoMenuDialogSpeed(1.5f, "1.5X", v1 == 1.5f));


            VideoInfoMenuDialogSpeedAdapter videoInfoMenuDialogSpeedAdapter = new VideoInfoMenuDialogSpeedAdapter(activity, speeds);
            dialogVideoinfoMenuSpeed.setAdapter(videoInfoMenuDialogSpeedAdapter);
            dialogVideoinfoMenuSpeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0)
                        return;
                    // The choice is written back to the activity first, so the next menu opened
                    // shows it checked.
                    VideoInfoMenuDialogSpeed v = speeds.get(position);
                    if (activity instanceof VideoInfoLookActivity) {
                        ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed = v;
                    } else if (activity instanceof VideoLocalLookActivity) {
                        ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed = v;
                    }
                    if (jzVideo.mediaInterface != null) {
                        // Remembers whether playback was running and pauses again after setSpeed
                        // when it was not, so changing speed keeps a paused video paused.
                        boolean playing = jzVideo.mediaInterface.isPlaying();
                        jzVideo.mediaInterface.setSpeed(v.Speed);
                        if (!playing) jzVideo.mediaInterface.pause();
                    }
                    // Clears every check before marking the tapped one, so exactly one speed cell
                    // shows as selected.
                    for (VideoInfoMenuDialogSpeed j : speeds) {
                        j.ischeck = false;
                    }
                    v.ischeck = true;
                    videoInfoMenuDialogSpeedAdapter.notifyDataSetChanged();
                }
            });


            if (option == 0) {
                // Reads is_fav through its getter; 1 shows the favorited icon and text.
                setIS_Fav(((videoInfoBeen.info.getIs_fav() == 1) ? true : false));
            } else {
                // Without the favorite row the four cells are given weights 1, 1, 1.8 and 1.8 to
                // fill the space it leaves.
                dialog_videoinfo_menu_top.setVisibility(View.GONE);
                dialog_videoinfo_menu_TOP_view.setVisibility(View.GONE);
                LinearLayout.LayoutParams view1LayoutParams = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view1.getLayoutParams();
                view1LayoutParams.weight = 1;
                dialog_videoinfo_menu_view1.setLayoutParams(view1LayoutParams);
                LinearLayout.LayoutParams view2LayoutParams = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view2.getLayoutParams();
                view2LayoutParams.weight = 1;
                dialog_videoinfo_menu_view2.setLayoutParams(view2LayoutParams);
                LinearLayout.LayoutParams view0LayoutParams = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view0.getLayoutParams();
                view0LayoutParams.weight = 1.8f;
                dialog_videoinfo_menu_view0.setLayoutParams(view0LayoutParams);
                LinearLayout.LayoutParams view3LayoutParams = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view3.getLayoutParams();
                view3LayoutParams.weight = 1.8f;
                dialog_videoinfo_menu_view3.setLayoutParams(view3LayoutParams);
            }
        }
    }

    BaseVideo baseVideo;
    private VideoInfoBeen videoInfoBeen;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        switch (option) {
            case 3://投屏
                //刷新设备列表
                if (!clingDeviceList.isEmpty())
                    clingDeviceList.clear();
                clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
                videoFindDeviceAdapter.notifyDataSetChanged();
                //处理搜索提示
                if (!clingDeviceList.isEmpty()) {
                    noFindTips.setVisibility(View.GONE);
                } else {
                    // An empty list brings the spinner back along with the no-device tip while
                    // discovery goes on.
                    loadingView.setVisibility(View.VISIBLE);
                    noFindTips.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        // Unregisters only if registered, which matches the register check in show, so stopping a
        // dialog that was never shown does not fail.
        super.onStop();
        //eventbus反注册
        if (useEventBus)
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.dialog_videoinfo_menu_toupin, R.id.dialog_videoinfo_menu_down,
            R.id.dialog_videoinfo_menu_shoucan, R.id.dialog_videoinfo_bottom_look_down_layout, R.id.dialog_videoinfo_menu_layout_l, R.id.dialog_videoinfo_menu_layout,
            R.id.dialog_video_find_device_to_tips, R.id.dialog_videoinfo_bottom_down_all, R.id.dialog_videoinfo_menu_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_videoinfo_menu_share://分享
                if (videoInfoBeen != null && videoInfoBeen.info != null) {
                    // Share needs loaded video info and does nothing without it; the share dialog
                    // is created and this menu closes.
                    new VideoInfoShareDialog(activity, baseVideo, 1);
                    dismiss();
                }
                break;
            case R.id.dialog_videoinfo_menu_shoucan://收藏

                // Setting httpUrl first is what makes initData send the request and lets initInfo
                // pick the favorite branch.
                httpUrl = "/user/fav";
                initData();
                break;
            case R.id.dialog_video_find_device_to_tips://跳转说明
                EventBus.getDefault().post(new IntoTouping());
                dismiss();
                break;
            case R.id.dialog_videoinfo_menu_toupin://我要投屏
                ((VideoInfoLookActivity) activity).setDeviceDialog();
                dismiss();
                break;
            case R.id.dialog_videoinfo_menu_down://缓存列表
                // Downloads open only when is_down is 1. The stored record's down_chapters count
                // is copied onto baseVideo first, so the download panel starts from the saved
                // count. This menu closes in both cases.
                if (videoInfoBeen.info.is_down == 1) {
                    BaseVideo baseVideo1 = ObjectBoxUtils.getBaseVideo(baseVideo.video_id);
                    baseVideo.down_chapters = baseVideo1.down_chapters;
                    new VideoInfoMenuDialog((VideoInfoLookActivity) activity, jzVideo, baseVideo, videoInfoBeen, 4, LanguageUtil.getString(activity, R.string.video_down_manger)).show();
                } else {
                    Toast.makeText(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_nodown), Toast.LENGTH_LONG).show();
                }
                dismiss();
                break;
            // Tapping the left area dismisses and then falls into the next case, which only
            // breaks; tapping the menu body itself does nothing, so it is listed here just to
            // consume the click.
            case R.id.dialog_videoinfo_menu_layout_l:
                dismiss();
            case R.id.dialog_videoinfo_menu_layout:
                break;
            case R.id.dialog_videoinfo_bottom_down_all:
                // Nothing to do when the list is empty or when down_chapters already equals the
                // number of chapters.
                if (videoChapters == null || videoChapters.isEmpty() || baseVideo.down_chapters == videoChapters.size())
                    return;
                videoChaptersDown.clear();
                for (VideoChapter child : videoChapters) {
                    // Only chapters with downStatus 0 are queued; if none qualify, downStart sends
                    // nothing because its list is empty.
                    if (child.downStatus == 0) {
                        videoChaptersDown.add(child);
                    }
                }

                PublicDialog.askIsNeedToAddShelf(activity, LanguageUtil.getString(activity, R.string.public_success_down), LanguageUtil.getString(activity, R.string.public_down_tips)
                        , LanguageUtil.getString(activity, R.string.public_sure), LanguageUtil.getString(activity, R.string.app_cancel),
                        new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClickConfirm(boolean agree) {
                                // The download request is sent only after the user confirms.
                                if (agree)
                                    downStart();
                            }
                        });
                break;
            /*
             *下载管理
             * */
            case R.id.dialog_videoinfo_bottom_look_down_layout:
                // Opens the offline cache screen with OPTION 6, passes this video, and closes the
                // menu.
                activity.startActivity(new Intent(activity, PublicActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache)).putExtra("OPTION", 6).putExtra("baseVideo", baseVideo).putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji)));
                dismiss();
                break;
            default:
                break;
        }
    }

    /*
     *请求下载地址
     * */
    final void downStartHttp(String param) {
        // The wait dialog opens before the request; DownloadResponseListener is given this dialog
        // and the same param string for the reply.
        showWaitDialog(true);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/down",
                param, true,
                new DownloadResponseListener(this, param));
    }

    /*
     *显示请求
     * */
    final void showWaitDialog(boolean showWaitDialog) {
        if (showWaitDialog) {
            // A new WaitDialog is built each time, replacing the previous reference.
            waitDialog = new WaitDialog(activity, 1).ShowDialog(true);
        } else {
            if (waitDialog != null)
                waitDialog.ShowDialog(false);
        }
    }

    /*************************************下载***************************************************************/
    private void setDownLayout(List<VideoChapter> videoData) {
        if (videoData == null || videoData.isEmpty()) {
            return;
        }
        for (VideoChapter videoChapter : videoData) {
            // A chapter with status 4 whose local file path is empty or no longer exists has its
            // download record removed and the chapter saved again; one whose file exists is left
            // as it is.
            if (videoChapter.downStatus == 4) {
                if (!TextUtils.isEmpty(videoChapter.resource_local) && new File(videoChapter.resource_local).exists()) {
                } else {
                    videoChapter.deleteDown(baseVideo);//无此文件但是已经下载完毕说明数据有错误
                    ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                }
                continue;
            } else if (videoChapter.downStatus != 0 && videoChapter.downStatus != 3) {
                // Any status other than 0, 3 or 4 is posted to the download service with code 100.
                EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChapter));
            }
        }
        // The IsDown flag is cleared when no chapters remain downloaded, and baseVideo is saved in
        // either case.
        if (baseVideo.down_chapters == 0) baseVideo.IsDown = false;
        ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
        // Divides FileManager.getSize() by 1073741824 (2^30) and formats it with two decimals,
        // e.g. 2147483648 gives "2.00", for the second bottom text.
        bottomDownTexts.get(1).setText(String.format(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_enable_down), new DecimalFormat("0.00").format(FileManager.getSize() / 1073741824d)));
    }

    private void setDownLayoutListener() {
        // Tapping one episode replaces the whole selection with that single chapter and starts its
        // download at once.
        if (null != videoInfoOptionIAdapter)
            videoInfoOptionIAdapter.setOnChangeEpisodeListener(new VideoInfoOptionIAdapter.OnChangeEpisodeListener() {
                @Override
                public void onClickEpisode(VideoChapter videoData) {
                    videoChaptersDown.clear();
                    videoChaptersDown.add(videoData);
                    downStart();
                }
            });
    }

    /*设置页面的收藏状态
     * */
    private void setIS_Fav(boolean is_sc_bool) {
        dialog_videoinfo_menu_shoucan_img.setImageResource((is_sc_bool) ? R.mipmap.ic_videoinfo_menu_shoucang_yes : R.mipmap.ic_videoinfo_menu_shoucang);
        dialog_videoinfo_menu_shoucang_tv.setText(LanguageUtil.getString(activity, (is_sc_bool) ? R.string.fragment_favorite_yes : R.string.fragment_favorite));
        // Pushes the same state to the player screen; infoLookActivity is set only by the full
        // constructor.
        infoLookActivity.setIS_Fav(is_sc_bool);
    }

    /*
     *开始下载
     * */
    public void downStart() {
        // The check guarantees at least one id, so a leading comma always exists to strip. Ids 12
        // and 15 build ",12,15", and substring(1) gives "12,15".
        if (!videoChaptersDown.isEmpty()) {
            String ids = "";
            for (VideoChapter child : videoChaptersDown) {
                ids = ids + "," + child.chapter_id;
            }
            ids = ids.substring(1);
            // A fresh ReaderParams replaces the one initData used, now carrying video_id and the
            // joined chapter_id list.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            readerParams.putExtraParams("chapter_id", ids);
            downStartHttp(readerParams.generateParamsJson());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoFragmentEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        switch (option) {
            case 4://缓存
                // Only the download panel uses this event, and only a state of 200 with a chapter;
                // it copies a finished status of 4 onto the matching row and refreshes the whole
                // list.
                if (downloadVideoServiceEvenbus.state == 200 && downloadVideoServiceEvenbus.videoChapter != null) {
                    int i = videoChapters.indexOf(downloadVideoServiceEvenbus.videoChapter);
                    if (i != -1) {
                        VideoChapter videoChapter = videoChapters.get(i);
                        if (downloadVideoServiceEvenbus.videoChapter.downStatus == 4) {
                            videoChapter.downStatus = 4;
                            videoInfoOptionIAdapter.notifyDataSetChanged();
                        }
                    }
                }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        // The null check covers panels that never set videoChapters; any status change is copied
        // to the matching row and only that row is redrawn.
        if (videoChapters != null && downloadVideoServiceEvenbus.state == 200 && downloadVideoServiceEvenbus.videoChapter != null) {
            int i = videoChapters.indexOf(downloadVideoServiceEvenbus.videoChapter);
            if (i != -1) {
                VideoChapter videoChapter = videoChapters.get(i);
                // Redraws only when the status really changed, so repeated events with the same
                // status cause no rebinding.
                if (videoChapter.downStatus != downloadVideoServiceEvenbus.videoChapter.downStatus) {
                    videoChapter.downStatus = downloadVideoServiceEvenbus.videoChapter.downStatus;
                    videoInfoOptionIAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Store the callback before the device list is tapped; a null listener is skipped in the click
     * handler.
     */
    public void setOnCheckDeviceListener(OnCheckDeviceListener onCheckDeviceListener) {
        this.onCheckDeviceListener = onCheckDeviceListener;
    }


    @Override
    public void show() {
        // The dialog registers after super.show(), so events are delivered only once it is
        // showing; the isRegistered check avoids EventBus's error on a second register when show
        // is called again.
        super.show();
        if (useEventBus)
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
    }

}
