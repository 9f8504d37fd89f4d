/*
 * A Scroller that ignores the duration its callers pass. It always uses its own duration, 800 ms
 * by default, or zero when the zero flag is set, which makes the scroll jump to its end at once.
 */
package com.ixnevo.shipin.ui.view.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {
    // 滚动时间
    private int mScrollDuration = 800;
    private boolean zero;

    public int getScrollDuration() {
        return mScrollDuration;
    }

    public boolean isZero() {
        return zero;
    }

    public void setScrollDuration(int mScrollDuration) {
        this.mScrollDuration = mScrollDuration;
    }


    public void setZero(boolean zero) {
        this.zero = zero;
    }

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is discarded. Example: with zero false and the default, any
        // request runs over 800 ms.
        super.startScroll(startX, startY, dx, dy, zero?0:mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This form would normally use Scroller's built-in default duration. Here it follows the
        // same rule as the five-argument form.
        super.startScroll(startX, startY, dx, dy, zero?0:mScrollDuration);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator,
                             boolean flywheel) {
        super(context, interpolator, flywheel);
    }





}
