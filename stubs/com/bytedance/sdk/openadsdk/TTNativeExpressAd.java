// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a template (banner, native or interstitial)
// ad. render() hands its plain view to onRenderSuccess, onAdShow follows once the view is on screen, and an
// interstitial shows in a dialog that closes by itself after a few seconds (onAdDismiss).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot adSlot;
    private FrameLayout adView;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = getAdView();
                if (listener != null) {
                    listener.onRenderSuccess(view, width(), height());
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        View view = getAdView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, StandInAdView.SHOW_MILLIS);
    }

    // The stand-in has no dislike menu, so the callback is never called.
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    // The stand-in ad downloads nothing, so the listener is never called.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    // Sizes are in dp; with no height asked for, the ad is as tall as it is wide.
    private float width() {
        return adSlot.expressWidth > 0 ? adSlot.expressWidth : 320;
    }

    private float height() {
        return adSlot.expressHeight > 0 ? adSlot.expressHeight : width();
    }

    private FrameLayout getAdView() {
        if (adView == null) {
            adView = StandInAdView.make(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(StandInAdView.dp(context, width()),
                    StandInAdView.dp(context, height())));
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(v, getInteractionType());
                    }
                }
            });
            // Shown once: the first time the view reaches the screen.
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!shown && adView.isAttachedToWindow() && listener != null) {
                                shown = true;
                                listener.onAdShow(adView, getInteractionType());
                            }
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return adView;
    }
}
