/*
 * Binds a grid of option tiles for one video, in one of three modes chosen by flag: chapters to
 * play (1), playback sources (3), or chapters with download state (4). onHolder sizes each tile,
 * colours it by checked or playing state and by the isFUll theme, then attaches a click handler.
 * The handlers change the shared list items and baseVideo, post EventBus events, persist through
 * ObjectBoxUtils in mode 4, refresh the adapter and may dismiss the hosting dialog. Every
 * constructor passes through the five-argument one, which sets the default tile size; the other
 * two then set isFUll and, in one case, a fixed size.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.eventbus.RefarshVideoInfo;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoInfoBeen;
import com.ixnevo.shipin.model.VideoSource;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoOptionIAdapter extends BaseRecAdapter<Object, VideoInfoOptionIAdapter.ViewHolder> {

    private BaseVideo baseVideo;
    private VideoInfoBeen videoInfo;
    private Dialog dialog;
    /**
     * Anything other than 1, 3 or 4 sizes the tile but binds no text and attaches no click
     * handler.
     */
    private int flag;//1剧集 3换源 4缓存
    /**
     * Tile size in pixels; it is written into item_videochapter_layout2's layout params on every
     * bind.
     */
    private int itemWidth, itemHeight;
    private int cornerRadius, smallMarginPx, mediumMarginPx;
    private boolean isFUll;
    private OnChangeEpisodeListener onChangeEpisodeListener;
    private long SnycTime;

    /**
     * Used when the playing chapter must be highlighted in mode 4, since only this constructor
     * sets videoInfo.
     */
    public VideoInfoOptionIAdapter(boolean isFUll, Dialog dialog, Activity activity, int flag, final BaseVideo baseVideo, VideoInfoBeen
            videoInfo,
                                   List list) {
        this(dialog, activity, flag, baseVideo, list);
        this.isFUll = isFUll;
        this.videoInfo = videoInfo;
        cornerRadius = ImageUtil.dp2px(activity, 3);
        smallMarginPx = ImageUtil.dp2px(activity, 2);
        mediumMarginPx = ImageUtil.dp2px(activity, 5);
        // Four tiles across the screen after 50dp of spacing, e.g. a 1080 px screen at density 3
        // gives (1080 - 150) / 4 = 232 px wide.
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 4;
        // Integer 5:9 ratio, so 232 px wide gives 1160 / 9 = 128 px high.
        itemHeight = itemWidth * 5 / 9;
    }

    public void setOnChangeEpisodeListener(OnChangeEpisodeListener onChangeEpisodeListener) {
        this.onChangeEpisodeListener = onChangeEpisodeListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // The row is inflated with no parent, so its root gets no parent layout params here; only
        // the inner tile's params are changed in onHolder.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_videochapter, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(final ViewHolder holder1, final Object bean, final int index) {

        // The cast requires item_videochapter_layout2 to sit directly in a FrameLayout in
        // item_videochapter, or it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder1.item_videochapter_layout2.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // In a dialog, every fourth tile (index 3, 7, 11…) drops its right margin so a row of four
        // fits; every other tile keeps a 10dp margin.
        if (dialog != null && (index + 1) % 4 == 0) {
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 0);
        } else {
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 10);
            // Without a dialog every tile takes this branch, so the outer layout's padding is
            // always zeroed.
            if (dialog == null) {
                holder1.item_videochapter_layout.setPadding(0, 0, 0, 0);
            }
        }
        holder1.item_videochapter_layout2.setLayoutParams(layoutParams);


        // In the non-full theme every tile gets the same flat rounded background, and state is
        // shown by text colour alone; the full theme sets its background per state below.
        if (!isFUll)
            holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius, ContextCompat.getColor(activity,
                    R.color.videoinfo_option)));

        if (flag == 1 || flag == 4) {
            final VideoChapter videoChapter = (VideoChapter) bean;
            holder1.mItemStoreBannerBottomText.setText(videoChapter.getTitle());
            holder1.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            if (flag == 1) {
                // Mode 1 marks the chapter whose checked flag is 1. That flag is kept exclusive by
                // the click handler further down.
                if (videoChapter.getChecked() == 1) {
                    holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    if (isFUll) {
                        holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity, 3, 1, ContextCompat.getColor(activity, R.color.red),
                                ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                    }
                } else {

                    if (!isFUll) {
                        holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    } else {
                        holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                                ContextCompat.getColor(activity,
                                        R.color.videoinfo_full_option)));
                        holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                }
            } else if (flag == 4) {
                // Mode 4 instead highlights the chapter whose id equals videoInfo's
                // play_chapter_id. This needs videoInfo, which only the first constructor sets.
                if (videoInfo.info.play_chapter_id == videoChapter.chapter_id) {
                    holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    if (isFUll) {
                        holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity, 3, 1, ContextCompat.getColor(activity,
                                R.color.red),
                                ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                    }
                } else {
                    if (!isFUll) {
                        holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    } else {
                        holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                                ContextCompat.getColor(activity,
                                        R.color.videoinfo_full_option)));
                        holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                }
            }

            if (flag == 4) {
                // 4: downloaded, 0: not downloaded, anything else: in progress
                if (videoChapter.downStatus == 4) {
                    holder1.downStatus.setVisibility(View.VISIBLE);
                    holder1.downStatus.setImageResource(R.mipmap.icon_downed);
                } else if (videoChapter.downStatus == 0) {
                    holder1.downStatus.setVisibility(View.GONE);
                } else {
                    holder1.downStatus.setVisibility(View.VISIBLE);
                    holder1.downStatus.setImageResource(R.mipmap.icon_down);
                }
            }
            //设置角标显示
            if (!TextUtils.isEmpty(videoChapter.tag)) {
                holder1.item_publicvideolistadapter_vip.setVisibility(View.VISIBLE);
                holder1.item_publicvideolistadapter_vip.setText(videoChapter.tag);
                holder1.item_publicvideolistadapter_vip.setBackgroundResource(R.mipmap.img_subscript);
            } else {
                holder1.item_publicvideolistadapter_vip.setVisibility(View.GONE);
            }

            holder1.item_videochapter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long onClickTime = System.currentTimeMillis();
                    // Clicks on the same chapter less than 2000 ms apart are ignored. The time is
                    // stored on the chapter bean, so it survives rebinding and is tracked per
                    // chapter.
                    if (onClickTime - videoChapter.onClickTime < 2000) {
                        return;
                    }
                    videoChapter.onClickTime = onClickTime;
                    if (VideoInfoOptionIAdapter.this.flag == 1) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "select videochapter!");
                        // Clicking the chapter already on baseVideo changes nothing but still
                        // records movePosition below.
                        if (videoChapter.chapter_id != baseVideo.chapter_id) {
                            baseVideo.chapter_id = videoChapter.chapter_id;
                            // Leaves exactly one chapter in the list checked, matched with equals,
                            // so the next bind moves the red highlight.
                            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                                VideoChapter chapters = (VideoChapter) iterator.next();
                                if (videoChapter.equals(chapters))
                                    chapters.checked = 1;
                                else {
                                    chapters.checked = 0;
                                }
                            }
                            notifyDataSetChanged();
                            // Posts the updated baseVideo with no source, which differs from the
                            // source switch in mode 3.
                            EventBus.getDefault().post(new RefarshVideoInfo(baseVideo, null));
                            if (dialog != null)
                                dialog.dismiss();
                        }
                        ShareUitls.putInt(activity, "movePosition", index);
                    } else if (VideoInfoOptionIAdapter.this.flag == 4) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "start download:" + videoChapter.downStatus);
                        // A status of 0 or 5 hands the chapter to the listener. A status of 0 with
                        // no listener set falls through to the final branch, which cancels rather
                        // than starts.
                        if (onChangeEpisodeListener != null && videoChapter.downStatus == 0) {
                            onChangeEpisodeListener.onClickEpisode(videoChapter);
                        } else {
                            if (videoChapter.downStatus == 5) {
                                onChangeEpisodeListener.onClickEpisode(videoChapter);
                            } else if (videoChapter.downStatus == 4) {
                                MyToash.Toash(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_yetdown));
                            } else {
                                // Any other status runs cancel handling. The chapter's download is
                                // removed from baseVideo and baseVideo is saved, then event code 0
                                // is posted for the chapter, the chapter is saved and the list is
                                // redrawn.
                                videoChapter.deleteDown(baseVideo);
                                ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.activity_videoinfo_change_down_yetcancle));
                                EventBus.getDefault().post(new DownloadVideoServiceEvenbus(0, videoChapter));
                                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                                notifyDataSetChanged();
                            }
                        }
                        MyToash.Log("downStatus", videoChapter.downStatus + "");
                    }


                }
            });
        } else if (flag == 3) {
            final VideoSource videoSource = (VideoSource) bean;
            holder1.mItemStoreBannerBottomText.setText(videoSource.getName());
            holder1.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            // Mode 3 highlights the source whose checked flag is 1. That flag is kept exclusive by
            // the click handler below.
            if (videoSource.getChecked() == 1) {
                if (isFUll) {
                    holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshapeStroke(activity, 3, 1, ContextCompat.getColor(activity,
                            R.color.red),
                            ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                }
                holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.red));
            } else {
                if (!isFUll) {
                    holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    holder1.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius,
                            ContextCompat.getColor(activity, R.color.videoinfo_full_option)));
                    holder1.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            // Source clicks have no double-click guard, unlike chapter clicks in modes 1 and 4.
            holder1.item_videochapter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "item_videochapter_layout-->onClick!");
                    // Nothing happens when the current source is clicked again, so the dialog
                    // stays open in that case.
                    if (baseVideo.source_id != videoSource.getSource_id()) {
                        baseVideo.source_id = videoSource.getSource_id();
                        baseVideo.resource_url = videoSource.getResource_url();
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "source_id:" + baseVideo.source_id + ",resource_url:" + baseVideo
                                .resource_url);
                        // The event carries both the updated baseVideo and the chosen source. It
                        // is posted before the list flags are changed and the adapter is
                        // refreshed.
                        EventBus.getDefault().post(new RefarshVideoInfo(baseVideo, videoSource));
                        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                            VideoSource source = (VideoSource) iterator.next();
                            if (videoSource.equals(source))
                                source.checked = 1;
                            else {
                                source.checked = 0;
                            }
                        }
                        notifyDataSetChanged();
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }
            });
        }


    }

    /**
     * Called from mode 4 clicks when a chapter's download status is 0 or 5.
     */
    public interface OnChangeEpisodeListener {
        void onClickEpisode(VideoChapter videoChapter);
    }

    /**
     * Fixed 76×42dp tiles instead of the screen-based quarter width; the length argument is not
     * read.
     */
    public VideoInfoOptionIAdapter(boolean isFUll, Dialog dialog, Activity activity, int flag, final BaseVideo baseVideo, List
            list, int
                                           length) {
        this(dialog, activity, flag, baseVideo, list);
        this.isFUll = isFUll;
        itemWidth = ImageUtil.dp2px(activity, 76);
        itemHeight = ImageUtil.dp2px(activity, 42);
    }

    /**
     * Base constructor that every other constructor calls first. It stores the shared state and
     * computes the quarter-width tile size used by default.
     */
    public VideoInfoOptionIAdapter(Dialog dialog, Activity activity, int flag, final BaseVideo baseVideo, List
            list) {
        super(list, activity);
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 4;
        itemHeight = itemWidth * 5 / 9;
        this.dialog = dialog;
        this.baseVideo = baseVideo;
        cornerRadius = ImageUtil.dp2px(activity, 3);
        smallMarginPx = ImageUtil.dp2px(activity, 2);
        mediumMarginPx = ImageUtil.dp2px(activity, 5);
        this.flag = flag;
    }

    /**
     * Tag for the LoginUtils log lines in the click handlers.
     */
    private static final String TAG = VideoInfoOptionIAdapter.class.getSimpleName();

    /**
     * These fields are filled in by VideoInfoOptionIAdapter$ViewHolder_ViewBinding and nulled by
     * its unbind, so they are invalid after unbinding.
     */
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_videochapter_text)
        TextView mItemStoreBannerBottomText;
        @BindView(R.id.item_videochapter_layout2)
        View item_videochapter_layout2;
        @BindView(R.id.item_videochapter_layout)
        View item_videochapter_layout;
        @BindView(R.id.item_publicvideolistadapter_vip)
        TextView item_publicvideolistadapter_vip;
        @BindView(R.id.item_publicvideolistadapter_down_status)
        ImageView downStatus;

        ViewHolder(View view) {
            super(view);
        }
    }

}
