/*
 * Shows the app's downloaded videos in a recycler list, in one of two modes chosen by OPTION: with
 * 68 it lists the downloaded chapters of one BaseVideo, and with any other value it lists every
 * downloaded video. initView finds the host activity's top-bar views and wires the edit toggle.
 * initData loads rows from ObjectBox through ObjectBoxUtils, repairs stale chapter records, and
 * builds either a DownAdapter or a DownVideoAdapter. While editing, the adapter's Edit flag and
 * Editlist hold the selection, and the bottom buttons select all or delete it on a worker thread
 * before updating the UI on the main thread. Commands go to the download service as
 * DownloadVideoServiceEvenbus events, and progress or count changes come back as
 * DownloadVideoFragmentEvenbus events handled by refresh.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.eventbus.DownloadVideoFragmentEvenbus;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.VideoLocalLookActivity;
import com.ixnevo.shipin.ui.adapter.DownAdapter;
import com.ixnevo.shipin.ui.adapter.DownVideoAdapter;
import com.ixnevo.shipin.ui.dialog.WaitDialog;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.InternetUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownFragment extends BaseFragment {

    private final static String TAG = DownFragment.class.getSimpleName();

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    /**
     * Not bound by ButterKnife because it lives in the host activity's top bar; initView assigns
     * it with activity.findViewById, and initData dereferences it, so initView must have run
     * before initData.
     */
    View topbarRightOther;
    @BindView(R.id.public_recycleview_layout_LAYOUT)
    View public_recycleview_layout_LAYOUT;
    @BindView(R.id.public_recycleview_buttom)
    View public_recycleview_buttom;
    private TextView public_recycleview_buttom_1;
    @BindView(R.id.public_recycleview_buttom_2)
    TextView public_recycleview_buttom_2;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    /**
     * Text of the top-bar edit button, switched between the edit and cancel labels as edit mode
     * toggles.
     */
    private TextView public_sns_topbar_right_tv;
    /**
     * 68 selects chapter mode for baseVideo; every other value, including the default 0 from the
     * no-argument constructor, selects the all-videos list.
     */
    private int OPTION;

    private WaitDialog waitDialog;
    private DownAdapter downAdapter;
    private List<VideoChapter> videoChapterList;//断点续传
    private DownVideoAdapter downVideoAdapter;
    private List<BaseVideo> baseVideoList;//全部缓存
    /**
     * In chapter mode this must be non-null, because initData reads baseVideo.video_id straight
     * away; the list-mode constructors leave it null.
     */
    private BaseVideo baseVideo;

    public DownFragment() {
    }

    /**
     * List-mode constructor unless OPTION is 68, in which case baseVideo stays null and initData
     * would fail on it.
     */
    public DownFragment(int OPTION) {
        this.OPTION = OPTION;
    }

    public DownFragment(int OPTION, BaseVideo baseVideo) {
        this.OPTION = OPTION;
        this.baseVideo = baseVideo;
    }

    /**
     * 显示按钮
     *
     * @param isDisplay 显示左右2个按钮
     */
    private void changeButton(boolean isDisplay) {
        // Reserves room for the bottom button bar while editing: with isDisplay true the list's
        // bottom margin becomes 61dp converted to pixels (about 183px at density 3), otherwise 0
        // so the list fills the space again.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) public_recycleview_layout_LAYOUT.getLayoutParams();
        lp.bottomMargin = isDisplay ? ImageUtil.dp2px(activity, 61.0F) : 0;
        public_recycleview_layout_LAYOUT.setLayoutParams(lp);
    }

    /**
     * Each show creates a fresh WaitDialog and overwrites the field, so a hide call only dismisses
     * the most recently shown dialog.
     */
    private void showWaitDialog(boolean isShow) {
        if (isShow) {
            waitDialog = new WaitDialog(activity, 1).ShowDialog(true);
        } else {
            if (waitDialog != null) {
                waitDialog.ShowDialog(false);
            }
        }
    }

    @Override
    public int initContentView() {
        // Sets the inherited flag before the layout is returned; refresh below is an @Subscribe
        // method and only receives events while the fragment is registered on the bus.
        eventBusEnabled = true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initData start!");
        // Chapter mode reads only the chapters of baseVideo that ObjectBoxUtils reports as
        // downloads and reconciles them with the files on disk before display.
        if (OPTION == 68) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "DOWN_CHAPTER start!");
            //断线续传
            videoChapterList = ObjectBoxUtils.getVideoChapterDown(baseVideo.video_id);

            // No stored chapters: show the empty view and hide the edit button; if the video
            // record still counts downloaded chapters, it is saved and sent to the service with
            // code 300 so the count gets resynced.
            if (videoChapterList.isEmpty()) {
                topbarRightOther.setVisibility(View.GONE);
                fragment_option_noresult.setVisibility(View.VISIBLE);
                fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
                if (baseVideo.down_chapters != 0) {
                    ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(300, baseVideo));
                }
            } else {
                // Each chapter is checked: status 4 with a missing or empty local path is removed,
                // status 4 with an existing file of at most 1 MiB is put back into status 1, and
                // any status other than 0, 3 or 4 is re-posted to the service with code 100 so it
                // resumes.
                for (int i = 0; i < videoChapterList.size(); i++) {
                    VideoChapter videoChapter = videoChapterList.get(i);
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, videoChapter.downStatus + "  " + videoChapter.resource_local + " " + videoChapter.down_total);
                    //删除显示错误视频
                    if (videoChapter.downStatus == 4) {
                        // Status 4 is the state the click handler treats as playable locally, so
                        // the file it names must exist for the row to stay.
                        if (!TextUtils.isEmpty(videoChapter.resource_local) && new File(videoChapter.resource_local).exists()) {
                            //数据强制更新
                            if (videoChapter.down_total <= 1024 * 1024) {
                                // A finished chapter whose recorded total is at most 1024 * 1024 =
                                // 1,048,576 bytes is reset to status 1, saved, and re-sent to the
                                // service with code 100; a total of 2,000,000 would keep the row
                                // as it is.
                                videoChapter.downStatus = 1;
                                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                                //服务进入下载模式
                                EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChapter));
                            }
                        } else {
                            // The file is gone, so the download data is cleared relative to its
                            // video and the cleared chapter is saved, while the row leaves the
                            // list; removing shifts later rows down, hence the index step back
                            // (for [A, B, C], dropping A at i = 0 lets B be checked at i = 0
                            // again).
                            videoChapter.deleteDown(baseVideo);
                            videoChapterList.remove(videoChapter);
                            // the next chapter has moved into this index
                            i--;
                            ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                        }
                    } else if (videoChapter.downStatus != 0 && videoChapter.downStatus != 3) {
                        //服务进入下载模式
                        EventBus.getDefault().post(new DownloadVideoServiceEvenbus(100, videoChapter));
                    }
                }
                // Pruning may have shrunk the list, so the video's chapter count is brought in
                // line with what is left; at zero the video is no longer flagged as downloaded,
                // and code 300 tells the service.
                if (baseVideo.down_chapters != videoChapterList.size()) {
                    baseVideo.down_chapters = videoChapterList.size();
                    if (baseVideo.down_chapters == 0) {
                        baseVideo.IsDown = false;
                    }
                    ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                    EventBus.getDefault().post(new DownloadVideoServiceEvenbus(300, baseVideo));
                }
                // Saved again on every path, so the video record is written even when its count
                // did not change.
                ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                // The list can be empty here after pruning, which falls through to the empty view
                // below; Collections.sort relies on VideoChapter's natural ordering.
                if (!videoChapterList.isEmpty()) {
                    Collections.sort(videoChapterList);
                    downAdapter = new DownAdapter(videoChapterList, activity, new SCOnItemClickListener<VideoChapter>() {
                        @Override
                        public void OnItemClickListener(int type, int position, VideoChapter baseVideo) {
                            MyToash.Log("m3u8UrlOnItem", baseVideo.downStatus + " " + baseVideo.title);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Rows with status 6 ignore taps, and each chapter keeps its own
                            // onClickTime so a second tap within 1500 ms of the last accepted one
                            // is dropped (a tap at 1,000 ms then one at 2,200 ms: the second is
                            // ignored).
                            if (baseVideo.downStatus == 6 || currentTimeMillis - baseVideo.onClickTime < 1500) {
                                return;
                            }
                            baseVideo.onClickTime = currentTimeMillis;
                            // Outside edit mode a finished chapter opens the local player with the
                            // chapter as an extra, and other states toggle between paused and
                            // waiting.
                            if (!downAdapter.Edit) {
                                if (baseVideo.downStatus == 4) {
                                    Intent intent = new Intent(activity, VideoLocalLookActivity.class);
                                    intent.putExtra("videoChapter", baseVideo);
                                    startActivity(intent);
                                } else {
                                    // Holders are looked up by adapter position; if that row has
                                    // no cached holder, the tap changes nothing, not even the
                                    // stored status.
                                    DownAdapter.ViewHolder holder = downAdapter.integerViewHolderMap.get(position);
                                    if (holder != null) {
                                        // Any status other than 3 or 5 is paused: status 3 is
                                        // saved, the row shows the paused label and icons, and the
                                        // chapter goes to the service with code 2; status 3 or 5
                                        // is re-queued instead.
                                        if (baseVideo.downStatus != 3 && baseVideo.downStatus != 5) {
                                            //暂停下载
                                            baseVideo.downStatus = 3;
                                            ObjectBoxUtils.addData(baseVideo, VideoChapter.class);
                                            holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_down_yizanting));
                                            holder.item_player_record_pause.setVisibility(View.VISIBLE);
                                            holder.item_player_record_pause_img.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(new DownloadVideoServiceEvenbus(2, baseVideo));
                                        } else {
                                            //开始下载
                                            if (InternetUtils.internet(activity)) {
                                                // Only with a network connection is the chapter set
                                                // to status 1, saved, shown as waiting with the
                                                // pause icons hidden, and sent with code 2 as well.
                                                baseVideo.downStatus = 1;
                                                ObjectBoxUtils.addData(baseVideo, VideoChapter.class);
                                                holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_dowwaiting));
                                                holder.item_player_record_pause.setVisibility(View.GONE);
                                                holder.item_player_record_pause_img.setVisibility(View.GONE);
                                                //服务进入下载模式
                                                EventBus.getDefault().post(new DownloadVideoServiceEvenbus(2, baseVideo));
                                            } else {
                                                // No connection: the chapter keeps its status and
                                                // only an error toast is shown.
                                                MyToash.ToashError(activity, R.string.video_down_failed_check);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //编辑模式
                                DownAdapter.ViewHolder holder = downAdapter.integerViewHolderMap.get(position);
                                // In edit mode a tap toggles the chapter in Editlist and its
                                // checkbox; contains and remove rely on VideoChapter equality.
                                if (!downAdapter.Editlist.contains(baseVideo)) {
                                    downAdapter.Editlist.add(baseVideo);
                                    holder.itemBianjiCheckBox.setChecked(true);
                                } else {
                                    downAdapter.Editlist.remove(baseVideo);
                                    holder.itemBianjiCheckBox.setChecked(false);
                                }
                                // The delete button is enabled only while something is selected,
                                // and its label carries the count, for example the delete text
                                // followed by (3) for three chapters.
                                if (downAdapter.Editlist.isEmpty()) {
                                    public_recycleview_buttom_2.setClickable(false);
                                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                                } else {
                                    public_recycleview_buttom_2.setClickable(true);
                                    public_recycleview_buttom_2.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete) + "(" + downAdapter.Editlist.size() + ")");
                                }
                            }
                        }

                        @Override
                        public void OnItemLongClickListener(int type, int position, VideoChapter baseVideo) { }
                    });
                    public_recycleview.setAdapter(downAdapter);
                } else {
                    // Every chapter was pruned in the loop above, so the same empty view as an
                    // initially empty list is shown.
                    topbarRightOther.setVisibility(View.GONE);
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                    fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
                }
            }
        } else {
            //缓存下载
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "DOWN_MOVIE start!");
            // List mode shows one row per downloaded video, sorted by BaseVideo's natural
            // ordering.
            baseVideoList = ObjectBoxUtils.getVideoDownList();
            for (BaseVideo baseVideo : baseVideoList) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "baseVideo:" + baseVideo);
            }
            if (baseVideoList.isEmpty()) {
                topbarRightOther.setVisibility(View.GONE);
                fragment_option_noresult.setVisibility(View.VISIBLE);
                fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
            } else {
                Collections.sort(baseVideoList);
                // A second initData call keeps the existing adapter and only notifies it, so the
                // adapter goes on holding the list it was built with.
                if (downVideoAdapter == null) {
                    downVideoAdapter = new DownVideoAdapter(baseVideoList, activity, new SCOnItemClickListener<BaseVideo>() {
                        @Override
                        public void OnItemClickListener(int type, int position, BaseVideo baseVideo) {
                            if (!downVideoAdapter.Edit) {
                                // Tapping a video outside edit mode opens PublicActivity with the
                                // video's name as title, OPTION 68, the video itself and the edit
                                // label, the same values this fragment's chapter mode takes.
                                activity.startActivity(new Intent(activity, PublicActivity.class)
                                        .putExtra("title", baseVideo.video_name)
                                        .putExtra("OPTION", 68)
                                        .putExtra("baseVideo", baseVideo)
                                        .putExtra("rightTitle", LanguageUtil.getString(activity, R.string.acitivty_right_bianji)));
                            } else {
                                //编辑模式
                                DownVideoAdapter.ViewHolder holder = downVideoAdapter.integerViewHolderMap.get(baseVideo);
                                // Unlike DownAdapter, this adapter's holder map is keyed by the
                                // BaseVideo object rather than by position; the toggle and delete
                                // label then work as in chapter mode.
                                if (!downVideoAdapter.Editlist.contains(baseVideo)) {
                                    downVideoAdapter.Editlist.add(baseVideo);
                                    holder.itemBianjiCheckBox.setChecked(true);
                                } else {
                                    downVideoAdapter.Editlist.remove(baseVideo);
                                    holder.itemBianjiCheckBox.setChecked(false);
                                }
                                if (downVideoAdapter.Editlist.isEmpty()) {
                                    public_recycleview_buttom_2.setClickable(false);
                                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                                } else {
                                    public_recycleview_buttom_2.setClickable(true);
                                    public_recycleview_buttom_2.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete) + "(" + downVideoAdapter.Editlist.size() + ")");
                                }
                            }
                        }

                        @Override
                        public void OnItemLongClickListener(int type, int position, BaseVideo baseVideo) { }
                    });
                    public_recycleview.setAdapter(downVideoAdapter);
                } else {
                    downVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initView() {
        // The list is a fixed local snapshot, so pull-to-refresh and load-more paging are switched
        // off.
        public_recycleview.setPullRefreshEnabled(false);
        public_recycleview.setLoadingMoreEnabled(false);

        // These views belong to the host activity's layout rather than the fragment's, so they are
        // found through the activity and not by ButterKnife.
        topbarRightOther = activity.findViewById(R.id.public_sns_topbar_right_other);
        public_recycleview_buttom_1 = activity.findViewById(R.id.public_recycleview_buttom_1);
        public_sns_topbar_right_tv = activity.findViewById(R.id.public_sns_topbar_right_tv);
        topbarRightOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-bar button toggles edit mode on whichever adapter the current mode
                // built, and does nothing while that mode's list is empty.
                if (OPTION == 68) {
                    //编辑 取消
                    if (!videoChapterList.isEmpty()) {
                        // Entering edit mode shows the bottom bar and the cancel label; leaving it
                        // hides the bar, clears the selection and resets the select-all and delete
                        // labels.
                        downAdapter.Edit = !downAdapter.Edit;
                        if (downAdapter.Edit) {
                            public_recycleview_buttom.setVisibility(View.VISIBLE);
                            public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.app_cancel));
                        } else {
                            public_recycleview_buttom.setVisibility(View.GONE);
                            public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                            if (downAdapter.Editlist != null)
                                downAdapter.Editlist.clear();
                            public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.app_allchoose));
                            public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                        }
                        // The list's margin follows the new Edit flag so the bottom bar never
                        // covers the last rows, and the notify redraws every row with or without
                        // its checkbox.
                        changeButton(downAdapter.Edit);
                        downAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (!baseVideoList.isEmpty()) {
                        downVideoAdapter.Edit = !downVideoAdapter.Edit;
                        if (downVideoAdapter.Edit) {
                            public_recycleview_buttom.setVisibility(View.VISIBLE);
                            public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.app_cancel));
                        } else {
                            public_recycleview_buttom.setVisibility(View.GONE);
                            public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                            if (downVideoAdapter.Editlist != null)
                                downVideoAdapter.Editlist.clear();
                            public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.app_allchoose));
                            public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                        }
                        changeButton(downVideoAdapter.Edit);
                        downVideoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        setupRecyclerView(public_recycleview, 1, 0);
    }

    @OnClick({R.id.public_recycleview_buttom_1, R.id.public_recycleview_buttom_2})
    public void onClick(View v) {
        // Both bottom buttons share the inherited timestamp, so a second press of either within
        // 800 ms of the last accepted one is ignored.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - timestamp <= 800L) return;
        timestamp = currentTimeMillis;
        switch (v.getId()) {
            case R.id.public_recycleview_buttom_1: {
                //全选
                if (OPTION == 68) {
                    // Select-all acts as a toggle: with 5 of 5 chapters selected the selection is
                    // cleared, while with 3 of 5 it is cleared and then refilled with all 5; the
                    // label switches between select-all and cancel-select-all to match.
                    boolean remove = downAdapter.Editlist.size() == videoChapterList.size();
                    downAdapter.Editlist.clear();
                    if (remove) {
                        public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.app_allchoose));
                    } else {
                        downAdapter.Editlist.addAll(videoChapterList);
                        public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.cencle_select_all));
                    }
                    downAdapter.notifyDataSetChanged();
                    // The delete button is then enabled and labelled with the new count on both
                    // outcomes of the toggle.
                    public_recycleview_buttom_2.setClickable(true);
                    public_recycleview_buttom_2.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete) + "(" + downAdapter.Editlist.size() + ")");
                } else {
                    boolean remove = downVideoAdapter.Editlist.size() == baseVideoList.size();
                    downVideoAdapter.Editlist.clear();
                    if (remove) {
                        public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.app_allchoose));
                    } else {
                        downVideoAdapter.Editlist.addAll(baseVideoList);
                        public_recycleview_buttom_1.setText(LanguageUtil.getString(activity, R.string.cencle_select_all));
                    }
                    downVideoAdapter.notifyDataSetChanged();
                    public_recycleview_buttom_2.setClickable(true);
                    public_recycleview_buttom_2.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete) + "(" + downVideoAdapter.Editlist.size() + ")");
                }
            }
            break;
            case R.id.public_recycleview_buttom_2: {
                //删除
                showWaitDialog(true);
                // Disabled at once so repeat taps cannot start a second delete; every path below
                // re-enables it and hides the wait dialog.
                public_recycleview_buttom_2.setClickable(false);
                if (OPTION == 68) {
                    // An empty selection skips the worker thread and restores the button and
                    // dialog straight away.
                    if (!downAdapter.Editlist.isEmpty()) {
                        // File deletion and database writes run on a new thread; only the
                        // runOnUiThread block at the end touches views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("XXY", "DownFragment 章节删除开始（文件删除）。。。。。。");
                                for (VideoChapter videoChapter : downAdapter.Editlist) {
                                    videoChapter.deleteDown(baseVideo);
                                }
                                // The service is given the whole selected list with code 0 after
                                // each chapter's download data has been removed.
                                EventBus.getDefault().post(new DownloadVideoServiceEvenbus(0, downAdapter.Editlist));

                                // The cleared chapters are written back in one call so their
                                // stored state matches the removed files.
                                ObjectBoxUtils.addData(downAdapter.Editlist, VideoChapter.class);
                                // down_chapters is checked after the per-chapter deleteDown calls;
                                // at zero or below it is clamped to 0, the downloaded flag is
                                // cleared, and the video's folder under videos/ on the SD card
                                // root is deleted.
                                if (baseVideo.down_chapters <= 0) {
                                    baseVideo.down_chapters = 0;
                                    baseVideo.IsDown = false;
                                    FileManager.deleteFile(FileManager.getSDCardRoot() + "videos/" + baseVideo.video_id);
                                }
                                ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                                // Posts a fragment event with state 300 and the video, which
                                // refresh in list mode uses to update that video's chapter count
                                // or drop its row.
                                EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(300, baseVideo));
                                Log.d("XXY", "DownFragment 本地数据库更新结束。。。。。。");
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Back on the main thread the deleted chapters leave the
                                        // shown list before the selection is cleared, since
                                        // removeAll uses the selection itself.
                                        videoChapterList.removeAll(downAdapter.Editlist);
                                        downAdapter.Editlist.clear();
                                        downAdapter.Edit = false;
                                        downAdapter.notifyDataSetChanged();
                                        if (videoChapterList.isEmpty()) {
                                            topbarRightOther.setVisibility(View.GONE);
                                            fragment_option_noresult.setVisibility(View.VISIBLE);
                                            fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
                                        }
                                        public_recycleview_buttom.setVisibility(View.GONE);
                                        public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                                        public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                                        changeButton(false);
                                        public_recycleview_buttom_2.setClickable(true);
                                        Log.d("XXY", "DownFragment 缓存删除结束。。。。。。");
                                        showWaitDialog(false);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // Nothing selected: only the button and the wait dialog are restored.
                        public_recycleview_buttom_2.setClickable(true);
                        showWaitDialog(false);
                    }
                } else {
                    if (!downVideoAdapter.Editlist.isEmpty()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (BaseVideo baseVideo : downVideoAdapter.Editlist) {
                                    // Reuses the videoChapterList field as scratch space for each
                                    // selected video's downloaded chapters, since list mode does
                                    // not display chapters.
                                    videoChapterList = ObjectBoxUtils.getVideoChapterDown(baseVideo.video_id);
                                    if (!videoChapterList.isEmpty()) {
                                        EventBus.getDefault().post(new DownloadVideoServiceEvenbus(0, videoChapterList));
                                        for (VideoChapter videoChapter : videoChapterList) {
                                            videoChapter.deleteDownNoDeleteFilr();
                                        }
                                        // When the video had downloaded chapters, they are sent to
                                        // the service with code 0, cleared with
                                        // deleteDownNoDeleteFilr and saved; the files then go with
                                        // the folder deleted below.
                                        ObjectBoxUtils.addData(videoChapterList, VideoChapter.class);
                                    }
                                    // Each selected video is saved with a zero count and no
                                    // download flag before its folder under videos/<video_id> is
                                    // deleted.
                                    baseVideo.down_chapters = 0;
                                    baseVideo.IsDown = false;
                                    ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                                    FileManager.deleteFile(FileManager.getSDCardRoot() + "videos/" + baseVideo.video_id);
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removal happens before Editlist is cleared, because
                                        // removeAll needs the selection; the empty view appears
                                        // once no videos remain.
                                        baseVideoList.removeAll(downVideoAdapter.Editlist);
                                        downVideoAdapter.Edit = false;
                                        downVideoAdapter.Editlist.clear();
                                        downVideoAdapter.notifyDataSetChanged();
                                        if (baseVideoList.isEmpty()) {
                                            topbarRightOther.setVisibility(View.GONE);
                                            fragment_option_noresult.setVisibility(View.VISIBLE);
                                            fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
                                        }
                                        public_recycleview_buttom_2.setText(LanguageUtil.getString(activity, R.string.app_delete));
                                        public_recycleview_buttom.setVisibility(View.GONE);
                                        public_sns_topbar_right_tv.setText(LanguageUtil.getString(activity, R.string.acitivty_right_bianji));
                                        public_recycleview_buttom_2.setClickable(true);
                                        changeButton(false);
                                        showWaitDialog(false);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // Same early exit as chapter mode when the selection is empty.
                        public_recycleview_buttom_2.setClickable(true);
                        showWaitDialog(false);
                    }
                }
            }
            break;
        }
    }

    /**
     * Runs on the main thread, so view updates need no runOnUiThread; which fields are read
     * depends on the mode and on the event's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoFragmentEvenbus downloadVideoServiceEvenbus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,downloadVideoServiceEvenbus:" + downloadVideoServiceEvenbus);
        if (OPTION == 68) {
            // Chapter mode reacts only to state 200 events that carry a chapter, and finds the
            // matching row with indexOf, which relies on VideoChapter equality.
            if (downloadVideoServiceEvenbus.state == 200) {
                //更新界面
                if (downloadVideoServiceEvenbus.videoChapter != null) {
                    // The shown row's own object gets the new progress, total, status and speed,
                    // so later taps and redraws see the same values.
                    int indexOf = videoChapterList.indexOf(downloadVideoServiceEvenbus.videoChapter);
                    if (indexOf != -1) {
                        VideoChapter videoChapter = videoChapterList.get(indexOf);
                        videoChapter.down_progress = downloadVideoServiceEvenbus.videoChapter.down_progress;
                        videoChapter.down_total = downloadVideoServiceEvenbus.videoChapter.down_total;
                        videoChapter.downStatus = downloadVideoServiceEvenbus.videoChapter.downStatus;
                        videoChapter.downSpeed = downloadVideoServiceEvenbus.videoChapter.downSpeed;
                        // If the row is on screen its holder is updated in place; a row without a
                        // cached holder is redrawn through notifyItemChanged instead.
                        DownAdapter.ViewHolder holder = downAdapter.integerViewHolderMap.get(indexOf);
                        if (holder != null) {
                            // Status 5 does not take the normal progress path: the row shows the
                            // failed label and a speed of 0KB/S.
                            if (downloadVideoServiceEvenbus.videoChapter.downStatus != 5) {
                                downAdapter.upDataProcess(holder, videoChapter);
                            } else {
                                videoChapter.downStatus = 5;
                                holder.item_player_record_title2.setText(LanguageUtil.getString(activity, R.string.video_down_failed));
                                holder.item_player_record_title3.setText("0KB/S");
                            }
                        } else {
                            downAdapter.notifyItemChanged(indexOf);
                        }
                    }
                }
            }
        } else {
            // List mode handles only state 300 events, the kind posted after chapters are deleted,
            // and ignores progress events.
            if (downloadVideoServiceEvenbus.state != 200) {
                if (downloadVideoServiceEvenbus.state == 300) {
                    if (downloadVideoServiceEvenbus.baseVideo != null && !baseVideoList.isEmpty()) {
                        //删除list
                        int indexOf = baseVideoList.indexOf(downloadVideoServiceEvenbus.baseVideo);
                        // Only the chapter count is copied into the shown video; a cached holder
                        // is refreshed in place.
                        if (indexOf != -1) {
                            BaseVideo baseVideo = baseVideoList.get(indexOf);
                            baseVideo.down_chapters = downloadVideoServiceEvenbus.baseVideo.down_chapters;
                            DownVideoAdapter.ViewHolder holder = downVideoAdapter.integerViewHolderMap.get(baseVideo);
                            if (holder != null) {
                                downVideoAdapter.upDataProcess(holder, baseVideo);
                            }
                            // A video with no chapters left is dropped from the list and the whole
                            // adapter is redrawn.
                            if (baseVideo.down_chapters == 0) {
                                baseVideoList.remove(baseVideo);
                                downVideoAdapter.notifyDataSetChanged();
                            }
                            // Once the last video is removed the empty view is shown; unlike the
                            // other empty-list paths, the top-bar edit button is left visible
                            // here.
                            if (baseVideoList.isEmpty()) {
                                fragment_option_noresult.setVisibility(View.VISIBLE);
                                fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_no_down));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by BaseFragment; this fragment loads all its data from local storage and ignores
     * any JSON passed in.
     */
    @Override
    public void initInfo(String json) {
    }
}
