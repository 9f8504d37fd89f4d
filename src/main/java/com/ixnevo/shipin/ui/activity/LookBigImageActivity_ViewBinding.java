/*
 * Connects LookBigImageActivity's fields to its layout views and its back button to the activity's
 * onClick handler. The two-argument constructor finds each required view by id under a root view
 * and stores it on the target, and unbind later undoes every assignment; it may run only once per
 * binding object.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  private View activityLookbigimageBack;

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageActivity_ViewBinding(final LookBigImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class makes the utility throw,
    // naming the field in the message, instead of leaving the field null.
    target.activity_lookbigimage_ViewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_ViewPager2, "field 'activity_lookbigimage_ViewPager2'", ViewPager2.class);
    target.activityLookbigimageTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title1, "field 'activityLookbigimageTitle1'", TextView.class);
    target.activityLookbigimageTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_title2, "field 'activityLookbigimageTitle2'", TextView.class);
    target.activityLookbigimageContent = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_content, "field 'activityLookbigimageContent'", TextView.class);
    target.activity_lookbigimage_RelativeLayout = Utils.findRequiredView(source, R.id.activity_lookbigimage_RelativeLayout, "field 'activity_lookbigimage_RelativeLayout'");
    target.activity_lookbigimage_active_today = Utils.findRequiredViewAsType(source, R.id.activity_lookbigimage_active_today, "field 'activity_lookbigimage_active_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_lookbigimage_back, "method 'onClick'");
    // The back view is kept on this object, not on the activity, so unbind can detach its listener
    // later.
    activityLookbigimageBack = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigImageActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_lookbigimage_ViewPager2 = null;
    target.activityLookbigimageTitle1 = null;
    target.activityLookbigimageTitle2 = null;
    target.activityLookbigimageContent = null;
    target.activity_lookbigimage_RelativeLayout = null;
    target.activity_lookbigimage_active_today = null;

    activityLookbigimageBack.setOnClickListener(null);
    activityLookbigimageBack = null;
  }
}
