/*
 * Shows a modal purchase dialog for one video and reports through VideoBuySuccess when the video
 * may be played. One constructor asks the server for purchase options at /video/buy-option and
 * either shows them or calls the callback at once. The other shows a given PurchaseOption straight
 * away, optionally over a mask view and anchored to a root view. showPop dims the activity and
 * builds a description row per desc string and a tappable row per item. Each row tap checks login,
 * runs its action and closes the popup; closing undims the activity and hides the mask.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.PurchaseOption;
import com.ixnevo.shipin.model.VideoDownBeen;
import com.ixnevo.shipin.model.VideoInfoPurchaseinfoButtomItem;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.RechargeActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class VideoBuyPopWindow {

    private PopupWindow popupWindow;
    private PurchaseOption purchaseOption;
    private ViewHolder viewHolder;
    private int type;
    private Activity activity;
    private long video_id;

    /**
     * On this network path maskView and RootView stay null, so showPop anchors the popup at the
     * center of a new View. An error response is ignored, leaving no popup and no callback.
     */
    public VideoBuyPopWindow(Activity activity, long video_id, final VideoBuySuccess buySuccess) {
        this.video_id = video_id;
        this.activity = activity;
        final ReaderParams read = new ReaderParams(activity);
        read.putExtraParams("video_id", video_id);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/video/buy-option", read.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {

                    @Override
                    public void onErrorResponse(String error) {

                    }

                    @Override
                    public void onResponse(String response) {
                        VideoDownBeen been = HttpUtils.getGson().fromJson(response, VideoDownBeen.class);
                        // Status 0 means a purchase is needed, so the options in been.alter are
                        // shown; any other status calls BuySuccess directly.
                        if (been.status == 0) {
                            showPop(been.alter, activity, buySuccess);
                        } else {
                            buySuccess.BuySuccess();
                        }
                    }
                });
    }

    View maskView;
    private boolean Full;
    private View RootView;

    public VideoBuyPopWindow(View masView, Activity activity, View rootview, PurchaseOption purchaseOption, long video_id, VideoBuyPopWindow.VideoBuySuccess buySuccess) {
        this.activity = activity;
        this.video_id = video_id;
        this.maskView = masView;
        // Full is true when no mask view is given. It is read only when a root view exists: true
        // centers the popup on it, and false places it at the top.
        this.Full = masView == null ? true : false;
        this.RootView = rootview;
        showPop(purchaseOption, activity, buySuccess);
    }

    public void showPop(PurchaseOption purchaseOption, final Activity activity,
                        final VideoBuySuccess buySuccess) {
        // Dims the activity to 0.7 alpha; the dismiss listener restores 1.0.
        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.7f, activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_videoinfo_buydialog, null);
        viewHolder = new ViewHolder(inflate);
        int dp2px = ImageUtil.dp2px(activity, 10);
        inflate.setBackground(MyShape.setMyshape(dp2px, Color.WHITE));
        viewHolder.dialogVideoinfoButtomClose.setImageResource(R.mipmap.activity_login_close);
        // The cast requires the title's parent to be a RelativeLayout; the added rule centers the
        // title in it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.dialogVideoinfoButtomTitle.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.dialogVideoinfoButtomTitle.setLayoutParams(params);
        viewHolder.dialogVideoinfoButtomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHolder.dialogVideoinfoButtomTitle.setText(purchaseOption.title);
        String[] desc = purchaseOption.desc;
        // Each description string becomes a 30dp-high row with 20dp left padding; a null or empty
        // array adds none.
        if (desc != null && desc.length > 0) {
            for (String s : desc) {
                LinearLayout.LayoutParams dilottoogHoayutparms = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ImageUtil.dp2px(activity, 30));
                SizeAnmotionTextview textview = new SizeAnmotionTextview(activity);
                textview.setMyText(s, 1, ContextCompat.getColor(activity, R.color.videoinfo_trysee_text_text));
                textview.setTextSize(14);
                textview.setPadding(ImageUtil.dp2px(activity, 20), 0, 0, 0);
                textview.setGravity(Gravity.CENTER_VERTICAL);
                viewHolder.dialogVideoinfoBuydialogDes.addView(textview, dilottoogHoayutparms);
            }
        }
        List<VideoInfoPurchaseinfoButtomItem> items = purchaseOption.items;
        if (items != null && !items.isEmpty()) {
            // p counts items from 1, so comparing it with items.size() picks out the last row.
            // Only that row gets a white shape background built from two 10dp values. Each item
            // row is 45dp high and sits under a 1px line.
            int p = 0;
            for (final VideoInfoPurchaseinfoButtomItem item : purchaseOption.items) {
                p++;
                View line = new View(activity);
                LinearLayout.LayoutParams liParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1);
                line.setBackgroundColor(ContextCompat.getColor(activity, R.color.grayline));
                viewHolder.dialogVideoinfoBuydialogButton.addView(line, liParams);
                LinearLayout.LayoutParams buttomParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ImageUtil.dp2px(activity, 45));
                SizeAnmotionTextview textview = new SizeAnmotionTextview(activity);
                textview.setMyText(item.title, 1, ContextCompat.getColor(activity, R.color.videoinfo_trysee_text_text));
                textview.setTextSize(15);
                textview.setGravity(Gravity.CENTER);
                viewHolder.dialogVideoinfoBuydialogButton.addView(textview, buttomParams);
                if (p == purchaseOption.items.size()) {
                    textview.setBackground(MyShape.setMyshape(0, 0, ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 10), Color.WHITE));
                }
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request code 700 is stored before the login check. Actions run only when
                        // goToLogin returns true, but the popup is dismissed either way.
                        LoginUtils.setRequestCode(700);
                        if (LoginUtils.goToLogin(activity)) {
                            // cost_coupon confirms the purchase at /video/buy-confirm and calls
                            // BuySuccess on any response without reading it; errors are ignored.
                            // buy_coupon opens RechargeActivity with MovieTicke set, buy_vip opens
                            // it plainly, and any other action only closes the popup.
                            if (item.action.equals("cost_coupon")) {
                                ReaderParams read = new ReaderParams(activity);
                                read.putExtraParams("video_id", video_id);
                                HttpUtils.getInstance(activity).sendRequestRequestParams("/video/buy-confirm", read.generateParamsJson(), true,
                                        new HttpUtils.ResponseListener() {

                                            @Override
                                            public void onErrorResponse(String error) {

                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                if (buySuccess != null) {
                                                    buySuccess.BuySuccess();
                                                }
                                            }
                                        });
                            } else if (item.action.equals("buy_coupon")) {
                                activity.startActivity(new Intent(activity, RechargeActivity.class).putExtra("MovieTicke", true));
                            } else if (item.action.equals("buy_vip")) {
                                activity.startActivity(new Intent(activity, RechargeActivity.class));
                            }
                        }
                        // Dismisses right away, before any /video/buy-confirm response arrives.
                        popupWindow.dismiss();
                    }
                });
            }
        }
        // Width is the screen width less 80dp. The popup is focusable and outside-touchable, so a
        // tap outside or a back press closes it.
        popupWindow = new PopupWindow(inflate, ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.sign_pop_anim);
        // The mask is shown while the popup is up and hidden again by the dismiss listener.
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }
        // Without a root view a new View is the anchor; with one, Full picks center or top
        // gravity.
        if (RootView == null) {
            popupWindow.showAtLocation(new View(activity), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(RootView, Full ? Gravity.CENTER : Gravity.TOP, 0, 0);
        }
        popupWindow.update();
        // Every way of closing the popup ends here, whether by the close icon, a row tap or an
        // outside touch, to hide the mask and restore full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (maskView != null) {
                    maskView.setVisibility(View.GONE);
                }
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1.0f, activity);
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind through VideoBuyPopWindow$ViewHolder_ViewBinding,
     * which also wires the close layout to onClick.
     */
    class ViewHolder {
        @BindView(R.id.dialog_videoinfo_buttom_title)
        TextView dialogVideoinfoButtomTitle;
        @BindView(R.id.dialog_videoinfo_buttom_close)
        ImageView dialogVideoinfoButtomClose;
        @BindView(R.id.dialog_videoinfo_buydialog_des)
        LinearLayout dialogVideoinfoBuydialogDes;
        @BindView(R.id.dialog_videoinfo_buydialog_button)
        LinearLayout dialogVideoinfoBuydialogButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.dialog_videoinfo_buttom_close_layout})
        public void onClick(View view) {
            // Only the close layout reaches this method; its click dismisses the popup, which runs
            // the dismiss listener.
            switch (view.getId()) {
                case R.id.dialog_videoinfo_buttom_close_layout:
                    popupWindow.dismiss();
                    break;
            }
        }
    }

    /**
     * Called when the server reports that no purchase is needed, or after any /video/buy-confirm
     * response.
     */
    public interface VideoBuySuccess {
        void BuySuccess();
    }

}
