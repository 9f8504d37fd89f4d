/*
 * Binds ActorListActivity's six annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set. Each lookup throws if its id is missing, and the
 * typed lookups also check the view's class, naming the field in the message.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class ActorListActivity_ViewBinding implements Unbinder {
  private ActorListActivity target;

  @UiThread
  public ActorListActivity_ViewBinding(ActorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActorListActivity_ViewBinding(ActorListActivity target, View source) {
    this.target = target;

    // Plain View fields need no cast; the other fields go through the typed lookup, which fails on
    // a class mismatch.
    target.public_recycleview_layout = Utils.findRequiredView(source, R.id.public_recycleview_layout, "field 'public_recycleview_layout'");
    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
    target.public_listview_noresult_view2 = Utils.findRequiredView(source, R.id.public_listview_noresult_view2, "field 'public_listview_noresult_view2'");
    target.public_listview_noresult_view1 = Utils.findRequiredView(source, R.id.public_listview_noresult_view1, "field 'public_listview_noresult_view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorListActivity target = this.target;
    // unbind works once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_recycleview_layout = null;
    target.public_recycleview = null;
    target.fragment_option_noresult = null;
    target.fragment_option_noresult_text = null;
    target.public_listview_noresult_view2 = null;
    target.public_listview_noresult_view1 = null;
  }
}
