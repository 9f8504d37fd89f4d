/*
 * Builds a small menu dialog over the video player, and the integer option passed to the
 * constructor picks which panel it shows. Options -1 and 0 show volume, brightness and speed
 * controls plus action buttons, 1 lists chapters, 2 lists sources, 3 lists cast devices, and 4 is
 * a download list that can queue chapters. Queued chapters go into videoChaptersDown, downStart
 * joins their ids, and downStartHttp posts them to /video/down, saves the results through
 * ObjectBoxUtils and announces them with DownloadVideoServiceEvenbus. EventBus registration
 * happens in show and is undone in onStop, and download and device events then update the shared
 * chapter and device lists in place.
 */
package com.ixnevo.shipin.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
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
import com.ixnevo.shipin.model.VideoDownBeen;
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
import com.ixnevo.shipin.ui.utils.LoginUtils.LOG;
import com.ixnevo.shipin.ui.utils.MyToash;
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

public class BaseMenuInfoDialog extends BaseDialog {
    static final String TAG = BaseMenuInfoDialog.class.getSimpleName();
    @BindView(R.id.dialog_videoinfo_RecyclerView)
    SCRecyclerView dialog_videoinfo_RecyclerView;
    @BindView(R.id.dialog_videoinfo_menu)
    View dialog_videoinfo_menu;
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
    @BindView(R.id.dialog_videoinfo_menu_down_img)
    ImageView dialog_videoinfo_menu_down_img;
    @BindView(R.id.dialog_videoinfo_menu_top)
    View dialog_videoinfo_menu_top;
    @BindView(R.id.dialog_videoinfo_menu_voice)
    SeekBar dialogVideoinfoMenuVoice;
    @BindView(R.id.dialog_videoinfo_menu_light)
    SeekBar dialogVideoinfoMenuLight;
    @BindView(R.id.dialog_videoinfo_menu_layout)
    View dialog_videoinfo_buttom_layout;
    @BindView(R.id.dialog_videoinfo_menu_speed)
    GridView dialogVideoinfoMenuSpeed;
    @BindView(R.id.dialog_videoinfo_menu_shoucan_img)
    ImageView dialog_videoinfo_menu_shoucan_img;
    @BindView(R.id.dialog_videoinfo_menu_shoucang_tv)
    TextView dialog_videoinfo_menu_shoucang_tv;
    /**
     * Chapters shown by the option 1 and option 4 lists. The adapter holds this same list
     * instance, so entries changed here appear once it is notified. Other options leave it null,
     * and the download event handlers check for that.
     */
    List<VideoChapter> videoChapters;
    /**
     * Queue for the next /video/down request, created only in option 4. It holds either every
     * chapter with downStatus 0 or the one clicked chapter. Its order must match the down_list
     * array in the reply.
     */
    List<VideoChapter> videoChaptersDown;
    @BindView(R.id.dialog_videoinfo_bottom_down_layout)
    LinearLayout dialog_videoinfo_bottom_down_layout;
    @BindView(R.id.dialog_videoinfo_bottom_down_all)
    TextView dialog_videoinfo_bottom_down_all;
    @BindViews({R.id.dialog_videoinfo_bottom_look_down_tv, R.id.dialog_videoinfo_bottom_down_ram_tv})
    List<TextView> bottomDownTexts;
    private String title;
    @BindView(R.id.dialog_videoinfo_menu_down)
    LinearLayout dialogVideoinfoMenuDown;
    @BindView(R.id.dialog_videoinfo_menu_share)
    LinearLayout dialogVideoinfoMenuShare;
    @BindView(R.id.dialog_videoinfo_menu_shoucan)
    LinearLayout dialogVideoinfoMenuShoucan;
    @BindView(R.id.dialog_select_device)
    TextView dialog_select_device;
    @BindView(R.id.dialog_videoinfo_menu_toupin)
    LinearLayout dialogVideoinfoMenuToupin;
    @BindView(R.id.dialog_videoinfo_menu_layout_l)
    View dialog_videoinfo_menu_layout_l;
    /**
     * Adapter shared by options 1 and 4. The download paths call notify on it after they change
     * chapter states.
     */
    VideoInfoOptionIAdapter videoInfoOptionIAdapter;
    private VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed;
    @BindView(R.id.dialog_videoinfo_find_device_layout)
    LinearLayout deviceBgLayout;
    @BindView(R.id.dialog_video_find_device_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_video_find_device_no_find)
    TextView noFindTips;
    @BindView(R.id.dialog_video_find_device_loading)
    LoadingView loadingView;
    /**
     * Copy of the DeviceManager list owned by this dialog. It is refilled in place on every
     * DeviceEvent, so the adapter keeps pointing at the same instance.
     */
    private List<ClingDevice> clingDeviceList;
    private VideoFindDeviceAdapter videoFindDeviceAdapter;
    /**
     * Optional callback that runs after a device is picked. While it is null, picking a device
     * only updates DeviceManager.
     */
    private OnCheckDeviceListener onCheckDeviceListener;
    /**
     * Player whose audioManager and mediaInterface the menu reads and drives. The option -1 and 0
     * panel needs it to be non-null.
     */
    private MyJzvdStd jzVideo;
    private WaitDialog waitDialog;
    /**
     * Set only by the first constructor. setIS_Fav calls into it, so the favourite paths need that
     * constructor.
     */
    private VideoInfoLookActivity infoLookActivity;
    BaseVideo baseVideo;
    private VideoInfoBeen videoInfoBeen;

    /**
     * Full constructor, used for the menu, chapter, source and download options. The cast on the
     * next lines means the activity must be a VideoInfoLookActivity, or construction throws
     * ClassCastException.
     */
    public BaseMenuInfoDialog(@NonNull FragmentActivity activity, MyJzvdStd jzVideo, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, int Type, String action) {
        super(activity);
        this.activity = activity;
        this.infoLookActivity = (VideoInfoLookActivity) activity;
        this.jzVideo = jzVideo;
        this.option = Type;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
        // Dialog requires window features to be requested before any content is added. Doing it in
        // the constructor keeps it ahead of the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Lighter constructor with no video data and no infoLookActivity. Of the options in initView,
     * only 3 avoids reading baseVideo and videoInfoBeen.
     */
    public BaseMenuInfoDialog(@NonNull FragmentActivity activity, MyJzvdStd jzVideo, int Type) {
        super(activity);
        this.activity = activity;
        this.jzVideo = jzVideo;
        this.option = Type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * No player, video or data is stored. Only the option 3 branch of initView runs without
     * jzVideo, baseVideo and videoInfoBeen.
     */
    public BaseMenuInfoDialog(@NonNull FragmentActivity activity, int Type, String action) {
        super(activity);
        this.activity = activity;
        this.option = Type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public int initContentView() {
        // show and onStop check this flag before registering and unregistering. Setting it here
        // makes every option subscribe to EventBus.
        useEventBus = true;
        fullScreen = false;
        cancelable = true;
        // This one layout holds every panel, and initView hides the ones the chosen option does
        // not use.
        return R.layout.dialog_video_menu;
    }

    @Override
    public void initData() {
        // While httpUrl is null nothing is sent. Only the favourite click sets it.
        if (httpUrl != null) {
            switch (httpUrl) {
                case "/user/fav":
                    break;
            }
            // A fresh ReaderParams is built on each call, so video_id is the only extra parameter.
            // baseVideo must be non-null here.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            HttpUtils.getInstance(activity).sendRequestRequestParams(httpUrl, readerParams.generateParamsJson(), true, responseListener);
        }
    }

    @Override
    public void initInfo(String str) {
        // Dispatches on the httpUrl that was set before initData ran. Only /user/fav is handled,
        // and any other URL is ignored.
        switch (httpUrl) {
            case "/user/fav":
                try {
                    JSONObject json = new JSONObject(str);
                    // A status of 1 marks the video as a favourite and any other value clears it.
                    // The same int is stored in is_fav, so reopening the option 0 menu shows the
                    // new state through getIs_fav.
                    int status = json.getInt("status");
                    setIS_Fav(status == 1 ? true : false);
                    videoInfoBeen.info.is_fav = status;
                    EventBus.getDefault().post(new RefreshMine());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void initView() {
        // The share button is removed from the layout when Constant.USE_SHARE is false.
        if (!Constant.USE_SHARE) {
            dialogVideoinfoMenuShare.setVisibility(View.GONE);
        }
        // The chapter list is a fixed list, so pull-to-refresh and load-more are both switched
        // off.
        dialog_videoinfo_RecyclerView.setPullRefreshEnabled(false);
        dialog_videoinfo_RecyclerView.setLoadingMoreEnabled(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the screen. For example, a 1080 px screen gives 1080 * 3.0 /
        // 1.0 / 4.0 = 810.0, which becomes 810.
        lp.width = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth() * 3.0) / 1.0 / 4.0);
        // Height is fixed at 205 dp, converted to pixels for this device.
        lp.height = ImageUtil.dp2px(activity, 205);
        // With CENTER gravity, y is an offset from the centre, so a negative value moves the
        // window up. For example, a screen height of 1920 gives -960.
        lp.y = -(ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2);
        // Plain assignment replaces every existing window flag with FLAG_FULLSCREEN alone.
        // Together with dimAmount 0, this leaves the video behind the dialog undimmed.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0;
        getWindow().setBackgroundDrawableResource(R.color.videoinfo_menu);
        window.setAttributes(lp);
        // Option -1 and 0 build the settings menu, 1 shows chapters, 2 shows sources, 3 shows cast
        // devices and 4 shows the download list.
        switch (option) {
            case -1:
            case 0:
                // An is_down of 0 shows the disabled download icon. The download click checks
                // is_down again before opening anything.
                if (videoInfoBeen.info.is_down == 0)
                    dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.down_no_menu);
                else
                    dialog_videoinfo_menu_down_img.setImageResource(R.mipmap.ic_videoinfo_menu_down);
                // The volume bar maps one to one onto the STREAM_MUSIC index. For example, a
                // stream maximum of 15 gives bar positions 0 to 15.
                int maxVolume = jzVideo.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currVolume = jzVideo.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                dialogVideoinfoMenuVoice.setMax(maxVolume);
                dialogVideoinfoMenuVoice.setProgress(currVolume);
                // The listener is attached after setProgress, so the initial position does not
                // write the volume back. The flags value 0 changes the volume without showing the
                // system volume UI.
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

                // Brightness is taken from the window JZUtils.getWindow returns for this context,
                // not the dialog's own window. A change therefore lands on that window.
                Window mWindow = JZUtils.getWindow(getContext());
                WindowManager.LayoutParams lp1 = mWindow.getAttributes();
                float brightness = lp1.screenBrightness;
                int brightnessInt = 0;
                // A negative screenBrightness means the window follows the system setting, so the
                // system value from 0 to 255 is read instead. If that setting is missing, the bar
                // starts at 0.
                if (brightness < 0) {
                    try {
                        brightnessInt = android.provider.Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A window override from 0 to 1 is scaled to the bar range. For example, 0.5
                    // gives 127.5, which truncates to 127.
                    brightnessInt = (int) (255 * brightness);
                }
                dialogVideoinfoMenuLight.setMax(255);
                dialogVideoinfoMenuLight.setProgress(brightnessInt);
                // lp1 is captured by the listener, so every move edits the same LayoutParams
                // object and then reapplies it.
                dialogVideoinfoMenuLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        //亮度0-255   screenBrightness 0-1  255*screenBrightness    *******  1/255=0.00392156862745098039f
                        lp1.screenBrightness = Float.valueOf(progress) * (1f / 255f);
                        // Editing lp1 alone does not change the screen, and setAttributes applies
                        // it. For example, progress 51 gives 0.2.
                        JZUtils.getWindow(getContext()).setAttributes(lp1);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // The first entry, with speed 100 and the speed label, acts as a header cell.
                // Clicks on position 0 are ignored, and it is never marked checked at build time.
                List<VideoInfoMenuDialogSpeed> list = new ArrayList<>();
                list.add(new VideoInfoMenuDialogSpeed(100, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed)));
                VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed1 = null;
                // The chosen speed is kept on the hosting activity, so it survives this dialog
                // closing. It is read from whichever of the two player activities hosts the
                // dialog, and it defaults to 1 when neither is the host or none is stored.
                if (activity instanceof VideoInfoLookActivity) {
                    videoInfoMenuDialogSpeed1 = ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed;
                } else {
                    if (activity instanceof VideoLocalLookActivity) {
                        videoInfoMenuDialogSpeed1 = ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed;
                    }
                }
                float videoInfoMenuDialogSpeed2 = 1;
                if (videoInfoMenuDialogSpeed1 != null)
                    videoInfoMenuDialogSpeed2 = ((videoInfoMenuDialogSpeed1).Speed);

                // Each entry is checked only when its value equals the stored speed exactly. For
                // example, a stored 1.25 checks only 1.25X, and a stored value outside this set
                // checks none.
                list.add(new VideoInfoMenuDialogSpeed(0.75F, "0.75X", videoInfoMenuDialogSpeed2 == 0.75F ? true : false));
                list.add(new VideoInfoMenuDialogSpeed(1, LanguageUtil.getString(activity, R.string.activity_videoinfo_menu_speed_zhengchang), videoInfoMenuDialogSpeed2 == 1 ? true : false));
                list.add(new VideoInfoMenuDialogSpeed(1.25F, "1.25X", videoInfoMenuDialogSpeed2 == 1.25F ? true : false));
                list.add(new VideoInfoMenuDialogSpeed(1.5F, "1.5X", videoInfoMenuDialogSpeed2 == 1.5F ? true : false));
                VideoInfoMenuDialogSpeedAdapter videoInfoMenuDialogSpeedAdapter = new VideoInfoMenuDialogSpeedAdapter(activity, list);
                dialogVideoinfoMenuSpeed.setAdapter(videoInfoMenuDialogSpeedAdapter);
                dialogVideoinfoMenuSpeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Position 0 is the header cell, so clicking it changes nothing.
                        if (position != 0) {
                            VideoInfoMenuDialogSpeed videoInfoMenuDialogSpeed = list.get(position);
                            // The choice is stored back on the activity so the next menu opens
                            // with it checked.
                            if (activity instanceof VideoInfoLookActivity)
                                ((VideoInfoLookActivity) activity).videoInfoMenuDialogSpeed = videoInfoMenuDialogSpeed;
                            else {
                                if (activity instanceof VideoLocalLookActivity) {
                                    ((VideoLocalLookActivity) activity).videoInfoMenuDialogSpeed = videoInfoMenuDialogSpeed;
                                }
                            }
                            // mediaInterface can be null, for example before playback is set up.
                            // The stored choice and the check marks still update.
                            if (jzVideo.mediaInterface != null) {
                                // isPlaying is read before setSpeed and the player is paused again
                                // if it was not playing. This keeps a paused video paused whatever
                                // setSpeed does to the play state.
                                boolean isPlaying = jzVideo.mediaInterface.isPlaying();
                                jzVideo.mediaInterface.setSpeed(videoInfoMenuDialogSpeed.Speed);
                                if (!isPlaying)
                                    jzVideo.mediaInterface.pause();
                            }
                            // Single selection: every entry, the header included, is cleared, then
                            // only the clicked one is marked before the grid redraws.
                            for (VideoInfoMenuDialogSpeed d : list) {
                                d.ischeck = false;
                            }
                            videoInfoMenuDialogSpeed.ischeck = true;
                            videoInfoMenuDialogSpeedAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Option 0 keeps the favourite row and shows its current state. Option -1 hides
                // the top row and reweights the four spacer views.
                if (option == 0)
                    setIS_Fav(videoInfoBeen.info.getIs_fav() == 1 ? true : false);
                else {
                    dialog_videoinfo_menu_top.setVisibility(View.GONE);
                    dialog_videoinfo_menu_TOP_view.setVisibility(View.GONE);
                    // Siblings in a LinearLayout share spare space in proportion to weight. Here
                    // view0 and view3 each get 1.8 shares for every 1 share that view1 and view2
                    // get.
                    LinearLayout.LayoutParams lp111 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view1.getLayoutParams();
                    lp111.weight = 1;
                    dialog_videoinfo_menu_view1.setLayoutParams(lp111);
                    LinearLayout.LayoutParams lp222 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view2.getLayoutParams();
                    lp222.weight = 1;
                    dialog_videoinfo_menu_view2.setLayoutParams(lp222);
                    LinearLayout.LayoutParams l0 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view0.getLayoutParams();
                    l0.weight = 1.8f;
                    dialog_videoinfo_menu_view0.setLayoutParams(l0);
                    LinearLayout.LayoutParams l03 = (LinearLayout.LayoutParams) dialog_videoinfo_menu_view3.getLayoutParams();
                    l03.weight = 1.8f;
                    dialog_videoinfo_menu_view3.setLayoutParams(l03);
                }
                break;
            case 1:
                // Option 1 shows the chapter list. The menu panel is hidden and the adapter is
                // built with type 1.
                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                // The adapter gets this same list, so download events that change an entry's
                // downStatus show up after notifying.
                videoChapters = videoInfoBeen.info.videos;
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this, activity, 1, baseVideo, videoChapters, 1);
                this.dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter);
                FrameLayout.LayoutParams lp0 = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                // Option 1 has no download bar, so the bar is hidden and the list's bottom margin
                // is dropped to 0.
                lp0.bottomMargin = 0;
                dialog_videoinfo_bottom_down_layout.setVisibility(View.GONE);
                dialog_videoinfo_RecyclerView.setLayoutParams(lp0);
                break;
            case 2:
                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                // Option 2 lists info.source with adapter type 3. videoChapters stays null, so
                // download events are skipped for this option.
                this.dialog_videoinfo_RecyclerView.setAdapter(new VideoInfoOptionIAdapter(true, this, activity, 3, baseVideo, videoInfoBeen.info.source, 1));
                break;
            case 3:
                dialog_select_device.setTextColor(Color.WHITE);
                dialog_videoinfo_RecyclerView.setVisibility(View.GONE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                // Option 3 hides both the list and the menu and shows only the device panel.
                deviceBgLayout.setVisibility(View.VISIBLE);
                clingDeviceList = new ArrayList<>();
                List<ClingDevice> allDevices = DeviceManager.getInstance().getClingDeviceList();
                // The manager's list is copied, so DeviceEvent can clear and refill this list
                // without touching the manager's own list.
                clingDeviceList.addAll(allDevices);
                videoFindDeviceAdapter = new VideoFindDeviceAdapter(activity, clingDeviceList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(videoFindDeviceAdapter);
                videoFindDeviceAdapter.setOnDeviceChangeListener(new VideoFindDeviceAdapter.OnDeviceChangeListener() {
                    @Override
                    public void onCheckDevice(int position, ClingDevice device) {
                        // The device is stored in DeviceManager before the callback runs, so the
                        // listener can read the current device from there.
                        DeviceManager.getInstance().setCurrClingDevice(device);
                        if (onCheckDeviceListener != null)
                            onCheckDeviceListener.onCheck();
                    }
                });
                // Without Wi-Fi, the spinner is hidden and the no-device tip is shown even if
                // devices are listed. With Wi-Fi, the tip shows only when the list is empty, and
                // the spinner keeps its layout state.
                if (!InternetUtils.isOpenWifi()) {
                    loadingView.setVisibility(View.GONE);
                    noFindTips.setVisibility(View.VISIBLE);
                } else {
                    if (!clingDeviceList.isEmpty()) {
                        noFindTips.setVisibility(View.GONE);
                    } else {
                        noFindTips.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4:
                useEventBus = true;
                // The list starts empty and the adapter holds this same instance. Chapters appear
                // only once the getVideoChapterList callback adds them and notifies.
                videoChapters = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setVisibility(View.VISIBLE);
                dialog_videoinfo_menu.setVisibility(View.GONE);
                initSCRecyclerView(dialog_videoinfo_RecyclerView, 1, 4);
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(true, this, activity, 4, baseVideo, videoInfoBeen, videoChapters);
                dialog_videoinfo_RecyclerView.setAdapter(videoInfoOptionIAdapter);
                FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) dialog_videoinfo_RecyclerView.getLayoutParams();
                dialog_videoinfo_bottom_down_layout.setVisibility(View.VISIBLE);
                // The bottom bar is given fixed LinearLayout params of 800 by 600 raw pixels, not
                // dp.
                dialog_videoinfo_bottom_down_layout.setLayoutParams(new LinearLayout.LayoutParams(800, 600));
                lp4.bottomMargin = ImageUtil.dp2px(activity, 0);
                // The download queue is created only here, and both download paths and downStart
                // rely on it being non-null.
                videoChaptersDown = new ArrayList<>();
                dialog_videoinfo_RecyclerView.setLayoutParams(lp4);
                // The callback fills the list, then setDownLayout checks local files and free
                // space, and only then is the episode click listener attached before the list
                // redraws.
                baseVideo.getVideoChapterList(activity, new GetVideoChapterList() {
                    @Override
                    public void getVideoChapterList(List<VideoChapter> resultList) {
                        videoChapters.addAll(resultList);
                        setDownLayout(videoChapters);
                        setDownLayoutListener();
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        if (option == 3) {
            if (!clingDeviceList.isEmpty())
                clingDeviceList.clear();
            List<ClingDevice> allDevices = DeviceManager.getInstance().getClingDeviceList();
            clingDeviceList.addAll(allDevices);
            videoFindDeviceAdapter.notifyDataSetChanged();
            if (!clingDeviceList.isEmpty()) {
                noFindTips.setVisibility(View.GONE);
            } else {
                loadingView.setVisibility(View.VISIBLE);
                noFindTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        // Unregistering mirrors the registration in show. The isRegistered check matters because
        // EventBus throws when the same subscriber registers twice.
        super.onStop();
        if (useEventBus)
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
    }

    @OnClick({R.id.dialog_videoinfo_bottom_look_down_layout, R.id.dialog_video_find_device_to_tips, R.id.dialog_videoinfo_menu_layout, R.id.dialog_videoinfo_menu_layout_l, R.id.dialog_videoinfo_menu_share, R.id.dialog_videoinfo_menu_shoucan, R.id.dialog_videoinfo_menu_down, R.id.dialog_videoinfo_menu_toupin, R.id.dialog_videoinfo_bottom_down_all})
    public void onViewClicked(View view) {
        // One handler serves every bound id, and each case decides whether the dialog also closes.
        switch (view.getId()) {
            case R.id.dialog_videoinfo_bottom_look_down_layout:
                // Opens PublicActivity with OPTION 6 and this video to show the offline cache
                // list, then closes the dialog.
                activity.startActivity(new Intent(activity, PublicActivity.class)
                        .putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache))
                        .putExtra("OPTION", 6)
                        .putExtra("baseVideo", baseVideo)
                        .putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji)));
                dismiss();
                break;
            case R.id.dialog_videoinfo_bottom_down_all:
                // Does nothing when there are no chapters or when down_chapters already equals the
                // chapter count.
                if (videoChapters != null && !videoChapters.isEmpty()) {
                    if (baseVideo.down_chapters == videoChapters.size())
                        break;
                    // Queues only chapters whose downStatus is 0. For example, statuses 4, 0, 1
                    // and 0 queue two chapters, and the request is sent only if the user confirms.
                    videoChaptersDown.clear();
                    for (VideoChapter v : videoChapters) {
                        if (v.downStatus == 0)
                            videoChaptersDown.add(v);
                    }
                    PublicDialog.askIsNeedToAddShelf(activity,
                            LanguageUtil.getString(activity, R.string.public_success_down),
                            LanguageUtil.getString(activity, R.string.public_down_tips),
                            LanguageUtil.getString(activity, R.string.public_sure),
                            LanguageUtil.getString(activity, R.string.app_cancel), new PublicDialog.OnPublicListener() {
                                @Override
                                public void onClickConfirm(boolean flag) {
                                    if (flag) {
                                        LoginUtils.log(LOG.LOGI, TAG, "onClickConfirm start!");
                                        downStart();
                                    }
                                }
                            });
                }
                break;
            case R.id.dialog_videoinfo_menu_share:
                if (videoInfoBeen != null && videoInfoBeen.info != null) {
                    // The share dialog is only constructed here, and the menu closes only when
                    // video info has loaded.
                    new VideoInfoShareDialog(activity, baseVideo);
                    dismiss();
                }
                break;
            case R.id.dialog_videoinfo_menu_layout:
                // Taps on the menu body are consumed so they do not close the dialog. Only the
                // outer layout_l area dismisses it.
                break;
            case R.id.dialog_videoinfo_menu_layout_l:
                dismiss();
                break;
            case R.id.dialog_videoinfo_menu_shoucan:
                // The dialog is dismissed before the favourite request is sent. setIS_Fav later
                // still updates these views and the activity.
                dismiss();
                httpUrl = "/user/fav";
                initData();
                break;
            case R.id.dialog_videoinfo_menu_down:
                // When downloads are allowed, down_chapters is refreshed from the stored record,
                // so the download dialog compares against the saved count. Then the option 4
                // dialog is opened.
                if (videoInfoBeen.info.is_down == 1) {
                    BaseVideo baseVideo1 = ObjectBoxUtils.getBaseVideo(baseVideo.video_id);
                    baseVideo.down_chapters = baseVideo1.down_chapters;
                    new VideoMenuDialog((VideoInfoLookActivity) activity, jzVideo, baseVideo, videoInfoBeen, 4, LanguageUtil.getString(activity, R.string.video_down_manger)).show();
                } else {
                    Toast.makeText(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_nodown), Toast.LENGTH_LONG).show();
                }
                dismiss();
                break;
            case R.id.dialog_videoinfo_menu_toupin:
                ((VideoInfoLookActivity) activity).setDeviceDialog();
                dismiss();
                break;
            case R.id.dialog_video_find_device_to_tips:
                // Posts IntoTouping and closes the dialog without choosing a device.
                EventBus.getDefault().post(new IntoTouping());
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        // Only state 200 is handled, and every other state is ignored.
        switch (downloadVideoServiceEvenbus.state) {
            case 200:
                VideoChapter videoChapter = downloadVideoServiceEvenbus.videoChapter;
                if (videoChapter != null && videoChapters != null) {
                    // videoChapters is only set for options 1 and 4; for other options the event
                    // is ignored.
                    int index = videoChapters.indexOf(videoChapter);
                    if (index != -1) {
                        VideoChapter videoChapter1 = videoChapters.get(index);
                        if (videoChapter1.downStatus != downloadVideoServiceEvenbus.videoChapter.downStatus) {
                            videoChapter1.downStatus = downloadVideoServiceEvenbus.videoChapter.downStatus;
                            videoInfoOptionIAdapter.notifyItemChanged(index);
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoFragmentEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        // Only state 200 in option 4 matters here, and only a downStatus of 4 is copied. The whole
        // list is then redrawn.
        switch (downloadVideoServiceEvenbus.state) {
            case 200:
                if (option == 4) {
                    VideoChapter videoChapter = downloadVideoServiceEvenbus.videoChapter;
                    if (videoChapter != null) {
                        // videoChapters is non-null in option 4 because initView created it.
                        int index = videoChapters.indexOf(videoChapter);
                        if (index != -1) {
                            VideoChapter videoChapter1 = videoChapters.get(index);
                            if (downloadVideoServiceEvenbus.videoChapter.downStatus == 4) {
                                videoChapter1.downStatus = 4;
                                videoInfoOptionIAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Runs once chapters arrive in option 4. Entries with status 4 whose local file is gone are
     * reset and saved. Entries whose status is not 0, 3 or 4 are re-posted with state 100. After
     * the loop the video record is saved and the free-space label is set. An empty or null list
     * does none of this.
     */
    private void setDownLayout(List<VideoChapter> videoChapters) {
        if (videoChapters != null && !videoChapters.isEmpty()) {
            for (VideoChapter videoChapter : videoChapters) {
                if (videoChapter.downStatus == 4) {
                    // The empty check comes first, so a null path never reaches the File
                    // constructor, which throws on null.
                    if (TextUtils.isEmpty(videoChapter.resource_local) || !new File(videoChapter.resource_local).exists()) {
                        videoChapter.deleteDown(baseVideo);
                        ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                    }
                } else {
                    // Statuses 0 and 3 are skipped, so only the remaining non-4 statuses are
                    // re-posted.
                    if (videoChapter.downStatus == 0) continue;
                    if (videoChapter.downStatus == 3) continue;
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChapter));
                }
            }
            // down_chapters is checked after the loop, after any deleteDown calls, and IsDown is
            // cleared when it reads 0.
            if (baseVideo.down_chapters == 0) {
                baseVideo.IsDown = false;
            }
            ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
            // Bytes from FileManager.getSize are turned into gigabytes by dividing by 1024 three
            // times. For example, 5368709120 shows as 5.00.
            double freeSpace = (double) FileManager.getSize();
            double availGB = freeSpace / 1024 / 1024 / 1024;
            DecimalFormat df = new DecimalFormat("0.00");
            // The two-decimal figure is placed into the resource string by String.format.
            bottomDownTexts.get(1).setText(String.format(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_enable_down), df.format(availGB)));
        }
    }


    private void setDownLayoutListener() {
        // The adapter exists only in options 1 and 4. In the code shown, this is called from the
        // option 4 chapter callback.
        if (videoInfoOptionIAdapter != null)
            videoInfoOptionIAdapter.setOnChangeEpisodeListener(new VideoInfoOptionIAdapter.OnChangeEpisodeListener() {
                @Override
                public void onClickEpisode(VideoChapter videoChapter) {
                    // Single-episode download replaces the queue with just the clicked chapter, so
                    // each click sends its own request.
                    videoChaptersDown.clear();
                    videoChaptersDown.add(videoChapter);
                    LoginUtils.log(LOG.LOGI, TAG, "onClickEpisode start!");
                    downStart();
                }
            });
    }

    /**
     * Joins the queued chapter ids with commas. For example, ids 12 and 15 build ",12,15", and
     * substring(1) trims it to "12,15". An empty queue sends nothing, which also keeps substring
     * from running on an empty string.
     */
    public void downStart() {
        LoginUtils.log(LOG.LOGI, TAG, "downStart!");
        if (!videoChaptersDown.isEmpty()) {
            String str = "";
            for (VideoChapter videoChapter : videoChaptersDown) {
                str += "," + videoChapter.chapter_id;
            }
            String substring = str.substring(1);
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            readerParams.putExtraParams("chapter_id", substring);
            downStartHttp(readerParams.generateParamsJson());
        }
    }

    /**
     * paramsJson is final so the purchase callback can resend exactly the same request.
     */
    final void downStartHttp(final String paramsJson) {
        LoginUtils.log(LOG.LOGI, TAG, "downStartHttp:" + paramsJson);
        // The wait dialog is shown before the request and hidden on error and at the end of either
        // onResponse branch.
        showWaitDialog(true);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/down", paramsJson, true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String message) {
                showWaitDialog(false);
            }

            @Override
            public void onResponse(String response) {
                LoginUtils.log(LOG.LOGI, TAG, "onResponse:" + response);
                VideoDownBeen videoDownBeen = gson.fromJson(response, VideoDownBeen.class);
                if (videoDownBeen.status == 1) {
                    int size = videoChaptersDown.size();
                    try {
                        // The down_list URLs are matched to the queue by position, so the i-th URL
                        // goes to the i-th chapter. An exception, for example from a shorter
                        // down_list, stops the loop and leaves the later chapters unchanged.
                        for (int i = 0; i < size; i++) {
                            VideoChapter videoChapter = videoChaptersDown.get(i);
                            videoChapter.resource_url = videoDownBeen.down_list[i];
                            videoChapter.downStatus = 1;
                        }
                    } catch (Exception e) {

                    }

                    // downStartTime is set only on the first download of this video and kept after
                    // that.
                    if (baseVideo.downStartTime == 0)
                        baseVideo.downStartTime = System.currentTimeMillis();
                    // The count grows by the queue size. For example, 3 of 10 chapters and later
                    // the other 7 reach 10, which equals videoChapters.size() and greys out
                    // download-all.
                    baseVideo.down_chapters += size;
                    baseVideo.IsDown = true;
                    ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                    ObjectBoxUtils.addData(videoChaptersDown, VideoChapter.class);
                    videoInfoOptionIAdapter.notifyDataSetChanged();
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_yetadd));
                    // The whole queue is posted with state 100 in one event after the records are
                    // saved.
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChaptersDown));
                    if (baseVideo.down_chapters == videoChapters.size()) {
                        dialog_videoinfo_bottom_down_all.setTextColor(ContextCompat.getColor(activity, R.color.graytext));
                        dialog_videoinfo_bottom_down_all.setClickable(false);
                    }
                } else {
                    // Any status other than 1 opens the purchase popup with the server's alter
                    // text. A successful purchase calls downStartHttp again with the same
                    // parameters.
                    VideoBuyPopWindow videoBuyPopWindow = new VideoBuyPopWindow(null, activity, dialog_videoinfo_menu_layout_l, videoDownBeen.alter, baseVideo.video_id, new VideoBuyPopWindow.VideoBuySuccess() {
                        @Override
                        public void BuySuccess() {
                            downStartHttp(paramsJson);
                        }
                    });
                }
                showWaitDialog(false);
            }
        });
    }

    /**
     * Each show creates a new WaitDialog and keeps only the latest one. Hiding acts on that one
     * and is skipped if none was ever shown.
     */
    final void showWaitDialog(boolean isShow) {
        if (isShow) {
            waitDialog = new WaitDialog(activity, 1).ShowDialog(true);
        } else {
            if (waitDialog != null)
                waitDialog.ShowDialog(false);
        }
    }

    /**
     * Updates the icon and label here and mirrors the state on the activity through
     * infoLookActivity. That field is set only by the first constructor.
     */
    private void setIS_Fav(boolean isShow) {
        dialog_videoinfo_menu_shoucan_img.setImageResource(isShow ? R.mipmap.ic_videoinfo_menu_shoucang_yes : R.mipmap.ic_videoinfo_menu_shoucang);
        dialog_videoinfo_menu_shoucang_tv.setText(LanguageUtil.getString(activity, isShow ? R.string.fragment_favorite_yes : R.string.fragment_favorite));
        infoLookActivity.setIS_Fav(isShow);
    }

    /**
     * The listener is read when a device is picked, so it can be set any time before that.
     */
    public void setOnCheckDeviceListener(OnCheckDeviceListener onCheckDeviceListener) {
        this.onCheckDeviceListener = onCheckDeviceListener;
    }

    /**
     * Registers after super.show, only once, and only while useEventBus is set. onStop undoes it.
     */
    @Override
    public void show() {
        super.show();
        if (useEventBus)
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
    }
}
