// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a start-page ad. Once its view is on screen
// it reports onAdShow, then onAdSkip when its skip label is tapped or onAdTimeOver after a few seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (!ended) {
                ended = true;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }
    };

    TTSplashAd(Context context) {
        splashView = StandInAdView.make(context);
        splashView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        int pad = StandInAdView.dp(context, 8);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad * 2, pad * 4, pad * 2, 0);
        splashView.addView(skip, skipParams);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ended) {
                    ended = true;
                    handler.removeCallbacks(timeOver);
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }
            }
        });
        // The app adds the view before it sets the listener, so the show is reported on the next turn.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (shown || !splashView.isAttachedToWindow()) {
                            return;
                        }
                        shown = true;
                        if (listener != null) {
                            listener.onAdShow(splashView, getInteractionType());
                        }
                        handler.postDelayed(timeOver, StandInAdView.SHOW_MILLIS);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    // The stand-in ad downloads nothing, so the listener is never called.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
