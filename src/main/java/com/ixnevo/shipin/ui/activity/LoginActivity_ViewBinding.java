/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, casts it into
 * the activity's field and attaches a click listener that calls getEvent; unbind reverses both
 * steps. Lookups are required, so a missing id or a wrong view type fails at bind time rather than
 * later. The clickable views are also kept in private fields here, so unbind can still detach
 * their listeners after the activity's fields have been cleared.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Each of the nine View fields keeps one clickable view so unbind can remove its listener. Close
   * and back have no field in the activity, so these fields are their only reference.
   */
  private View getMessageBtnView;

  private View phoneBtnView;

  private View phoneClearView;

  private View closeView;

  private View qqLoginView;

  private View weixinLoginView;

  private View touristLoginView;

  private View backImgView;

  private View contractView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.activity_login_phone_username = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_username, "field 'activity_login_phone_username'", EditText.class);
    target.activity_login_phone_message = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_message, "field 'activity_login_phone_message'", EditText.class);
    // One lookup serves both the field and the listener. The description names both, so a failure
    // message says which bindings needed the view.
    view = Utils.findRequiredView(source, R.id.activity_login_phone_get_message_btn, "field 'activity_login_phone_get_message_btn' and method 'getEvent'");
    target.activity_login_phone_get_message_btn = Utils.castView(view, R.id.activity_login_phone_get_message_btn, "field 'activity_login_phone_get_message_btn'", Button.class);
    getMessageBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main thread.
    // getEvent applies its own 800 ms window on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_phone_btn, "field 'activity_login_phone_btn' and method 'getEvent'");
    target.activity_login_phone_btn = Utils.castView(view, R.id.activity_login_phone_btn, "field 'activity_login_phone_btn'", Button.class);
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear' and method 'getEvent'");
    target.activity_login_phone_clear = Utils.castView(view, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_contract, "field 'activity_login_contract' and method 'getEvent'");
    target.activity_login_contract = Utils.castView(view, R.id.activity_login_contract, "field 'activity_login_contract'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tourist_login, "field 'activity_login_tourist_login' and method 'getEvent'");
    target.activity_login_tourist_login = Utils.castView(view, R.id.activity_login_tourist_login, "field 'activity_login_tourist_login'", LinearLayout.class);
    touristLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_weixin_login, "field 'activity_login_weixin_login' and method 'getEvent'");
    target.activity_login_weixin_login = Utils.castView(view, R.id.activity_login_weixin_login, "field 'activity_login_weixin_login'", LinearLayout.class);
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_qq_login, "field 'activity_login_qq_login' and method 'getEvent'");
    target.activity_login_qq_login = Utils.castView(view, R.id.activity_login_qq_login, "field 'activity_login_qq_login'", LinearLayout.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // These two views are bound without listeners, since they are not clickable targets.
    target.login_agree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'login_agree'", TextView.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'layout_login'", LinearLayout.class);
    // Close and back only get listeners; getEvent maps both ids to finish.
    view = Utils.findRequiredView(source, R.id.activity_login_close, "method 'getEvent'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back_img, "method 'getEvent'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped first, so the activity no longer points at the
    // views.
    target.activity_login_phone_username = null;
    target.activity_login_phone_message = null;
    target.activity_login_phone_get_message_btn = null;
    target.activity_login_phone_btn = null;
    target.activity_login_phone_clear = null;
    target.activity_login_contract = null;
    target.activity_login_tourist_login = null;
    target.activity_login_weixin_login = null;
    target.activity_login_qq_login = null;
    target.login_agree = null;
    target.layout_login = null;

    // Each listener is removed before its view reference is dropped, because the listener reaches
    // the activity through target.
    getMessageBtnView.setOnClickListener(null);
    getMessageBtnView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    touristLoginView.setOnClickListener(null);
    touristLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
