/*
 * Binds VipRechargeActivity's annotated fields to views found under a root view, and routes clicks
 * on the back and pay views to the activity's onClick. Each lookup is required, so construction
 * throws if an id is absent from the inflated layout. unbind undoes this once by nulling the
 * fields and removing both click listeners, and a second call throws.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VipRechargeActivity_ViewBinding implements Unbinder {
  private VipRechargeActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view7f0803ce;

  /**
   * Kept so unbind can remove the pay view's listener.
   */
  private View view7f0800b3;

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeActivity_ViewBinding(final VipRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.activity_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_layout, "field 'activity_toolbar_layout'", RelativeLayout.class);
    // The description string becomes the error text if the id is missing; this view is both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack' and method 'onClick'");
    target.publicSnsTopbarBack = Utils.castView(view, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    view7f0803ce = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before they reach
    // onClick, which adds its own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentStoreXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'fragmentStoreXTabLayout'", SmartTabLayout.class);
    target.activityViewpager = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'activityViewpager'", ViewPager.class);
    target.pay_discount_tv = Utils.findRequiredViewAsType(source, R.id.pay_discount_tv, "field 'pay_discount_tv'", TextView.class);
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    target.pay_recharge_tv = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv, "field 'pay_recharge_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_tv, "field 'activity_pay_tv' and method 'onClick'");
    // The field is typed View, so the found view is assigned without a cast.
    target.activity_pay_tv = view;
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_recharge_layout = Utils.findRequiredViewAsType(source, R.id.activity_recharge_layout, "field 'activity_recharge_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity target = this.target;
    // A null target marks a binding already cleared, and nulling it first makes any later call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_toolbar_layout = null;
    target.publicSnsTopbarBack = null;
    target.fragmentStoreXTabLayout = null;
    target.activityViewpager = null;
    target.pay_discount_tv = null;
    target.publicSnsTopbarBackImg = null;
    target.pay_recharge_tv = null;
    target.activity_pay_tv = null;
    target.activity_recharge_layout = null;

    // Removing the listeners drops their references to the activity.
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
  }
}
