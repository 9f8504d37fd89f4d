/*
 * Finds and clears the four views of an online entry row in the mine list. The constructor looks
 * each one up by id under the given root, and ButterKnife fails at once if any is missing or has
 * another type. unbind nulls the fields once and throws if called again.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;

public class MineListAdapter$ViewHolderOnLine_ViewBinding implements Unbinder {
    private MineListAdapter.ViewHolderOnLine target;

    @UiThread
    public MineListAdapter$ViewHolderOnLine_ViewBinding(MineListAdapter.ViewHolderOnLine target, View source) {
        this.target = target;

        // The title and subtitle are cast to SizeAnmotionTextview, so the layout must use that
        // view class for these ids.
        target.list_mine_list_layout = Utils.findRequiredViewAsType(source, R.id.list_mine_list_layout, "field 'list_mine_list_layout'", RelativeLayout.class);
        target.list_mine_list_icon = Utils.findRequiredViewAsType(source, R.id.list_mine_list_icon, "field 'list_mine_list_icon'", ImageView.class);
        target.list_mine_list_title = Utils.findRequiredViewAsType(source, R.id.list_mine_list_title, "field 'list_mine_list_title'", SizeAnmotionTextview.class);
        target.list_mine_list_subtitle = Utils.findRequiredViewAsType(source, R.id.list_mine_list_subtitle, "field 'list_mine_list_subtitle'", SizeAnmotionTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineListAdapter.ViewHolderOnLine target = this.target;
        // The stored target is the only guard, so a repeated unbind throws rather than nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_mine_list_layout = null;
        target.list_mine_list_icon = null;
        target.list_mine_list_title = null;
        target.list_mine_list_subtitle = null;
    }
}
