/*
 * Attaches SettingActivity's five annotated row fields and its getEvent handler to views in the
 * layout, and detaches them on unbind. Seven views get a click listener that forwards to getEvent.
 * The switch-notify and share views are bound for clicks only and have no field in the activity.
 * Each clickable view is kept in its own field here so unbind can remove its listener after the
 * activity's references are cleared.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View clearCacheView;
  private View supportView;
  private View languageView;
  private View aboutView;
  private View logoutView;
  private View switchNotifyView;
  private View shareView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookups start from the decor view, so the content view must already be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message string names the field and
    // method that needed it. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache' and method 'getEvent'");
    target.mActivitySettingsClearCache = Utils.castView(view, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache'", RelativeLayout.class);
    clearCacheView = view;
    // Each listener forwards to getEvent, which applies its own 800 ms debounce and switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_support, "field 'mActivitySettingsSupport' and method 'getEvent'");
    target.mActivitySettingsSupport = Utils.castView(view, R.id.activity_settings_support, "field 'mActivitySettingsSupport'", RelativeLayout.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_language, "field 'mActivitySettingsLanguage' and method 'getEvent'");
    target.mActivitySettingsLanguage = Utils.castView(view, R.id.activity_settings_language, "field 'mActivitySettingsLanguage'", RelativeLayout.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_about, "field 'mActivitySettingsAbout' and method 'getEvent'");
    target.mActivitySettingsAbout = Utils.castView(view, R.id.activity_settings_about, "field 'mActivitySettingsAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_notify, "method 'getEvent'");
    switchNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_share, "method 'getEvent'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views with a @BindView field are nulled here; the switch-notify and share views just
    // lose their listeners below.
    target.mActivitySettingsClearCache = null;
    target.mActivitySettingsSupport = null;
    target.mActivitySettingsLanguage = null;
    target.mActivitySettingsAbout = null;
    target.mActivitySettingsLogout = null;

    // With the listeners removed, these views stop calling getEvent on an activity that has been
    // unbound.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    switchNotifyView.setOnClickListener(null);
    switchNotifyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
