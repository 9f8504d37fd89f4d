/*
 * Connects a BaseOptionFragment.TaskViewHolder to the views of the inflated task-center header.
 * The constructor assigns each required view to its holder field. It routes clicks on the sign
 * button, the cash button and the rule row through debounced listeners to the holder's single
 * onClick, which tells them apart by id. unbind clears the fields and the three listeners and may
 * run only once. The class name has to stay the holder's binary name plus _ViewBinding for
 * ButterKnife.bind to find it.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionFragment$TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private BaseOptionFragment.TaskViewHolder target;

  private View viewHeadSingLayout;

  private View viewTaskcenterCash;

  /**
   * Holds the rule row, which is bound only for its click and has no holder field, so this is the
   * only reference unbind can use to detach it.
   */
  private View viewIntegerRule;

  @UiThread
  public BaseOptionFragment$TaskViewHolder_ViewBinding(final BaseOptionFragment.TaskViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing, so the
    // header layout must contain all of these ids.
    target.headSingInteger = Utils.findRequiredViewAsType(source, R.id.head_sing_integer, "field 'headSingInteger'", TextView.class);
    target.headTaskGuide = Utils.findRequiredViewAsType(source, R.id.head_task_guide, "field 'headTaskGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_sing_layout, "field 'headSingLayout' and method 'onClick'");
    target.headSingLayout = Utils.castView(view, R.id.head_sing_layout, "field 'headSingLayout'", TextView.class);
    viewHeadSingLayout = view;
    // The debounced listener ignores a click that arrives while the previous one is still being
    // handled, so repeated taps on sign-in do not trigger twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityTaskCenterRcy = Utils.findRequiredViewAsType(source, R.id.activity_taskCenter_rcy, "field 'activityTaskCenterRcy'", GridView.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.activity_taskcenter_title = Utils.findRequiredViewAsType(source, R.id.activity_taskcenter_title, "field 'activity_taskcenter_title'", TextView.class);
    // Bound as a plain View because the fragment only resizes it through its layout params.
    target.activity_taskcenter_head_layout = Utils.findRequiredView(source, R.id.activity_taskcenter_head_layout, "field 'activity_taskcenter_head_layout'");
    target.cashInteger = Utils.findRequiredViewAsType(source, R.id.cash_integer, "field 'cashInteger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_taskcenter_cash, "field 'taskcenterCash' and method 'onClick'");
    target.taskcenterCash = Utils.castView(view, R.id.activity_taskcenter_cash, "field 'taskcenterCash'", TextView.class);
    viewTaskcenterCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view must still exist in the header layout even without a field, or construction throws.
    view = Utils.findRequiredView(source, R.id.item_head_integer_rule, "method 'onClick'");
    viewIntegerRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionFragment.TaskViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSingInteger = null;
    target.headTaskGuide = null;
    target.headSingLayout = null;
    target.activityTaskCenterRcy = null;
    target.list_ad_view_layout = null;
    target.activity_taskcenter_title = null;
    target.activity_taskcenter_head_layout = null;
    target.cashInteger = null;
    target.taskcenterCash = null;

    // Detaching all three listeners drops their captured references to target.
    viewHeadSingLayout.setOnClickListener(null);
    viewHeadSingLayout = null;
    viewTaskcenterCash.setOnClickListener(null);
    viewTaskcenterCash = null;
    viewIntegerRule.setOnClickListener(null);
    viewIntegerRule = null;
  }
}
