/*
 * Connects the layout's views to RechargeVipFragment's fields, routes taps on the header and
 * protocol rows to its onClick, and undoes all of it in unbind. The constructor needs the
 * fragment's inflated root as source. unbind may be called only once, and the two stored views
 * exist so their listeners can be removed at that point.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class RechargeVipFragment_ViewBinding implements Unbinder {
  private RechargeVipFragment target;

  private View headLayoutView;

  private View protocolLayoutView;

  @UiThread
  public RechargeVipFragment_ViewBinding(final RechargeVipFragment target, View source) {
    this.target = target;

    View view;
    target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
    target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
    target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img, "field 'acitivityVipImg'", ImageView.class);
    target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout' and method 'onClick'");
    target.activityRechargeHeadLayout = Utils.castView(view, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout'", LinearLayout.class);
    headLayoutView = view;
    // Both listeners call the same onClick, which tells the two rows apart by view id;
    // ButterKnife's debouncing listener adds its own short guard on top of the fragment's 800 ms
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityHeadBarRcy = Utils.findRequiredViewAsType(source, R.id.activity_head_bar_rcy, "field 'activityHeadBarRcy'", RecyclerView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.framgentTequanRcy = Utils.findRequiredViewAsType(source, R.id.framgent_tequan_rcy, "field 'framgentTequanRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vip_fuwuxieyi_layout, "field 'fragmentVipFuwuxieyiLayout' and method 'onClick'");
    target.fragmentVipFuwuxieyiLayout = Utils.castView(view, R.id.fragment_vip_fuwuxieyi_layout, "field 'fragmentVipFuwuxieyiLayout'", LinearLayout.class);
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeVipFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUserImg = null;
    target.activityUserName = null;
    target.acitivityVipImg = null;
    target.activityVipTime = null;
    target.activityRechargeHeadLayout = null;
    target.activityHeadBarRcy = null;
    target.activityPayChannelRcy = null;
    target.framgentTequanRcy = null;
    target.fragmentVipFuwuxieyiLayout = null;

    // Listeners are removed so the views no longer hold the fragment through their click
    // callbacks.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
  }
}
