/*
 * Connects FeedBackActivity's action_list field to the view with id action_list through
 * ButterKnife. The single-argument constructor searches the window's decor view. unbind nulls both
 * the target and the field, and a second call throws IllegalStateException.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.MyListView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.action_list = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'action_list'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_list = null;
  }
}
