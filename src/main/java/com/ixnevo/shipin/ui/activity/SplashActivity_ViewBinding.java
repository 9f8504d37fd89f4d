package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

/**
 * Binds SplashActivity's views and click handlers, and clears them in unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashImView;

  private View nextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // This constructor binds against the window's decor view, so all ids are searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.activity_splash_im, "field 'activity_splash_im' and method 'onClick'");
    target.activity_splash_im = Utils.castView(view, R.id.activity_splash_im, "field 'activity_splash_im'", ImageView.class);
    splashImView = view;
    // The debouncing listener drops rapid repeat clicks before onClick's own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next' and method 'onClick'");
    target.activity_home_viewpager_sex_next = Utils.castView(view, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views get no click handler, so only the field is assigned.
    target.activity_splash_layout = Utils.findRequiredViewAsType(source, R.id.activity_splash_layout, "field 'activity_splash_layout'", RelativeLayout.class);
    target.activity_splash_check_net = Utils.findRequiredView(source, R.id.activity_splash_check_net, "field 'activity_splash_check_net'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_splash_im = null;
    target.activity_home_viewpager_sex_next = null;
    target.activity_splash_layout = null;
    target.activity_splash_check_net = null;

    // Listeners are detached so the views no longer hold a reference to the activity.
    splashImView.setOnClickListener(null);
    splashImView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
