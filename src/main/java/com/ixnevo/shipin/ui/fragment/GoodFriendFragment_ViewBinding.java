package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds the GoodFriendFragment list and its empty state.
 */
public class GoodFriendFragment_ViewBinding implements Unbinder {
    private GoodFriendFragment target;

    @UiThread
    public GoodFriendFragment_ViewBinding(GoodFriendFragment target, View source) {
        this.target = target;

        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        target.fragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentOptionNoresult'", LinearLayout.class);
        target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicRecycleview = null;
        target.fragmentOptionNoresult = null;
        target.fragmentOptionNoresultText = null;
    }
}
