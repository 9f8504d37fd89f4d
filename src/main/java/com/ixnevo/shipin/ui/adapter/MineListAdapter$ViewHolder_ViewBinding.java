/*
 * Finds and clears the six views of a local mine-list row. Each one is looked up by id under the
 * given root, and ButterKnife fails at once if it is missing or has the wrong type. unbind nulls
 * every field and drops the target. A second call finds no target and throws.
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

public class MineListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineListAdapter.ViewHolder target;

    @UiThread
    public MineListAdapter$ViewHolder_ViewBinding(MineListAdapter.ViewHolder target, View source) {
        this.target = target;

        // mine_top_line and view_03 use the untyped lookup and need no cast, so any view class is
        // accepted for them.
        target.mine_top_line = Utils.findRequiredView(source, R.id.mine_top_line, "field 'mine_top_line'");
        target.mine_list_icon = Utils.findRequiredViewAsType(source, R.id.mine_list_icon, "field 'mine_list_icon'", ImageView.class);
        target.mine_list_title = Utils.findRequiredViewAsType(source, R.id.mine_list_title, "field 'mine_list_title'", TextView.class);
        target.mine_list_subtitle = Utils.findRequiredViewAsType(source, R.id.mine_list_subtitle, "field 'mine_list_subtitle'", TextView.class);
        target.fragment_mine_user_info_paylayout_notice_text = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_paylayout_notice_text, "field 'fragment_mine_user_info_paylayout_notice_text'", TextView.class);
        target.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineListAdapter.ViewHolder target = this.target;
        // Throws on a repeat call because the target was already set to null by the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_top_line = null;
        target.mine_list_icon = null;
        target.mine_list_title = null;
        target.mine_list_subtitle = null;
        target.fragment_mine_user_info_paylayout_notice_text = null;
        target.view_03 = null;
    }
}
