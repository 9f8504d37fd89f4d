/*
 * Binds the about-us row's views into an AboutUsAdapter.ViewHolder's fields by resource ID and
 * clears them again in unbind. Every lookup is required, so a row layout lacking any of these IDs
 * throws IllegalStateException during construction.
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

public class AboutUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutUsAdapter.ViewHolder target;

  @UiThread
  public AboutUsAdapter$ViewHolder_ViewBinding(AboutUsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Types are checked at lookup. view_03 is taken as a plain View, so any widget type fits
    // there.
    target.itemAboutIndex = Utils.findRequiredViewAsType(source, R.id.item_about_index, "field 'itemAboutIndex'", TextView.class);
    target.item_about_title = Utils.findRequiredViewAsType(source, R.id.item_about_title, "field 'item_about_title'", TextView.class);
    target.itemAboutGoImg = Utils.findRequiredViewAsType(source, R.id.item_about_go_img, "field 'itemAboutGoImg'", ImageView.class);
    target.activityAboutUser = Utils.findRequiredViewAsType(source, R.id.activity_about_user, "field 'activityAboutUser'", RelativeLayout.class);
    target.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of being ignored, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAboutIndex = null;
    target.item_about_title = null;
    target.itemAboutGoImg = null;
    target.activityAboutUser = null;
    target.view_03 = null;
  }
}
