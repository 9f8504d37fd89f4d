/*
 * Wires the views of one coupon row into a UseCouponAdapter.ViewHolder, and later clears them. The
 * constructor looks up each view under the given row root and stores it on the holder. unbind then
 * drops those references, and it may run only once per binding.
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

public class UseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private UseCouponAdapter.ViewHolder target;

  @UiThread
  public UseCouponAdapter$ViewHolder_ViewBinding(UseCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the row or the view has another type, so a row layout missing any of these five ids fails
    // here.
    target.itemMovieTicketImg = Utils.findRequiredViewAsType(source, R.id.item_movieTicket_img, "field 'itemMovieTicketImg'", ImageView.class);
    target.itemMovieTicketTitle = Utils.findRequiredViewAsType(source, R.id.item_movieTicket_title, "field 'itemMovieTicketTitle'", TextView.class);
    target.itemMovieTicketTime = Utils.findRequiredViewAsType(source, R.id.item_movieTicket_time, "field 'itemMovieTicketTime'", TextView.class);
    target.itemMovieTicketNum = Utils.findRequiredViewAsType(source, R.id.item_movieTicket_num, "field 'itemMovieTicketNum'", TextView.class);
    // The container is kept as a plain View because the adapter only changes its layout params and
    // background.
    target.item_movieTicket_layout = Utils.findRequiredView(source, R.id.item_movieTicket_layout, "field 'item_movieTicket_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state check above fails on any later call.
    this.target = null;

    target.itemMovieTicketImg = null;
    target.itemMovieTicketTitle = null;
    target.itemMovieTicketTime = null;
    target.itemMovieTicketNum = null;
    target.item_movieTicket_layout = null;
  }
}
