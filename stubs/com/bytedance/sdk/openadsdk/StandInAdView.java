// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): builds the plain ad every stand-in ad shows,
// a solid-colour block with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StandInAdView {
    static final long SHOW_MILLIS = 3000;

    private StandInAdView() {
    }

    static FrameLayout make(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x30, 0x6E, 0xD8));
        TextView text = new TextView(context);
        text.setText("AD");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
