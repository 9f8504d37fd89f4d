/*
 * Scrolls a RecyclerView so that a given adapter position is shown, either by choosing between a
 * jump and a pixel scroll based on the visible range, or by positioning through the layout manager
 * directly.
 */
package com.ixnevo.shipin.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewMessageUtil {

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager      设置RecyclerView对应的manager
     * @param mRecyclerView 当前的RecyclerView
     * @param n            要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Three cases. Above the view or below it, scrollToPosition brings the item into view.
        // When the item is visible, scrollBy moves it to the top. Example: first 10, last 15, n 12
        // uses child index 2.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ){
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else{
            mRecyclerView.scrollToPosition(n);
        }
    }


    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        // Places position n at the top with zero offset, then turns on stack-from-end.
        manager.setStackFromEnd(true);
    }

}
