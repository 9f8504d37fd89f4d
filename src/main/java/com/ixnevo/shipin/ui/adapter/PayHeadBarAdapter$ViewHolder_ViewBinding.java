/*
 * Binds the six views of a recharge item to PayHeadBarAdapter.ViewHolder fields by id, and clears
 * them again on unbind. The constructor fills every field from the given source view, and unbind
 * nulls the same fields and can succeed only once per binding.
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

public class PayHeadBarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayHeadBarAdapter.ViewHolder target;

  @UiThread
  public PayHeadBarAdapter$ViewHolder_ViewBinding(PayHeadBarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, and the quoted field name is used in that error message.
    target.payItemDate = Utils.findRequiredViewAsType(source, R.id.pay_item_date, "field 'payItemDate'", TextView.class);
    target.payItemTitle = Utils.findRequiredViewAsType(source, R.id.pay_item_title, "field 'payItemTitle'", TextView.class);
    target.payItemDesc = Utils.findRequiredViewAsType(source, R.id.pay_item_desc, "field 'payItemDesc'", TextView.class);
    target.itemRechargeLayout = Utils.findRequiredViewAsType(source, R.id.item_recharge_layout, "field 'itemRechargeLayout'", LinearLayout.class);
    target.item_pay_head_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_head_tv, "field 'item_pay_head_tv'", TextView.class);
    target.item_pay_head_layout = Utils.findRequiredViewAsType(source, R.id.item_pay_head_layout, "field 'item_pay_head_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHeadBarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.payItemDate = null;
    target.payItemTitle = null;
    target.payItemDesc = null;
    target.itemRechargeLayout = null;
    target.item_pay_head_tv = null;
    target.item_pay_head_layout = null;
  }
}
