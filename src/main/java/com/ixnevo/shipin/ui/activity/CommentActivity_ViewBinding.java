/*
 * Binds the seven views that CommentActivity declares with @BindView by id and hooks the back
 * button to onCommentOnclick through a debounced listener. The button view is kept in a field so
 * that unbind can detach its listener. unbind nulls every bound field and may run only once.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View activityCommentBackView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not the given class;
    // the quoted text names the field in that message.
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_comment_title, "field 'activityTitle'", TextView.class);
    target.activity_comment_list_add_comment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
    target.activity_comment_layout = Utils.findRequiredViewAsType(source, R.id.activity_comment_layout, "field 'activity_comment_layout'", RelativeLayout.class);
    target.activity_layout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activity_layout'", FrameLayout.class);
    // The description names the target method, so a missing back button is reported against
    // onCommentOnclick.
    view = Utils.findRequiredView(source, R.id.activity_comment_back, "method 'onCommentOnclick'");
    activityCommentBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentOnclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.activityTitle = null;
    target.activity_comment_list_add_comment = null;
    target.fragment_option_noresult = null;
    target.fragment_option_noresult_text = null;
    target.activity_comment_layout = null;
    target.activity_layout = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the activity.
    activityCommentBackView.setOnClickListener(null);
    activityCommentBackView = null;
  }
}
