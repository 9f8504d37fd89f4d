/*
 * Connects the six child views of a comment row to the fields of
 * BaseOptionAdapter.CommentViewHolder, and later releases them. The constructor looks up each view
 * by id inside the row's root view and stores it in the holder. unbind drops the holder reference
 * first and then nulls every field, so a second call fails fast instead of quietly doing nothing.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to the bound holder by the constructor; a null value means unbind has already run.
   */
  private BaseOptionAdapter.CommentViewHolder target;

  @UiThread
  public BaseOptionAdapter$CommentViewHolder_ViewBinding(BaseOptionAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is not
    // found under source. A layout missing any of these ids therefore fails at bind time rather
    // than later with a NullPointerException. findRequiredViewAsType fails the same way when the
    // view found is not of the requested class.
    target.comment_bottom_line = Utils.findRequiredView(source, R.id.comment_bottom_line, "field 'comment_bottom_line'");
    target.activityBookInfoContentCommentItemAvatar = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_avatar, "field 'activityBookInfoContentCommentItemAvatar'", ImageView.class);
    target.activityBookInfoContentCommentItemNickname = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_nickname, "field 'activityBookInfoContentCommentItemNickname'", TextView.class);
    target.activityBookInfoContentCommentItemContent = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_content, "field 'activityBookInfoContentCommentItemContent'", TextView.class);
    target.activity_Book_info_content_comment_item_time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_time, "field 'activity_Book_info_content_comment_item_time'", TextView.class);
    target.itemCommentWorks = Utils.findRequiredViewAsType(source, R.id.item_comment_works, "field 'itemCommentWorks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.CommentViewHolder target = this.target;
    // A second unbind reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_bottom_line = null;
    target.activityBookInfoContentCommentItemAvatar = null;
    target.activityBookInfoContentCommentItemNickname = null;
    target.activityBookInfoContentCommentItemContent = null;
    target.activity_Book_info_content_comment_item_time = null;
    target.itemCommentWorks = null;
  }
}
