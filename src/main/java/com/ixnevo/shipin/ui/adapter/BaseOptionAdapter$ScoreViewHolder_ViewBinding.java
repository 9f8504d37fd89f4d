/*
 * Binds the label, description, status and bottom text views of a score row to
 * BaseOptionAdapter.ScoreViewHolder, and clears them in unbind. Every id is required and
 * type-checked, so a layout change that drops or retypes one fails as soon as the binding is
 * constructed.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;

public class BaseOptionAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.ScoreViewHolder target;

  @UiThread
  public BaseOptionAdapter$ScoreViewHolder_ViewBinding(BaseOptionAdapter.ScoreViewHolder target,
      View source) {
    this.target = target;

    // The view must be a SizeAnmotionTextview or a subclass of it; a plain TextView under this id
    // makes the lookup throw IllegalStateException.
    target.listviewTaskcenterTaskLabe = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_task_labe, "field 'listviewTaskcenterTaskLabe'", SizeAnmotionTextview.class);
    target.listviewTaskcenterTaskDesc = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_task_desc, "field 'listviewTaskcenterTaskDesc'", TextView.class);
    target.listviewTaskcenterStatus = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_status, "field 'listviewTaskcenterStatus'", TextView.class);
    target.item_noResule_botton_tv = Utils.findRequiredViewAsType(source, R.id.item_noResule_botton_tv, "field 'item_noResule_botton_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.ScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds nothing, and any later unbind throws.
    this.target = null;

    target.listviewTaskcenterTaskLabe = null;
    target.listviewTaskcenterTaskDesc = null;
    target.listviewTaskcenterStatus = null;
    target.item_noResule_botton_tv = null;
  }
}
