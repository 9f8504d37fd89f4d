package com.ixnevo.shipin.ui.view.screcyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout used by the app's lists; SCRecyclerView lets its header and footer rows span it.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
