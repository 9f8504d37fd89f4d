package com.ixnevo.shipin.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds the MineFragment list; the header's views are bound by its ViewHolder.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_recycleview = null;
    }
}
