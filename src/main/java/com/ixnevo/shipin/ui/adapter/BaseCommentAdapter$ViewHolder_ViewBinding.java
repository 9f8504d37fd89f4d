/*
 * Binds the twelve views of a BaseCommentAdapter row holder by id and releases them again. The
 * constructor looks up each view in the comment row and writes it into the matching holder field.
 * unbind nulls every one of those fields and can run only once. The lookups cover the comment body
 * (avatar, nickname, content, time, VIP badge), the nested reply list, and the bottom area that
 * BaseCommentAdapter shows for the "no comments" entry and for the last row.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseCommentAdapter.ViewHolder target;

  @UiThread
  public BaseCommentAdapter$ViewHolder_ViewBinding(BaseCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_avatar, "field 'imageView'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_content, "field 'content'", TextView.class);
    // The field named replay holds the RecyclerView into which BaseCommentAdapter puts a
    // CommentReplyAdapter for each comment's replies.
    target.replay = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'replay'", RecyclerView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_time, "field 'time'", TextView.class);
    // isVip is looked up and required here, although BaseCommentAdapter never changes it while
    // binding a row.
    target.isVip = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_isvip, "field 'isVip'", ImageView.class);
    target.comment_bottom_layout = Utils.findRequiredViewAsType(source, R.id.comment_bottom_layout, "field 'comment_bottom_layout'", LinearLayout.class);
    target.item_comment_all = Utils.findRequiredViewAsType(source, R.id.item_comment_all, "field 'item_comment_all'", TextView.class);
    target.noResultImage = Utils.findRequiredViewAsType(source, R.id.comment_bottom_noResult, "field 'noResultImage'", ImageView.class);
    // These two fields are declared as plain View, so findRequiredView is used without a type
    // check. Only a missing id makes it throw.
    target.activity_Book_info_content_comment_layout = Utils.findRequiredView(source, R.id.activity_Book_info_content_comment_layout, "field 'activity_Book_info_content_comment_layout'");
    target.comment_bottom_line = Utils.findRequiredView(source, R.id.comment_bottom_line, "field 'comment_bottom_line'");
    target.comment_bottom__time_layout = Utils.findRequiredViewAsType(source, R.id.comment_bottom__time_layout, "field 'comment_bottom__time_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
