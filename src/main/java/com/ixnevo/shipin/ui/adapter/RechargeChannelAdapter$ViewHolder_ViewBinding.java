package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

/**
 * Binds the pay channel row's icon, name and tick.
 */
public class RechargeChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeChannelAdapter.ViewHolder target;

  @UiThread
  public RechargeChannelAdapter$ViewHolder_ViewBinding(RechargeChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemRechargeChannelImg = Utils.findRequiredViewAsType(source, R.id.item_recharge_channel_img, "field 'itemRechargeChannelImg'", ImageView.class);
    target.itemRechargeChannelTitle = Utils.findRequiredViewAsType(source, R.id.item_recharge_channel_title, "field 'itemRechargeChannelTitle'", TextView.class);
    target.itemRechargeChannelCheck = Utils.findRequiredViewAsType(source, R.id.item_recharge_channel_check, "field 'itemRechargeChannelCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeChannelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRechargeChannelImg = null;
    target.itemRechargeChannelTitle = null;
    target.itemRechargeChannelCheck = null;
  }
}
