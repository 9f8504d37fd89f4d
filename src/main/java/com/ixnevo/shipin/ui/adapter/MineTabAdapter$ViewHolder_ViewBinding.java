/*
 * Finds and clears the five views of a header bar tab. The constructor looks each one up by id
 * under the given root, and ButterKnife fails at once when a view is missing or has another type.
 * unbind nulls all five fields and works only once, because it clears the target before the
 * fields.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class MineTabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineTabAdapter.ViewHolder target;

    @UiThread
    public MineTabAdapter$ViewHolder_ViewBinding(MineTabAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemMineHeadBarDes = Utils.findRequiredViewAsType(source, R.id.item_mine_head_bar_des, "field 'itemMineHeadBarDes'", TextView.class);
        target.itemMineHeadBarMessageImage = Utils.findRequiredViewAsType(source, R.id.item_mine_head_bar_message_image, "field 'itemMineHeadBarMessageImage'", ImageView.class);
        target.itemMineHeadBarTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_head_bar_title, "field 'itemMineHeadBarTitle'", TextView.class);
        // The divider line and the message circle are taken as plain View through the untyped
        // lookup, so no type check runs for them.
        target.itemMineHeadBarLine = Utils.findRequiredView(source, R.id.item_mine_head_bar_line, "field 'itemMineHeadBarLine'");
        target.item_mine_message_circle = Utils.findRequiredView(source, R.id.item_mine_message_circle, "field 'item_mine_message_circle'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTabAdapter.ViewHolder target = this.target;
        // A repeated unbind finds the target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMineHeadBarDes = null;
        target.itemMineHeadBarMessageImage = null;
        target.itemMineHeadBarTitle = null;
        target.itemMineHeadBarLine = null;
        target.item_mine_message_circle = null;
    }
}
