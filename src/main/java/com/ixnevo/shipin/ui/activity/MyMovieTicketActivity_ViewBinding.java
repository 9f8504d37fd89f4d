/*
 * Binds MyMovieTicketActivity's annotated fields to views looked up by id, and wires three
 * clickable views so that a click calls the activity's onClick with the clicked view. The three
 * clickable views are also kept here so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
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

public class MyMovieTicketActivity_ViewBinding implements Unbinder {
  private MyMovieTicketActivity target;

  private View publicSnsTopbarRightOtherView;
  private View activityWeishiyongLayoutView;
  private View activityYishiyongLayoutView;

  /**
   * Searches the whole window from its decor view, so the activity's layout must be in place
   * first.
   */
  @UiThread
  public MyMovieTicketActivity_ViewBinding(MyMovieTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id stops binding with an exception whose message names the
   * field.
   */
  @UiThread
  public MyMovieTicketActivity_ViewBinding(final MyMovieTicketActivity target, View source) {
    this.target = target;

    View view;
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    // The view is found untyped first because the same view gets both the field and the click
    // listener. castView then checks that it is a RelativeLayout and throws if not, with a message
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther' and method 'onClick'");
    target.publicSnsTopbarRightOther = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    publicSnsTopbarRightOtherView = view;
    // DebouncingOnClickListener lets one click through and drops others until the next frame, and
    // the activity's own 800 ms check still applies on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_weishiyong_layout, "field 'activityWeishiyongLayout' and method 'onClick'");
    target.activityWeishiyongLayout = Utils.castView(view, R.id.activity_weishiyong_layout, "field 'activityWeishiyongLayout'", LinearLayout.class);
    activityWeishiyongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_yishiyong_layout, "field 'activityYishiyongLayout' and method 'onClick'");
    target.activityYishiyongLayout = Utils.castView(view, R.id.activity_yishiyong_layout, "field 'activityYishiyongLayout'", LinearLayout.class);
    activityYishiyongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These are plain typed lookups with no listener, so only the field assignment is needed.
    target.activityMovieTicketViewPager = Utils.findRequiredViewAsType(source, R.id.activity_movieTicket_viewPager, "field 'activityMovieTicketViewPager'", ViewPager.class);
    target.activity_weishiyong_tv = Utils.findRequiredViewAsType(source, R.id.activity_weishiyong_tv, "field 'activity_weishiyong_tv'", TextView.class);
    target.activity_yishiyong_tv = Utils.findRequiredViewAsType(source, R.id.activity_yishiyong_tv, "field 'activity_yishiyong_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMovieTicketActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightOther = null;
    target.activityWeishiyongLayout = null;
    target.activityYishiyongLayout = null;
    target.activityMovieTicketViewPager = null;
    target.activity_weishiyong_tv = null;
    target.activity_yishiyong_tv = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    publicSnsTopbarRightOtherView.setOnClickListener(null);
    publicSnsTopbarRightOtherView = null;
    activityWeishiyongLayoutView.setOnClickListener(null);
    activityWeishiyongLayoutView = null;
    activityYishiyongLayoutView.setOnClickListener(null);
    activityYishiyongLayoutView = null;
  }
}
