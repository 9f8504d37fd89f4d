/*
 * Gives each RecyclerView item a bottom and left gap of the given size, but drops the left gap at
 * every third position starting from position 1.
 */
package com.ixnevo.shipin.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**space*/
    int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        outRect.left = spacing;
        //邻居
        int neiborPos = parent.getChildLayoutPosition(view)-1;
        // Positions 1, 4 and 7 lose the left gap. For position 0 the value is -1, and Java's
        // remainder of -1 by 3 is -1, so it keeps the gap.
        if(neiborPos%3==0){
            outRect.left = 0;
        }
    }
}
