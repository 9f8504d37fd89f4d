package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

/**
 * Binds the privilege tile's icon and title.
 */
public class RechargePrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargePrivilegeAdapter.ViewHolder target;

  @UiThread
  public RechargePrivilegeAdapter$ViewHolder_ViewBinding(RechargePrivilegeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemRechargePrivilegeImg = Utils.findRequiredViewAsType(source, R.id.item_recharge_privilege_img, "field 'itemRechargePrivilegeImg'", ImageView.class);
    target.itemRechargePrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.item_recharge_privilege_title, "field 'itemRechargePrivilegeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePrivilegeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRechargePrivilegeImg = null;
    target.itemRechargePrivilegeTitle = null;
  }
}
