/*
 * Assigns the four views of one task-centre row, found by id in the row's root view, to the
 * matching fields of a TaskcenterListAdapter.ViewHolder, and sets those fields back to null when
 * unbind is called.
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

public class TaskcenterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were assigned. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private TaskcenterListAdapter.ViewHolder target;

  @UiThread
  public TaskcenterListAdapter$ViewHolder_ViewBinding(TaskcenterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error Butter Knife raises when the layout has no view
    // with this id or the view has a different type.
    target.listviewTaskcenterTaskLabe = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_task_labe, "field 'listviewTaskcenterTaskLabe'", SizeAnmotionTextview.class);
    target.listviewTaskcenterTaskDesc = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_task_desc, "field 'listviewTaskcenterTaskDesc'", TextView.class);
    target.listviewTaskcenterStatus = Utils.findRequiredViewAsType(source, R.id.listview_taskcenter_status, "field 'listviewTaskcenterStatus'", TextView.class);
    target.listviewTaskcenterLine = Utils.findRequiredView(source, R.id.listview_taskcenter_line, "field 'listviewTaskcenterLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskcenterListAdapter.ViewHolder target = this.target;
    // Unbind can succeed only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewTaskcenterTaskLabe = null;
    target.listviewTaskcenterTaskDesc = null;
    target.listviewTaskcenterStatus = null;
    target.listviewTaskcenterLine = null;
  }
}
