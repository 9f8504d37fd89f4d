/*
 * Connects four FeedBackListActivity fields through ButterKnife: the SCRecyclerView that lists
 * feedback, its surrounding layout, the no-result container, and that container's text view. Every
 * lookup uses findRequiredViewAsType, so a missing id or a wrong view type fails during binding.
 * The single-argument constructor searches the activity's decor view. unbind clears the target
 * first and then each of the four fields, and calling it again throws.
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

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    // The list and the no-result views are bound together, so the activity can switch between them
    // once the binding exists.
    target.activityMyFeedBack = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back, "field 'activityMyFeedBack'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.activity_my_feed_back_layout = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back_layout, "field 'activity_my_feed_back_layout'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListActivity target = this.target;
    // A null target means unbind has already run, so this guards against clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMyFeedBack = null;
    target.fragment_option_noresult = null;
    target.activity_my_feed_back_layout = null;
    target.fragment_option_noresult_text = null;
  }
}
