package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds PublicSecondaryFragment's list and its empty-result views.
 */
public class PublicSecondaryFragment_ViewBinding implements Unbinder {
  private PublicSecondaryFragment target;

  @UiThread
  public PublicSecondaryFragment_ViewBinding(PublicSecondaryFragment target, View source) {
    this.target = target;

    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSecondaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_recycleview = null;
    target.fragment_option_noresult = null;
    target.fragment_option_noresult_text = null;
  }
}
