package com.ixnevo.shipin.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds MainFragment's list; the header views are looked up in the inflated header itself.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.fragment_main_recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_main_recyclerview, "field 'fragment_main_recyclerview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_main_recyclerview = null;
  }
}
