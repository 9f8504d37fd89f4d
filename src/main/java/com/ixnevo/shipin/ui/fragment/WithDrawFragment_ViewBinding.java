/*
 * Connects WithDrawFragment to its inflated view. Each bound field is looked up by id in source
 * and assigned, and the two clickable views get listeners that forward to target.onClick. The
 * constructor runs on the UI thread after inflation, and unbind undoes all of it once.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class WithDrawFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private WithDrawFragment target;

  /**
   * These two views are kept apart from the target's fields, so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View zhifubaoLayoutView;

  private View withDrawBtnView;

  @UiThread
  public WithDrawFragment_ViewBinding(final WithDrawFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type, so a layout mismatch
    // fails here rather than later in the fragment.
    target.fragmentTotalTitle = Utils.findRequiredViewAsType(source, R.id.fragment_total_title, "field 'fragmentTotalTitle'", TextView.class);
    target.fragmentTotalTv = Utils.findRequiredViewAsType(source, R.id.fragment_total_tv, "field 'fragmentTotalTv'", TextView.class);
    target.fragmentWithDrawTitle = Utils.findRequiredViewAsType(source, R.id.fragment_with_draw_title, "field 'fragmentWithDrawTitle'", TextView.class);
    target.fragment_with_draw_grd = Utils.findRequiredViewAsType(source, R.id.fragment_with_draw_grd, "field 'fragment_with_draw_grd'", GridView.class);
    target.fragmnetExplanationLayout = Utils.findRequiredViewAsType(source, R.id.fragment_explanation_layout, "field 'fragmnetExplanationLayout'", TextView.class);
    target.fragment_zhifubao_name = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_name, "field 'fragment_zhifubao_name'", TextView.class);
    target.fragment_zhifubao_number = Utils.findRequiredViewAsType(source, R.id.fragment_zhifubao_number, "field 'fragment_zhifubao_number'", TextView.class);
    // Fetched as a plain View first, so the same reference gets the listener and is cast into the
    // target field.
    view = Utils.findRequiredView(source, R.id.activity_with_draw_zhifubao_layout, "field 'activity_with_draw_zhifubao_layout' and method 'onClick'");
    target.activity_with_draw_zhifubao_layout = Utils.castView(view, R.id.activity_with_draw_zhifubao_layout, "field 'activity_with_draw_zhifubao_layout'", LinearLayout.class);
    zhifubaoLayoutView = view;
    // ButterKnife's debouncing listener drops closely repeated clicks, and onClick applies its own
    // 800 ms window on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragment_with_draw_bind_tv = Utils.findRequiredViewAsType(source, R.id.fragment_with_draw_bind_tv, "field 'fragment_with_draw_bind_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_with_draw_btn, "field 'fragment_with_draw_btn' and method 'onClick'");
    target.fragment_with_draw_btn = Utils.castView(view, R.id.fragment_with_draw_btn, "field 'fragment_with_draw_btn'", TextView.class);
    withDrawBtnView = view;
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
    WithDrawFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentTotalTitle = null;
    target.fragmentTotalTv = null;
    target.fragmentWithDrawTitle = null;
    target.fragment_with_draw_grd = null;
    target.fragmnetExplanationLayout = null;
    target.fragment_zhifubao_name = null;
    target.fragment_zhifubao_number = null;
    target.activity_with_draw_zhifubao_layout = null;
    target.fragment_with_draw_bind_tv = null;
    target.fragment_with_draw_btn = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    zhifubaoLayoutView.setOnClickListener(null);
    zhifubaoLayoutView = null;
    withDrawBtnView.setOnClickListener(null);
    withDrawBtnView = null;
  }
}
