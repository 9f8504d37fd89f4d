/*
 * A bottom-sheet panel under the video player whose content depends on `option`. Option 0 shows
 * the intro, category tags and a horizontal actor list, 1 an episode picker, 2 a "guess you like"
 * video list, 3 a source switcher, and 4 a download panel. In option 4 the chapter list loads
 * asynchronously, stored download states are reconciled, and a single-episode tap or a confirmed
 * "download all" fills `videoChaptersDown`. That list is posted to "/video/down". On success the
 * chapters get their URLs, are persisted through ObjectBox and handed to the download service over
 * EventBus; otherwise a purchase popup retries the same request. Finished-download events arriving
 * over EventBus mark the matching chapter in `videoChapters` as done.
 */
package com.ixnevo.shipin.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseDialog;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.DownloadVideoFragmentEvenbus;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.model.Actor;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.GetVideoChapterList;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoDownBeen;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.adapter.ActorRecyclerAdapter;
import com.ixnevo.shipin.ui.adapter.PublicVideoListAdapter;
import com.ixnevo.shipin.ui.adapter.VideoInfoOptionIAdapter;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoButtomDialog extends BaseDialog {

    /**
     * Order follows the id list: index 0 is the "look at downloads" text and index 1 the
     * free-storage text that `setDownLayout` fills.
     */
    @BindViews(value = {R.id.dialog_videoinfo_bottom_look_down_tv, R.id.dialog_videoinfo_bottom_down_ram_tv})
    List<TextView> bottomDownTexts;
    @BindView(R.id.dialog_videoinfo_buttom_RecyclerView)
    SCRecyclerView dialogVideoinfoButtomRecyclerView;
    @BindView(R.id.dialog_videoinfo_buttom_RecyclerView_actors)
    RecyclerView dialog_videoinfo_buttom_RecyclerView_actors;
    @BindView(R.id.dialog_videoinfo_buttom_des)
    TextView dialogVideoinfoButtomDes;
    @BindView(R.id.dialog_videoinfo_buttom_des1)
    TextView dialogVideoinfoButtomDes1;
    @BindView(R.id.dialog_videoinfo_buttom_des_tag)
    SizeAnmotionTextview dialog_videoinfo_buttom_des_tag;
    @BindView(R.id.dialog_videoinfo_buttom_title)
    TextView dialog_videoinfo_buttom_title;
    @BindView(R.id.dialog_videoinfo_buttom_layout)
    View dialog_videoinfo_buttom_layout;
    @BindView(R.id.dialog_videoinfo_buttom_down_buy)
    View dialog_videoinfo_buttom_down_buy;
    @BindView(R.id.dialog_videoinfo_buttom_shunxu)
    RelativeLayout dialogVideoinfoButtomShunxu;

    @BindView(R.id.dialog_videoinfo_bottom_down_layout)
    LinearLayout bottomDownLayout;

    @BindView(R.id.dialog_videoinfo_bottom_layout)
    RelativeLayout dialogVideoinfoButtom;
    @BindView(R.id.dialog_videoinfo_buttom_close)
    ImageView dialogVideoinfoButtomClose;
    @BindView(R.id.dialog_videoinfo_bottom_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dialog_videoinfo_bottom_down_all)
    TextView dialog_videoinfo_bottom_down_all;

    private static final String TAG = VideoInfoButtomDialog.class.getSimpleName();

    private VideoInfoBeen videoInfoBeen;
    VideoInfoOptionIAdapter videoInfoOptionIAdapter;
    /**
     * Backing list for the option 1 and option 4 adapters, reversed in place by the order toggle.
     * In option 1 it is the same object as `videoInfoBeen.info.videos` whenever that list is
     * non-empty, so reversing it reorders that list too.
     */
    List<VideoChapter> videoChapters;
    /**
     * Chapters in the pending download request, created only in option 4. `downStartHttp` pairs
     * its entries by position with the server's `down_list`, so its order must not change while a
     * request is in flight.
     */
    List<VideoChapter> videoChaptersDown;
    private String title;
    /**
     * False means the label shows the forward-order text and icon; each toggle flips it together
     * with an in-place reverse of `videoChapters`.
     */
    private boolean option_shunxu;
    @BindView(R.id.dialog_videoinfo_shunxu_img)
    ImageView dialogVideoinfoShunxuImg;
    @BindView(R.id.dialog_videoinfo_shunxu_title)
    TextView dialogVideoinfoShunxuTitle;
    BaseVideo baseVideo;
    /**
     * Only the most recently shown wait dialog is kept, so hiding affects that one alone.
     */
    private WaitDialog waitDialog;

    /**
     * Leaves `onItemClickListener` as `BaseDialog` holds it; only option 2 passes that listener
     * on, to the video list adapter.
     */
    public VideoInfoButtomDialog(FragmentActivity activity, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, int option, String title) {
        this(activity, R.style.BottomDialog);
        this.activity = activity;
        this.title = title;
        this.option = option;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
    }

    /**
     * The given listener receives item clicks from the "guess you like" list in option 2.
     */
    public VideoInfoButtomDialog(SCOnItemClickListener listener, FragmentActivity activity, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, int option, String title) {
        this(activity, R.style.BottomDialog);
        this.activity = activity;
        this.onItemClickListener = listener;
        this.title = title;
        this.option = option;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
    }


    /**
     * Both public constructors chain here with the `BottomDialog` style and then fill the fields
     * this dialog reads in `initView`.
     */
    public VideoInfoButtomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initInfo(String params) {
    }

    @Override
    public int initContentView() {
        // Flags read by `BaseDialog`; `useEventBus` is what lets the `refresh` subscriber below
        // receive events, and `GETTitle` takes the title passed to the constructor.
        GETbottomDialog = true;
        GETisStateBar = true;
        canceledOnTouchOutside = true;
        useEventBus = true;
        GETTitle = title;
        isHideKeyboard = true;
        return R.layout.dialog_videoinfo_buttom;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // A dim amount of 0 keeps the player above the sheet at full brightness.
        getWindow().setDimAmount(0);
        dialogVideoinfoButtomRecyclerView.setPullRefreshEnabled(false);
        dialogVideoinfoButtomRecyclerView.setLoadingMoreEnabled(false);
        dialogVideoinfoButtom.setBackground(MyShape.setMyshape(0, "#f8f8f8"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogVideoinfoButtom.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // The panel fills the space below the player: for example, a 2340 px screen with a 608 px
        // video area and an 80 px notch gives 2340 − 608 − 80 = 1652 px.
        layoutParams.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - Constant.getVideoHeight(activity) - Constant.GETNotchHeight(activity);
        dialogVideoinfoButtom.setLayoutParams(layoutParams);

        // The buy view gets the same size because `VideoBuyPopWindow` is shown over it when a
        // download needs to be purchased.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) dialog_videoinfo_buttom_down_buy.getLayoutParams();
        layoutParams1.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        layoutParams1.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - Constant.getVideoHeight(activity) - Constant.GETNotchHeight(activity);
        dialog_videoinfo_buttom_down_buy.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
        // Only the download panel reserves 70 dp under the scroll view for the bottom download
        // bar; every other option hides that bar and removes the margin.
        if (option == 4) {
            layoutParams2.bottomMargin = ImageUtil.dp2px(activity, 70f);
            bottomDownLayout.setVisibility(View.VISIBLE);
        } else {
            layoutParams2.bottomMargin = 0;
            bottomDownLayout.setVisibility(View.GONE);
        }
        nestedScrollView.setLayoutParams(layoutParams2);
        switch (option) {
            case 0:
                dialogVideoinfoButtomDes.setVisibility(View.VISIBLE);
                dialogVideoinfoButtomDes1.setVisibility(View.VISIBLE);
                dialog_videoinfo_buttom_des_tag.setVisibility(View.VISIBLE);
                // An empty or missing intro leaves whatever text the layout already holds.
                if (videoInfoBeen.info != null && !TextUtils.isEmpty(videoInfoBeen.info.intro)) {
                    dialogVideoinfoButtomDes.setText(videoInfoBeen.info.intro);
                }
                if (videoInfoBeen.info != null) {
                    dialog_videoinfo_buttom_des_tag.setMyText(videoInfoBeen.info.cats, 1, Color.RED);
                }
                // Uses the same null check on info as above before reading the actors.
                if (videoInfoBeen.info != null && videoInfoBeen.info.actors != null && !videoInfoBeen.info.actors.isEmpty()) {
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    dialog_videoinfo_buttom_RecyclerView_actors.setLayoutManager(manager);
                    // A tap opens `PublicActivity` with OPTION 4 and the actor id sent as a
                    // string. The click position indexes `info.actors` directly, so it relies on
                    // the adapter showing that list in the same order.
                    ActorRecyclerAdapter actorRecyclerAdapter = new ActorRecyclerAdapter(true, activity, videoInfoBeen.info.actors, new SCOnItemClickListener() {
                        @Override
                        public void OnItemClickListener(int row, int position, Object object) {
                            Intent intent = new Intent();
                            Actor actor = videoInfoBeen.info.actors.get(position);
                            intent.setClass(activity, PublicActivity.class);
                            intent.putExtra("title", actor.getActor_name());
                            intent.putExtra("actor_id", "" + actor.getActor_id());
                            intent.putExtra("OPTION", 4);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void OnItemLongClickListener(int row, int position, Object object) {

                        }
                    }, 2);
                    // The chapter/video recycler is hidden so the actor row takes its place in
                    // this mode.
                    dialogVideoinfoButtomRecyclerView.setVisibility(View.GONE);
                    dialog_videoinfo_buttom_RecyclerView_actors.setVisibility(View.VISIBLE);
                    dialog_videoinfo_buttom_RecyclerView_actors.setAdapter(actorRecyclerAdapter);
                }
                break;
            case 1:
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "select video!");
                dialogVideoinfoButtomShunxu.setVisibility(View.VISIBLE);
                initSCRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // An empty server list is replaced by a fresh list; otherwise the server's list
                // itself becomes the adapter data.
                videoChapters = videoInfoBeen.info.videos.isEmpty() ? new ArrayList<>() : videoInfoBeen.info.videos;
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(this, activity, option, baseVideo, videoChapters);
                dialogVideoinfoButtomRecyclerView.setAdapter(videoInfoOptionIAdapter);
                break;
            case 2:
                List<BaseVideo> baseVideos = new ArrayList<>();
                // Copies `guess_like` into a new list so the adapter does not hold the model's own
                // list.
                baseVideos.addAll(videoInfoBeen.guess_like);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) dialogVideoinfoButtomRecyclerView.getLayoutParams();
                layoutParams3.rightMargin = ImageUtil.dp2px(activity, 10f);
                dialogVideoinfoButtomRecyclerView.setLayoutParams(layoutParams3);
                initSCRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 3);
                PublicVideoListAdapter videoListAdapter = new PublicVideoListAdapter(true, activity, 1, baseVideos, onItemClickListener);
                dialogVideoinfoButtomRecyclerView.setAdapter(videoListAdapter);
                break;
            case 3:
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "change source!");
                initSCRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // Source entries go to the adapter with option 3 and are not copied into
                // `videoChapters`.
                VideoInfoOptionIAdapter changeSourceIAdapter = new VideoInfoOptionIAdapter(this, activity, 3, baseVideo, videoInfoBeen.info.source);
                dialogVideoinfoButtomRecyclerView.setAdapter(changeSourceIAdapter);
                break;
            case 4:
                dialogVideoinfoButtomShunxu.setVisibility(View.VISIBLE);
                initSCRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // The adapter is bound to an empty list first; the chapter callback below appends
                // into this same list object, so the adapter sees the data once notified.
                videoChapters = new ArrayList<>();
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(false, this, activity, option, baseVideo, videoInfoBeen, videoChapters);
                videoChaptersDown = new ArrayList<>();
                dialogVideoinfoButtomRecyclerView.setAdapter(videoInfoOptionIAdapter);
                // The callback appends the chapters, reconciles their download state, and only
                // then registers the episode listener. Until the chapters arrive, episode taps in
                // this mode have no listener set from this dialog.
                baseVideo.getVideoChapterList(activity, new GetVideoChapterList() {
                    @Override
                    public void getVideoChapterList(List<VideoChapter> videoChapters) {
                        VideoInfoButtomDialog.this.videoChapters.addAll(videoChapters);
                        setDownLayout(VideoInfoButtomDialog.this.videoChapters);
                        setDownLayoutListener();
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }

    }

    /**
     * Walks every chapter and acts on its stored `downStatus`: 4 is checked against the file on
     * disk, 0 and 3 are left alone, and any other value is re-posted to the download service with
     * code 100, the same code `downStartHttp` uses to start downloads. The video record is then
     * saved and the free-storage text refreshed. Nothing happens for a null or empty list.
     */
    private void setDownLayout(List<VideoChapter> videoChapters) {
        if (videoChapters != null && !videoChapters.isEmpty()) {
            for (VideoChapter chapter : videoChapters) {
                switch (chapter.downStatus) {
                    case 4:
                        // the downloaded file is gone: reset the chapter's download state
                        if (TextUtils.isEmpty(chapter.resource_local) || !new File(chapter.resource_local).exists()) {
                            chapter.deleteDown(baseVideo);
                            ObjectBoxUtils.addData(chapter, VideoChapter.class);
                        }
                        break;
                    case 0:
                    case 3:
                        break;
                    default:
                        EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, chapter));
                        break;
                }
            }
            // With no downloaded chapters left the video loses its downloaded flag; the record is
            // saved either way so `deleteDown` changes above are persisted.
            if (baseVideo.down_chapters == 0) {
                baseVideo.IsDown = false;
            }
            ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Divides by 2^30, so a size given in bytes becomes GiB. For example, 5368709120 bytes
            // gives 5.00 with the "0.00" pattern.
            double remain = FileManager.getSize() / 1073741824.0;
            bottomDownTexts.get(1).setText(String.format(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_enable_down), decimalFormat.format(remain)));
        }
    }

    /**
     * A single-episode tap replaces the pending list with just that chapter and starts the request
     * at once, without the confirmation shown for "download all".
     */
    private void setDownLayoutListener() {
        if (videoInfoOptionIAdapter != null) {
            videoInfoOptionIAdapter.setOnChangeEpisodeListener(new VideoInfoOptionIAdapter.OnChangeEpisodeListener() {
                @Override
                public void onClickEpisode(VideoChapter videoChapterDown) {
                    videoChaptersDown.clear();
                    videoChaptersDown.add(videoChapterDown);
                    downStart();
                }
            });
        }
    }

    @OnClick({R.id.dialog_videoinfo_bottom_down_all, R.id.dialog_videoinfo_buttom_shunxu, R.id.dialog_videoinfo_bottom_look_down_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_videoinfo_bottom_look_down_layout:
                // Opens the offline-cache screen (OPTION 6) for this video with an edit action on
                // the right, then closes the sheet.
                activity.startActivity(new Intent(activity, PublicActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.fragment_OfflineCache)).putExtra("OPTION", 6).putExtra("baseVideo", baseVideo).putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji)));
                dismiss();
                break;
            case R.id.dialog_videoinfo_buttom_shunxu:
                option_shunxu = !option_shunxu;
                // Reverses the shared list in place, so the adapter shows the new order after the
                // notify below, and a later "download all" collects chapters in this order.
                Collections.reverse(videoChapters);
                if (!option_shunxu) {
                    dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_option_zhenxu));
                    dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_zhenxu);

                } else {
                    dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_option_nixu));
                    dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_fanxu);
                }
                videoInfoOptionIAdapter.notifyDataSetChanged();
                break;
            case R.id.dialog_videoinfo_bottom_down_all:
                // Does nothing when no chapters are loaded or when the count of downloaded
                // chapters already equals the chapter count.
                if (videoChapters == null || videoChapters.isEmpty() || baseVideo.down_chapters == videoChapters.size()) {
                    return;
                }
                videoChaptersDown.clear();
                for (VideoChapter chapter : videoChapters) {
                    // Only chapters with status 0 are queued; the `contains` check, which uses
                    // `equals`, keeps a chapter from being listed twice.
                    if (chapter.downStatus == 0 && !videoChaptersDown.contains(chapter)) {
                        videoChaptersDown.add(chapter);
                    }
                }
                // The request starts only if the user confirms in the dialog; cancelling leaves
                // `videoChaptersDown` filled but unused until the next click clears it.
                PublicDialog.askIsNeedToAddShelf(activity, LanguageUtil.getString(activity, R.string.public_tips), LanguageUtil.getString(activity, R.string.public_down_tips), LanguageUtil.getString(activity, R.string.public_sure), LanguageUtil.getString(activity, R.string.app_cancel), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean yes) {
                        if (yes) {
                            downStart();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Joins the pending chapter ids with commas by prefixing each with "," and dropping the first
     * character: ids 12 and 13 give ",12,13" and then "12,13". The empty check is needed because
     * `substring(1)` on an empty string would throw.
     */
    public void downStart() {
        if (!videoChaptersDown.isEmpty()) {
            String chapters = "";
            for (VideoChapter chapter : videoChaptersDown) {
                chapters += ("," + chapter.chapter_id);
            }
            chapters = chapters.substring(1);
            // `readerParams` is the base class field, rebuilt on each call with the video id and
            // the joined chapter ids.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            readerParams.putExtraParams("chapter_id", chapters);
            downStartHttp(readerParams.generateParamsJson());
        }
    }

    /**
     * Sends the download request and keeps the wait dialog up until either callback runs. `params`
     * is captured so a purchase can resend exactly the same request.
     */
    final void downStartHttp(String params) {
        showWaitDialog(true);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/down", params, true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String errorMsg) {
                showWaitDialog(false);
            }

            @Override
            public void onResponse(String response) {
                VideoDownBeen videoDownBeen = gson.fromJson(response, VideoDownBeen.class);
                // A status of 1 is the only value treated as success; any other status goes to the
                // purchase popup.
                if (videoDownBeen.status == 1) {
                    int size = videoChaptersDown.size();
                    try {
                        for (int i = 0; i < size; i++) {
                            VideoChapter chapter = videoChaptersDown.get(i);
                            // URL i goes to pending chapter i, and each filled chapter is switched
                            // to status 1 before being saved.
                            chapter.resource_url = videoDownBeen.down_list[i];
                            chapter.downStatus = 1;
                        }
                    } catch (Exception e) {
                        // fewer download urls than chapters: stop assigning
                    }
                    // The start time is recorded only for the first download of this video and
                    // kept on later batches.
                    if (baseVideo.downStartTime == 0)
                        baseVideo.downStartTime = System.currentTimeMillis();
                    ObjectBoxUtils.addData(videoChaptersDown, VideoChapter.class);
                    videoInfoOptionIAdapter.notifyDataSetChanged();
                    // The downloaded count grows by the size of the whole request, which is also
                    // what the "download all" guard compares against the chapter count.
                    baseVideo.down_chapters += size;
                    baseVideo.IsDown = true;
                    ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_yetadd));
                    // Hands the whole pending list to the download service with the same code 100
                    // that `setDownLayout` uses for resumed chapters.
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChaptersDown));
                    // When every chapter counts as downloaded, "download all" is greyed out and
                    // made unclickable, matching the early return in `onViewClicked`.
                    if (baseVideo.down_chapters == videoChapters.size()) {
                        dialog_videoinfo_bottom_down_all.setTextColor(ContextCompat.getColor(activity, R.color.graytext));
                        dialog_videoinfo_bottom_down_all.setClickable(false);
                    }
                } else {
                    // The popup shows the server's `alter` data. A successful purchase calls
                    // `downStartHttp` again with the same params, which shows a new wait dialog,
                    // while the line below hides the current one right after the popup opens.
                    new VideoBuyPopWindow(dialog_videoinfo_buttom_down_buy, activity, dialog_videoinfo_buttom_layout, videoDownBeen.alter, baseVideo.video_id, new VideoBuyPopWindow.VideoBuySuccess() {
                        @Override
                        public void BuySuccess() {
                            downStartHttp(params);
                        }
                    });
                }
                showWaitDialog(false);
            }
        });
    }

    /**
     * Each show creates a new `WaitDialog` and replaces the stored reference; a hide with no
     * dialog yet shown is ignored.
     */
    final void showWaitDialog(boolean isShow) {
        if (isShow) {
            waitDialog = new WaitDialog(activity, 1).ShowDialog(true);
        } else {
            if (waitDialog != null) {
                waitDialog.ShowDialog(false);
            }
        }
    }

    /**
     * Runs on the main thread and only matters in the download panel. It needs state 200 and a
     * chapter that `indexOf` finds by `equals`. Only a change to status 4 is copied onto the
     * listed chapter before the adapter is refreshed; other statuses in the event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoFragmentEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        if (option == 4) {
            if (downloadVideoServiceEvenbus.state == 200) {
                if (downloadVideoServiceEvenbus.videoChapter != null) {
                    int index = videoChapters.indexOf(downloadVideoServiceEvenbus.videoChapter);
                    if (index != -1) {
                        VideoChapter videoChapter = videoChapters.get(index);
                        if (downloadVideoServiceEvenbus.videoChapter.downStatus == 4) {
                            videoChapter.downStatus = 4;
                            videoInfoOptionIAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
