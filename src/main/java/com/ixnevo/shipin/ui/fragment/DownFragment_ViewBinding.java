/*
 * Binds a DownFragment to its layout. Four fields get views by id, and two bottom buttons get
 * debounced click listeners that both forward to target.onClick, which receives the clicked view.
 * Only the second button is also stored in a field, while the first is held here just for its
 * listener. unbind clears the fields and both listeners, and only once.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class DownFragment_ViewBinding implements Unbinder {
    private DownFragment target;

    /**
     * Both listener views are kept so unbind can detach each one.
     */
    private View view7f0803c6;
    private View view7f0803c5;

    @UiThread
    public DownFragment_ViewBinding(final DownFragment target, View source) {
        this.target = target;

        View view;
        target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
        target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
        target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
        target.public_recycleview_buttom = Utils.findRequiredView(source, R.id.public_recycleview_buttom, "field 'public_recycleview_buttom'");
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.public_recycleview_buttom_2, "field 'public_recycleview_buttom_2' and method 'onClick'");
        target.public_recycleview_buttom_2 = Utils.castView(view, R.id.public_recycleview_buttom_2, "field 'public_recycleview_buttom_2'", TextView.class);
        view7f0803c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.public_recycleview_layout_LAYOUT = Utils.findRequiredView(source, R.id.public_recycleview_layout_LAYOUT, "field 'public_recycleview_layout_LAYOUT'");
        // Bound for its click only; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.public_recycleview_buttom_1, "method 'onClick'");
        view7f0803c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownFragment target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_recycleview = null;
        target.fragment_option_noresult = null;
        target.fragment_option_noresult_text = null;
        target.public_recycleview_buttom = null;
        target.public_recycleview_buttom_2 = null;
        target.public_recycleview_layout_LAYOUT = null;

        // Removing the listeners drops the views' references to the fragment that the anonymous
        // listeners hold.
        view7f0803c6.setOnClickListener(null);
        view7f0803c6 = null;
        view7f0803c5.setOnClickListener(null);
        view7f0803c5 = null;
    }
}
