/*
 * Shows a full-screen popup with a shareable card for one video, whose details are fetched from
 * the server by the video's id. initData sends the "/share/video" request, and initInfo parses the
 * JSON reply into a VideoShare and fills the card's cover and text. initInfo then renders the QR
 * code on a worker thread, at the size initView computed. initView binds the views, sizes the card
 * and its parts in proportion to the screen width, and shows the window centered. The save and
 * share buttons snapshot the card into shareBitmap once and reuse it on later taps, then dismiss
 * the popup; no click does anything until videoShare has been parsed.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BasePopupWindow;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoShare;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.utils.MyShare;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

public class VideoInfoShareDialog extends BasePopupWindow {

    @BindView(R.id.dialog_videoinfo_share_layout)
    View dialog_videoinfo_buttom_layout;
    @BindView(R.id.dialog_videoinfo_share_viewtop)
    View dialogVideoinfoShareViewtop;
    @BindView(R.id.ic_videoinfo_img)
    ImageView icVideoinfoImg;
    @BindView(R.id.ic_videoinfo_video_name)
    TextView icVideoinfoVideoName;
    @BindView(R.id.ic_videoinfo_video_tag)
    TextView icVideoinfoVideoTag;
    @BindView(R.id.ic_videoinfo_video_actor)
    TextView icVideoinfoVideoActor;
    @BindView(R.id.ic_videoinfo_top)
    LinearLayout icVideoinfoTop;
    @BindView(R.id.ic_videoinfo_video_intro)
    TextView icVideoinfoVideoIntro;
    @BindView(R.id.ic_videoinfo_app_erweima)
    ImageView icVideoinfoAppErweima;
    @BindView(R.id.ic_videoinfo_buttom)
    LinearLayout icVideoinfoButtom;
    @BindView(R.id.ic_videoinfo_share)
    RelativeLayout icVideoinfoShare;
    @BindView(R.id.ic_videoinfo_app_save)
    TextView icVideoinfoAppSave;
    @BindView(R.id.ic_videoinfo_app_share)
    TextView icVideoinfoAppShare;
    @BindView(R.id.dialog_videoinfo_share_viewbuttom)
    View dialogVideoinfoShareViewbuttom;
    @BindView(R.id.ic_videoinfo_buttom_app_name)
    View ic_videoinfo_buttom_app;
    @BindView(R.id.ic_videoinfo_buttom_app_img)
    View ic_videoinfo_buttom_app_img;


    /**
     * The video whose id is sent in the share request; both constructors set it before calling
     * initPopupWindow.
     */
    public BaseVideo baseVideo;
    /**
     * Parsed server reply; it stays null until initInfo gets a parseable reply, and onViewClicked
     * ignores every click while it is null.
     */
    VideoShare videoShare;
    /**
     * Snapshot of the card view, made on the first save or share tap and reused afterwards unless
     * it has been recycled.
     */
    Bitmap shareBitmap;
    /**
     * Side length in pixels of both the QR image view and the QR bitmap generated for it; it is
     * set in initView.
     */
    int qrCodeSize;
    /**
     * 0 picks the dialog_videoinfo_share layout and any other value the dialog_videoinfo_share_h
     * layout; saving passes layoutType == 1 to saveImageToGallery.
     */
    int layoutType;

    /**
     * Sizes the window as screen width by screen height and leaves layoutType at its default 0, so
     * the dialog_videoinfo_share layout is used; the background is dimmed to 0.4 alpha.
     */
    public VideoInfoShareDialog(FragmentActivity activity, BaseVideo baseVideo) {
        super(ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight());
        this.activity = activity;
        this.baseVideo = baseVideo;
        initPopupWindow(this.activity);
        ScreenSizeUtils.getInstance(this.activity).setBackgroundAlpha(0.4f, this.activity);
    }

    /**
     * Passes screen height first and width second to the base size, and stores layoutType before
     * calling initPopupWindow; the background is dimmed to 0.6 alpha.
     */
    public VideoInfoShareDialog(FragmentActivity activity, BaseVideo baseVideo,int layoutType) {
        super(ScreenSizeUtils.getInstance(activity).getScreenHeight(), ScreenSizeUtils.getInstance(activity).getScreenWidth());
        this.activity = activity;
        ScreenSizeUtils.getInstance(this.activity).setBackgroundAlpha(0.6f, this.activity);
        this.layoutType = layoutType;
        this.baseVideo = baseVideo;
        initPopupWindow(this.activity);
    }


    @Override
    public int initContentView() {
        if (layoutType == 0) {
            return R.layout.dialog_videoinfo_share;
        } else {
            return R.layout.dialog_videoinfo_share_h;
        }
    }


    @Override
    public void initData() {
        // The request carries only video_id; readerParams, gson and responseListener are fields
        // inherited from BasePopupWindow.
        readerParams.putExtraParams("video_id", baseVideo.video_id);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/share/video",
                readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        // A null result, as Gson returns for an empty reply, skips the block and leaves every view
        // blank.
        videoShare = gson.fromJson(json, VideoShare.class);
        if (videoShare != null) {
            MyGlide.GlideImageRoundedCornersNoSize(8, activity, videoShare.cover, icVideoinfoImg);

            icVideoinfoVideoName.setText(videoShare.video_name);
            icVideoinfoVideoActor.setText(videoShare.actors);
            icVideoinfoVideoTag.setText(videoShare.category);
            icVideoinfoVideoIntro.setText(videoShare.intro);

            // Build the QR code off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Generated at qrCodeSize by qrCodeSize pixels to match the image view sized
                    // in initView; the view is only touched back on the UI thread, and a null
                    // bitmap leaves it empty.
                    Bitmap qrBitmap = ImageUtil.Create2DCode(activity, false, videoShare.qr_code, qrCodeSize, qrCodeSize);
                    if (qrBitmap != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                icVideoinfoAppErweima.setImageBitmap(qrBitmap);
                            }
                        });
                    }
                }
            }).start();

        }

    }


    @Override
    public void initView() {
        // Binding has to come first, because every sizing step below reads the bound fields.
        ButterKnife.bind(this, contentView);
        // With the window neither focusable nor outside-touchable, taps outside do not close it,
        // so closing goes through the click cases in onViewClicked.
        setFocusable(false);
        setOutsideTouchable(false);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        ViewGroup.LayoutParams layoutParams = icVideoinfoShare.getLayoutParams();
        // The card is a square whose side is the screen width minus 30dp; for example, a 1080px
        // screen with a dp2px result of 90 gives a 990px side.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 30);
        layoutParams.height = layoutParams.width;
        icVideoinfoShare.setLayoutParams(layoutParams);

        //上面布局
        ViewGroup.LayoutParams topLayoutParams = icVideoinfoTop.getLayoutParams();
        topLayoutParams.width = layoutParams.width;
        // Every proportion multiplies before dividing, so integer truncation happens only once;
        // with the 990px card the top strip is 990 * 112 / 343 = 323px high.
        topLayoutParams.height = layoutParams.width * 112 / 343;
        icVideoinfoTop.setLayoutParams(topLayoutParams);

        ViewGroup.LayoutParams videoImgLayoutParams = icVideoinfoImg.getLayoutParams();
        // The cover is 990 * 84 / 343 = 242px wide in the example, and its -1 (MATCH_PARENT)
        // height makes it fill the top strip.
        videoImgLayoutParams.width = layoutParams.width * 84 / 343;
        videoImgLayoutParams.height = -1;
        icVideoinfoImg.setLayoutParams(videoImgLayoutParams);

        //底部布局
        ViewGroup.LayoutParams buttomLayoutParams = icVideoinfoButtom.getLayoutParams();
        // -1 is MATCH_PARENT; the height divides by 673 instead of 343, giving 990 * 216 / 673 =
        // 317px.
        buttomLayoutParams.width = -1;
        buttomLayoutParams.height = layoutParams.width * 216 / 673;
        icVideoinfoButtom.setLayoutParams(buttomLayoutParams);

        ViewGroup.LayoutParams buttomLayoutImgParams = ic_videoinfo_buttom_app_img.getLayoutParams();
        // The app image is square, 990 * 41 / 343 = 118px in the example; the name view below
        // takes its height from this width.
        buttomLayoutImgParams.width = layoutParams.width * 41 / 343;
        buttomLayoutImgParams.height = buttomLayoutImgParams.width;
        ic_videoinfo_buttom_app_img.setLayoutParams(buttomLayoutImgParams);

        ViewGroup.LayoutParams buttomLayoutAppParams = ic_videoinfo_buttom_app.getLayoutParams();
        // -2 is WRAP_CONTENT.
        buttomLayoutAppParams.width = -2;
        buttomLayoutAppParams.height = buttomLayoutImgParams.width;
        ic_videoinfo_buttom_app.setLayoutParams(buttomLayoutAppParams);

        // Stored in the field because initInfo's QR thread renders the bitmap at this size; in the
        // example it is 990 * 81 / 343 = 233px.
        qrCodeSize = layoutParams.width * 81 / 343;
        ViewGroup.LayoutParams qrCodeLayoutParams = icVideoinfoAppErweima.getLayoutParams();
        qrCodeLayoutParams.width = qrCodeSize;
        qrCodeLayoutParams.height = qrCodeSize;
        icVideoinfoAppErweima.setLayoutParams(qrCodeLayoutParams);

        ViewGroup.LayoutParams appSaveLayoutparams = icVideoinfoAppSave.getLayoutParams();
        // Button width scales with the full screen width, not with the card: 1080 * 161 / 457 =
        // 380px wide and 380 * 32 / 132 = 92px high.
        appSaveLayoutparams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 161 / 457;
        appSaveLayoutparams.height = appSaveLayoutparams.width * 32 / 132;
        icVideoinfoAppSave.setLayoutParams(appSaveLayoutparams);
        icVideoinfoAppSave.setBackground(MyShape.setMyshapeStroke(activity, 60,
                1, ContextCompat.getColor(activity, R.color.white),
                ContextCompat.getColor(activity, R.color.transparent)));

        ViewGroup.LayoutParams appShareLayoutparams = icVideoinfoAppShare.getLayoutParams();
        appShareLayoutparams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 161 / 457;
        // The height comes from the save button's width, which equals this button's width, so both
        // buttons end up the same size.
        appShareLayoutparams.height = appSaveLayoutparams.width * 32 / 132;
        icVideoinfoAppShare.setLayoutParams(appShareLayoutparams);
        icVideoinfoAppShare.setBackground(MyShape.setMyshapeStroke(activity, 60,
                1, ContextCompat.getColor(activity, R.color.white),
                ContextCompat.getColor(activity, R.color.transparent)));

        // Shown again once every child has its final size.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * One handler serves the outer layout, the card and the two buttons.
     */
    @OnClick({R.id.dialog_videoinfo_share_layout, R.id.ic_videoinfo_app_save, R.id.ic_videoinfo_app_share, R.id.ic_videoinfo_share})
    public void onViewClicked(View view) {
        // Until initInfo has parsed a reply, every click is ignored, including the dismiss on the
        // outer layout.
        if (videoShare != null)
            switch (view.getId()) {
                // The card has a click binding of its own, and its case does nothing.
                case R.id.ic_videoinfo_share:
                    break;
                case R.id.ic_videoinfo_app_save:

                    // Reuses the cached snapshot; the gallery write runs off the UI thread, and
                    // dismissal is posted back to it once saving returns.
                    if (shareBitmap != null && !shareBitmap.isRecycled()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is true only when layoutType is exactly 1.
                                ImageUtil.saveImageToGallery(layoutType == 1, activity, shareBitmap);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                });
                            }

                        }).start();
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // First tap: draws the card into a bitmap on the worker thread and
                                // caches it for later save or share taps.
                                shareBitmap = ImageUtil.loadBitmapFromView(icVideoinfoShare);
                                ImageUtil.saveImageToGallery(layoutType == 1, activity, shareBitmap);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                });
                            }
                        }).start();
                    }
                    break;
                case R.id.ic_videoinfo_app_share:
                    // With a cached bitmap, shares right away on the UI thread using the video's
                    // name, cover and intro, then dismisses.
                    if (shareBitmap != null && !shareBitmap.isRecycled()) {
                        new MyShare(activity)
                                .setFlag(0)
                                .setTitle(videoShare.getVideo_name())
                                .setCover(videoShare.getCover())
                                .setDescription(videoShare.getIntro())
                                .ShareImag(shareBitmap);
                        dismiss();
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // With no cached bitmap, snapshots the card on a worker thread,
                                // then builds the share and dismisses back on the UI thread.
                                shareBitmap = ImageUtil.loadBitmapFromView(icVideoinfoShare);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new MyShare(activity)
                                                .setFlag(0)
                                                .setTitle(videoShare.getVideo_name())
                                                .setCover(videoShare.getCover())
                                                .setDescription(videoShare.getIntro())
                                                .ShareImag(shareBitmap);
                                        dismiss();
                                    }
                                });
                            }
                        }).start();
                    }

                    break;
                // Tapping the outer layout closes the popup, but only once videoShare is set.
                case R.id.dialog_videoinfo_share_layout:
                    dismiss();
                    break;
                default:
                    break;
            }
    }

}
