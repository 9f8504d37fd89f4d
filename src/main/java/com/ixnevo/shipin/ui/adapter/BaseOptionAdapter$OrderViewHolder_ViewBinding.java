/*
 * Binds the eight views of an order row to BaseOptionAdapter.OrderViewHolder, and nulls them out
 * in unbind. Each lookup is required, so the row layout must contain every id used here. Seven
 * views are checked against a widget class; the last is taken as a plain View.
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

public class BaseOptionAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.OrderViewHolder target;

  @UiThread
  public BaseOptionAdapter$OrderViewHolder_ViewBinding(BaseOptionAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first missing or wrongly typed id throws
    // IllegalStateException and leaves the holder's remaining fields unassigned.
    target.itemOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.item_orderNumber_tv, "field 'itemOrderNumberTv'", TextView.class);
    target.itemZhifuTv = Utils.findRequiredViewAsType(source, R.id.item_zhifu_tv, "field 'itemZhifuTv'", TextView.class);
    target.itemOrderImg = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'itemOrderImg'", ImageView.class);
    target.itemVipPriceTv = Utils.findRequiredViewAsType(source, R.id.item_vip_price_tv, "field 'itemVipPriceTv'", TextView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
    target.item_my_order_content = Utils.findRequiredViewAsType(source, R.id.item_my_order_content, "field 'item_my_order_content'", TextView.class);
    target.itemFragmentPriceTv = Utils.findRequiredViewAsType(source, R.id.item_fragment_price_tv, "field 'itemFragmentPriceTv'", TextView.class);
    // view_10 is looked up as a plain View with no type check. onHolder only toggles its
    // visibility and hides it on the last row.
    target.view_10 = Utils.findRequiredView(source, R.id.view_10, "field 'view_10'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above instead of a second
    // pass over the fields.
    this.target = null;

    target.itemOrderNumberTv = null;
    target.itemZhifuTv = null;
    target.itemOrderImg = null;
    target.itemVipPriceTv = null;
    target.itemOrderTime = null;
    target.item_my_order_content = null;
    target.itemFragmentPriceTv = null;
    target.view_10 = null;
  }
}
