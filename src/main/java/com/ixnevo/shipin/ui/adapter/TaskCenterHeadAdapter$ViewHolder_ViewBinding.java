/*
 * Fills the eight view fields of a TaskCenterHeadAdapter sign-in cell from a given root view and
 * clears them on unbind. ButterKnife.bind in the holder's constructor locates this class by name,
 * so each id below must be present in the cell layout, or construction fails.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class TaskCenterHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to mark that the bindings are gone.
   */
  private TaskCenterHeadAdapter.ViewHolder target;

  @UiThread
  public TaskCenterHeadAdapter$ViewHolder_ViewBinding(TaskCenterHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is missing from source or the view has a different type, and the
    // quoted field name appears in that error.
    target.itemSingIntegerTv = Utils.findRequiredViewAsType(source, R.id.item_sing_integer_tv, "field 'itemSingIntegerTv'", TextView.class);
    target.itemSingIntegerLayout = Utils.findRequiredViewAsType(source, R.id.item_sing_integer_layout, "field 'itemSingIntegerLayout'", RelativeLayout.class);
    // The left and right connectors are declared as plain View, so they are fetched without a type
    // check.
    target.itemSingLeft = Utils.findRequiredView(source, R.id.item_sing_left, "field 'itemSingLeft'");
    target.itemSingOutside = Utils.findRequiredViewAsType(source, R.id.item_sing_outside, "field 'itemSingOutside'", ImageView.class);
    target.itemSingInside = Utils.findRequiredViewAsType(source, R.id.item_sing_inside, "field 'itemSingInside'", ImageView.class);
    target.itemSingRight = Utils.findRequiredView(source, R.id.item_sing_right, "field 'itemSingRight'");
    target.itemSingDayTv = Utils.findRequiredViewAsType(source, R.id.item_sing_day_tv, "field 'itemSingDayTv'", TextView.class);
    target.item_sing_img = Utils.findRequiredViewAsType(source, R.id.item_sing_img, "field 'item_sing_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterHeadAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the holder no longer references the
    // cell's views.
    target.itemSingIntegerTv = null;
    target.itemSingIntegerLayout = null;
    target.itemSingLeft = null;
    target.itemSingOutside = null;
    target.itemSingInside = null;
    target.itemSingRight = null;
    target.itemSingDayTv = null;
    target.item_sing_img = null;
  }
}
