/*
 * Binds a CategoryFragment to its layout. Six views are found by id and stored in the fragment's
 * fields, and the search entry view gets a debounced click listener that calls onViewClicked.
 * unbind nulls those fields and removes the listener, and it throws if called a second time.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class CategoryFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were already released.
     */
    private CategoryFragment target;

    /**
     * The search entry view, kept only so unbind can detach its listener; the fragment has no
     * field for it.
     */
    private View view7f0801f5;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
        target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
        // These are bound as plain View, so the fragment uses only View methods on them, such as
        // visibility and layout params.
        target.fragment_option_noresult_img = Utils.findRequiredView(source, R.id.fragment_option_noresult_img, "field 'fragment_option_noresult_img'");
        target.fragment_category_head = Utils.findRequiredView(source, R.id.fragment_category_head, "field 'fragment_category_head'");
        target.fragment_main_head_heigth = Utils.findRequiredView(source, R.id.fragment_main_head_heigth, "field 'fragment_main_head_heigth'");
        target.public_recycleview_layout = Utils.findRequiredView(source, R.id.public_recycleview_layout_LAYOUT, "field 'public_recycleview_layout'");
        view = Utils.findRequiredView(source, R.id.fragment_store_top_serach, "method 'onViewClicked'");
        view7f0801f5 = view;
        // This debounce drops a click that follows another too closely, in addition to the
        // fragment's own 800 ms check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_recycleview = null;
        target.fragment_option_noresult = null;
        target.fragment_option_noresult_img = null;
        target.fragment_category_head = null;
        target.fragment_main_head_heigth = null;
        target.public_recycleview_layout = null;

        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
    }
}
