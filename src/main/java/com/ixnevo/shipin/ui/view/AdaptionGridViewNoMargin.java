/*
 * A GridView that measures to the full height of all its rows, for use inside a scrolling parent,
 * with a fixed item selector and focus turned off.
 */
package com.ixnevo.shipin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.ixnevo.shipin.R;

/**
 * 无边距gridview
 */

public class AdaptionGridViewNoMargin extends GridView{
    public AdaptionGridViewNoMargin (Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {

        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST the grid takes as much height as its rows need, so every row is
        // laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public AdaptionGridViewNoMargin (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionGridViewNoMargin (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelector(getResources().getDrawable(R.drawable.selector_listview_item));
        setFocusable(false);
    }
}
