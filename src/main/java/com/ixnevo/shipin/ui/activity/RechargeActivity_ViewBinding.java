/*
 * Attaches RechargeActivity's annotated fields and its onClick handler to views in the activity's
 * layout, and clears them again on unbind. The one-argument constructor takes the window's decor
 * view as the root. The two-argument constructor does the lookups and keeps the back and pay views
 * so unbind can remove their listeners.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View topbarBackView;
  private View payView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The lookups start from the decor view, so the content view must already be set when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails here.
    target.activity_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_layout, "field 'activity_toolbar_layout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack' and method 'onClick'");
    target.publicSnsTopbarBack = Utils.castView(view, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    topbarBackView = view;
    // Forwards to onClick, which then applies its own 800 ms check on top of this listener's
    // debouncing.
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
    // Assigned as a plain View because the activity field has that type.
    target.activity_pay_tv = view;
    payView = view;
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
    RechargeActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of clearing
    // twice.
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

    // With the listeners removed, these views no longer call back into the activity after unbind.
    topbarBackView.setOnClickListener(null);
    topbarBackView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
