/*
 * Finds the title, price and container views of a withdrawal row and stores them on a
 * WithDrawAdapter.ViewHolder. unbind nulls those three fields and then refuses any further call.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class WithDrawAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawAdapter.ViewHolder target;

  @UiThread
  public WithDrawAdapter$ViewHolder_ViewBinding(WithDrawAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemWithDrawTitle = Utils.findRequiredViewAsType(source, R.id.item_with_draw_title, "field 'itemWithDrawTitle'", TextView.class);
    target.itemWithDrawNeedPrice = Utils.findRequiredViewAsType(source, R.id.item_with_draw_need_price, "field 'itemWithDrawNeedPrice'", TextView.class);
    // The container must be a LinearLayout; WithDrawAdapter also casts its layout params to
    // LinearLayout.LayoutParams.
    target.item_with_draw_layout = Utils.findRequiredViewAsType(source, R.id.item_with_draw_layout, "field 'item_with_draw_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWithDrawTitle = null;
    target.itemWithDrawNeedPrice = null;
    target.item_with_draw_layout = null;
  }
}
