/*
 * Connects each view field of the comment row holder to its child view in the row layout, and
 * later lets go of them. The constructor looks up all twelve views under the given root and stores
 * each in the holder, so the holder's fields are set before the adapter fills any row. unbind
 * undoes this once: it clears the stored holder first and then nulls every field it set.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; after unbind it is null, which is how a second unbind
   * is detected.
   */
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is not of the given
    // class, binding stops with an exception, and the quoted field name is what appears in its
    // message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_avatar, "field 'imageView'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_content, "field 'content'", TextView.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_reply_info, "field 'replay'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_time, "field 'time'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_isvip, "field 'isVip'", ImageView.class);
    target.comment_bottom_layout = Utils.findRequiredViewAsType(source, R.id.comment_bottom_layout, "field 'comment_bottom_layout'", LinearLayout.class);
    target.item_comment_all = Utils.findRequiredViewAsType(source, R.id.item_comment_all, "field 'item_comment_all'", TextView.class);
    target.noResultImage = Utils.findRequiredViewAsType(source, R.id.comment_bottom_noResult, "field 'noResultImage'", ImageView.class);
    // These two fields are plain View, so they are found without a type check or cast.
    target.activity_Book_info_content_comment_layout = Utils.findRequiredView(source, R.id.activity_Book_info_content_comment_layout, "field 'activity_Book_info_content_comment_layout'");
    target.comment_bottom_line = Utils.findRequiredView(source, R.id.comment_bottom_line, "field 'comment_bottom_line'");
    target.comment_bottom__time_layout = Utils.findRequiredViewAsType(source, R.id.comment_bottom__time_layout, "field 'comment_bottom__time_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views, so any later use
    // of them by the adapter would hit null.
    target.imageView = null;
    target.content = null;
    target.replay = null;
    target.nickname = null;
    target.time = null;
    target.isVip = null;
    target.comment_bottom_layout = null;
    target.item_comment_all = null;
    target.noResultImage = null;
    target.activity_Book_info_content_comment_layout = null;
    target.comment_bottom_line = null;
    target.comment_bottom__time_layout = null;
  }
}
