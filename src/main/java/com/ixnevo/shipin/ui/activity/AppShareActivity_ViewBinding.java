/*
 * Connects AppShareActivity's annotated fields and its getEvent handler to views under a root
 * view, and undoes both on unbind. Three views get a click listener that forwards to getEvent: the
 * top-bar right layout, which is also a field, and the save-image and save-web views, which are
 * only click targets. References to those three views are kept so that unbind can detach their
 * listeners. Each lookup throws if its id is missing or its view has the wrong class, naming the
 * field or method in the message.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class AppShareActivity_ViewBinding implements Unbinder {
  private AppShareActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View topbarRightOtherView;
  private View saveImgView;
  private View saveWebView;

  @UiThread
  public AppShareActivity_ViewBinding(AppShareActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareActivity_ViewBinding(final AppShareActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'getEvent'");
    // castView checks the class of the view already found, with no second lookup.
    target.public_sns_topbar_right_other = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'", RelativeLayout.class);
    topbarRightOtherView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before getEvent applies its own 800 ms
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.getEvent(clickView);
      }
    });
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    target.activityAppshareTiele = Utils.findRequiredViewAsType(source, R.id.activity_appshare_tiele, "field 'activityAppshareTiele'", TextView.class);
    target.activityAppshareErweima = Utils.findRequiredViewAsType(source, R.id.activity_appshare_erweima, "field 'activityAppshareErweima'", ImageView.class);
    target.activityAppshareDes = Utils.findRequiredViewAsType(source, R.id.activity_appshare_des, "field 'activityAppshareDes'", TextView.class);
    target.shareAppBg = Utils.findRequiredViewAsType(source, R.id.share_app_bg, "field 'shareAppBg'", LinearLayout.class);
    target.activityAppshareRule = Utils.findRequiredViewAsType(source, R.id.activity_appshare_rule, "field 'activityAppshareRule'", TextView.class);
    target.activity_appshare_yaoqingma = Utils.findRequiredViewAsType(source, R.id.activity_appshare_yaoqingma, "field 'activity_appshare_yaoqingma'", TextView.class);
    target.activity_appshare_yaoqingma_save = Utils.findRequiredViewAsType(source, R.id.activity_appshare_yaoqingma_save, "field 'activity_appshare_yaoqingma_save'", TextView.class);
    target.shareAppBg_sava = Utils.findRequiredViewAsType(source, R.id.share_app_bg_sava, "field 'shareAppBg_sava'", LinearLayout.class);
    target.share_app_bg_sava_layout = Utils.findRequiredView(source, R.id.share_app_bg_sava_layout, "field 'share_app_bg_sava_layout'");
    target.activityAppshareTiele_sava = Utils.findRequiredViewAsType(source, R.id.activity_appshare_tiele_save, "field 'activityAppshareTiele_sava'", TextView.class);
    target.activityAppshareErweima_sava = Utils.findRequiredViewAsType(source, R.id.activity_appshare_erweima_save, "field 'activityAppshareErweima_sava'", ImageView.class);
    target.activityAppshareDes_sava = Utils.findRequiredViewAsType(source, R.id.activity_appshare_des_save, "field 'activityAppshareDes_sava'", TextView.class);
    target.activity_appshare_button_layout = Utils.findRequiredView(source, R.id.activity_appshare_button_layout, "field 'activity_appshare_button_layout'");
    // This view is kept only for the listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.activity_appshare_saveimg, "method 'getEvent'");
    saveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.getEvent(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_appshare_saveweb, "method 'getEvent'");
    saveWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.getEvent(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.activityAppshareTiele = null;
    target.activityAppshareErweima = null;
    target.activityAppshareDes = null;
    target.shareAppBg = null;
    target.activityAppshareRule = null;
    target.activity_appshare_yaoqingma = null;
    target.activity_appshare_yaoqingma_save = null;
    target.shareAppBg_sava = null;
    target.share_app_bg_sava_layout = null;
    target.activityAppshareTiele_sava = null;
    target.activityAppshareErweima_sava = null;
    target.activityAppshareDes_sava = null;
    target.activity_appshare_button_layout = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    topbarRightOtherView.setOnClickListener(null);
    topbarRightOtherView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    saveWebView.setOnClickListener(null);
    saveWebView = null;
  }
}
