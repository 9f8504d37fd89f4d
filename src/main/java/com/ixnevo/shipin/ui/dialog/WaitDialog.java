package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner shown in the middle of the screen while a request runs.
 */
public class WaitDialog {
    private final Activity activity;
    private final Dialog dialog;

    /**
     * type 1 is the plain spinner, the only kind the app asks for.
     */
    public WaitDialog(Activity activity, int type) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(activity);
        int padding = (int) (20 * density);
        frame.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(8 * density);
        frame.setBackground(background);
        ProgressBar progressBar = new ProgressBar(activity);
        frame.addView(progressBar, new FrameLayout.LayoutParams((int) (40 * density), (int) (40 * density), Gravity.CENTER));
        dialog.setContentView(frame);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Shows (true) or hides (false) the spinner; returns this so the caller can keep it.
     */
    public WaitDialog ShowDialog(boolean show) {
        if (show) {
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            dismiss();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
