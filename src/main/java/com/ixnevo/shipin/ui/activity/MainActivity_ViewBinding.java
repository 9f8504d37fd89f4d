/*
 * Looks up the main screen's pager, radio group and bottom radio buttons by id and stores them in
 * MainActivity's fields, then clears those fields again on unbind. Each lookup is required, so a
 * missing id or a view of another type stops binding with an exception whose message names the
 * field.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.CustomScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.activity_main_FrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_FrameLayout, "field 'activity_main_FrameLayout'", CustomScrollViewPager.class);
    target.activity_main_RadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_RadioGroup, "field 'activity_main_RadioGroup'", RadioGroup.class);
    target.activity_main_1 = Utils.findRequiredViewAsType(source, R.id.activity_main_1, "field 'activity_main_1'", RadioButton.class);
    target.activity_main_5 = Utils.findRequiredViewAsType(source, R.id.activity_main_5, "field 'activity_main_5'", RadioButton.class);
    // The list holds ids 1 through 5 in order, so index 0 is the same button as activity_main_1
    // and index 4 is the same button as activity_main_5.
    target.rb_bottom = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_main_1, "field 'rb_bottom'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_2, "field 'rb_bottom'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_3, "field 'rb_bottom'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_4, "field 'rb_bottom'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.activity_main_5, "field 'rb_bottom'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_FrameLayout = null;
    target.activity_main_RadioGroup = null;
    target.activity_main_1 = null;
    target.activity_main_5 = null;
    target.rb_bottom = null;
  }
}
