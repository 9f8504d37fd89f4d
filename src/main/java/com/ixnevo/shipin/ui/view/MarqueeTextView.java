package com.ixnevo.shipin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Shows the given texts one after another, one every few seconds; a click reports the text shown.
 */
public class MarqueeTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;

    private List<String> texts;
    private int position;
    private MarqueeTextViewClickListener clickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts == null || texts.isEmpty()) {
                return;
            }
            position = (position + 1) % texts.size();
            setText(texts.get(position));
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextArraysAndClickListener(List<String> texts, MarqueeTextViewClickListener listener) {
        this.texts = texts;
        this.clickListener = listener;
        position = 0;
        removeCallbacks(next);
        if (texts == null || texts.isEmpty()) {
            setText("");
            return;
        }
        setText(texts.get(0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position);
                }
            }
        });
        if (texts.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (texts != null && texts.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
