/*
 * Connects a BaseOptionFragment to its layout. The constructor finds five views by id in the
 * source view, casts each one to its field's type and stores it on the fragment. Clicks on the
 * retry text go through a debounced listener to target.onClick. unbind reverses this and may run
 * only once for each binding.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class BaseOptionFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null means the bindings were already cleared.
     */
    private BaseOptionFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view7f0801e4;

    @UiThread
    public BaseOptionFragment_ViewBinding(final BaseOptionFragment target, View source) {
        this.target = target;

        View view;
        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        target.activity_recycleview_layout = Utils.findRequiredViewAsType(source, R.id.activity_recycleview_layout, "field 'activity_recycleview_layout'", FrameLayout.class);
        target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
        // findRequiredView throws with the quoted description if the id is absent, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try' and method 'onClick'");
        target.fragment_option_noresult_try = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try'", TextView.class);
        view7f0801e4 = view;
        // The debouncing listener drops a click that comes right after another, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentOptionNoresult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseOptionFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicRecycleview = null;
        target.activity_recycleview_layout = null;
        target.fragmentOptionNoresultText = null;
        target.fragment_option_noresult_try = null;
        target.fragmentOptionNoresult = null;

        view7f0801e4.setOnClickListener(null);
        view7f0801e4 = null;
    }
}
