/*
 * Binds the eight views of one sign-in row to the fields of a TaskCenterHeadListAdapter.ViewHolder
 * by resource id, and later releases them. The constructor looks up each view under source and
 * assigns it to the holder. unbind drops the holder and nulls every field, and it can succeed only
 * once per binding instance.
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

public class TaskCenterHeadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind to mark the binding as
   * cleared.
   */
  private TaskCenterHeadListAdapter.ViewHolder target;

  @UiThread
  public TaskCenterHeadListAdapter$ViewHolder_ViewBinding(TaskCenterHeadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.itemSingIntegerTv = Utils.findRequiredViewAsType(source, R.id.item_sing_integer_tv, "field 'itemSingIntegerTv'", TextView.class);
    target.itemSingIntegerLayout = Utils.findRequiredViewAsType(source, R.id.item_sing_integer_layout, "field 'itemSingIntegerLayout'", RelativeLayout.class);
    // The two connector views are bound as plain View, so no type check or cast is made for them.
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
    TaskCenterHeadListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
