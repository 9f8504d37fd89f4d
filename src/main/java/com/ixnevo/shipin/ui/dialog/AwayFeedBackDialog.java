/*
 * Shows a centered two-button dialog, titled from string resources, over the given activity.
 * Confirm finishes that activity, while cancel and the separate finish view only close the dialog.
 * The passed list is stored in a static field that every call overwrites, so all callers share it.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.FeedBackPhotoBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class AwayFeedBackDialog {

    static String defaultText = "";

    /**
     * Static, so it holds the list from the latest call only and outlives the dialog and activity
     * that set it.
     */
    public static List<FeedBackPhotoBean> list1;

    public static void askIsNeedToAddShelf(Activity activity, List<FeedBackPhotoBean> list) {

        list1 = list;

        // A new Dialog is built on every call, so nothing from an earlier call's views or
        // listeners is reused.
        Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_add_shelf, null);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvConfrim = view.findViewById(R.id.confirm);
        TextView tvTitle = view.findViewById(R.id.title);
        View viewFinish = view.findViewById(R.id.dialog_add_shelf_finish);

        tvTitle.setText(LanguageUtil.getString(activity, R.string.activityAwayFeedBack));
        tvConfrim.setText(LanguageUtil.getString(activity, R.string.GivpXiugai));
        tvCancel.setText(LanguageUtil.getString(activity, R.string.app_cancel));

        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        dialog.setContentView(view);
        // Tapping outside the dialog cancels it, the same as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 82% of the screen width, cast down to an int, e.g. 1080 px gives 885.6,
        // stored as 885.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.82f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm ends the host activity and does not call dismiss on the dialog.
        tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // This view closes the dialog the same way as cancel, so either one leaves the activity
        // open.
        viewFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
