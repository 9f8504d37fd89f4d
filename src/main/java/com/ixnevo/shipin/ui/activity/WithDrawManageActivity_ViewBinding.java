/*
 * Looks up the withdraw screen's views by ID into the activity's fields, and routes clicks on
 * activity_bind_phone_btn to the activity's onClick. All lookups happen once in the constructor.
 * unbind nulls each field, detaches the listener and may run only once.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class WithDrawManageActivity_ViewBinding implements Unbinder {
  private WithDrawManageActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View activityBindPhoneBtnView;

  @UiThread
  public WithDrawManageActivity_ViewBinding(WithDrawManageActivity target) {
    // Searches from the window's decor view, so every bound ID must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawManageActivity_ViewBinding(final WithDrawManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type throws IllegalStateException naming the field, so
    // layout changes fail here and not later.
    target.fragment_ali_title = Utils.findRequiredViewAsType(source, R.id.fragment_ali_title, "field 'fragment_ali_title'", TextView.class);
    target.fragment_ali_number = Utils.findRequiredViewAsType(source, R.id.fragment_ali_number, "field 'fragment_ali_number'", EditText.class);
    target.fragment_zhifubao_name_tv = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_name_tv, "field 'fragment_zhifubao_name_tv'", TextView.class);
    target.fragment_zhifubao_name = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_name, "field 'fragment_zhifubao_name'", EditText.class);
    target.activityWithDrawZhifubaoLayout = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_zhifubao_layout, "field 'activityWithDrawZhifubaoLayout'", LinearLayout.class);
    // Fetched untyped because the same view serves both the Button field and the click binding;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activityBindPhoneBtn' and method 'onClick'");
    target.activityBindPhoneBtn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activityBindPhoneBtn'", Button.class);
    activityBindPhoneBtnView = view;
    // Drops further clicks until the main thread re-enables the listener, then forwards the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activity_with_draw_tips = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_tips, "field 'activity_with_draw_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_ali_title = null;
    target.fragment_ali_number = null;
    target.fragment_zhifubao_name_tv = null;
    target.fragment_zhifubao_name = null;
    target.activityWithDrawZhifubaoLayout = null;
    target.activityBindPhoneBtn = null;
    target.activity_with_draw_tips = null;

    // Detaching the listener ends the anonymous class's hold on the activity.
    activityBindPhoneBtnView.setOnClickListener(null);
    activityBindPhoneBtnView = null;
  }
}
