package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Toast with an icon, drawn over the activity's content for the given time.
 */
public class ZToast {
    private final Activity activity;
    private final String text;
    private final int duration;
    private final int iconRes;

    private ZToast(Activity activity, String text, int duration, int iconRes) {
        this.activity = activity;
        this.text = text;
        this.duration = duration;
        this.iconRes = iconRes;
    }

    /**
     * duration in milliseconds; iconRes is drawn above the text.
     */
    public static ZToast MakeText(Activity activity, String text, int duration, int iconRes) {
        return new ZToast(activity, text, duration, iconRes);
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ViewGroup content = activity.findViewById(android.R.id.content);
                if (content == null) {
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                LinearLayout toast = new LinearLayout(activity);
                toast.setOrientation(LinearLayout.VERTICAL);
                toast.setGravity(Gravity.CENTER);
                int padding = (int) (16 * density);
                toast.setPadding(padding, padding, padding, padding);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#CC000000"));
                background.setCornerRadius(8 * density);
                toast.setBackground(background);
                if (iconRes != 0) {
                    ImageView icon = new ImageView(activity);
                    icon.setImageResource(iconRes);
                    int size = (int) (36 * density);
                    LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(size, size);
                    iconLp.bottomMargin = (int) (8 * density);
                    toast.addView(icon, iconLp);
                }
                TextView textView = new TextView(activity);
                textView.setText(text);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                toast.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                lp.leftMargin = lp.rightMargin = (int) (40 * density);
                content.addView(toast, lp);
                toast.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        content.removeView(toast);
                    }
                }, duration);
            }
        });
    }
}
