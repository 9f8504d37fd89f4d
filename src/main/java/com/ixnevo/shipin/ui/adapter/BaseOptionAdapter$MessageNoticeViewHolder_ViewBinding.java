/*
 * Connects the title, time, content and container views of a message notice row to
 * BaseOptionAdapter.MessageNoticeViewHolder, and detaches them again in unbind. The lookups run
 * once per row view in the constructor. unbind may run only once per instance.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionAdapter$MessageNoticeViewHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.MessageNoticeViewHolder target;

  @UiThread
  public BaseOptionAdapter$MessageNoticeViewHolder_ViewBinding(
      BaseOptionAdapter.MessageNoticeViewHolder target, View source) {
    this.target = target;

    target.itemMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.item_message_notice_title, "field 'itemMessageNoticeTitle'", TextView.class);
    target.itemMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.item_message_notice_time, "field 'itemMessageNoticeTime'", TextView.class);
    target.itemMessageNoticeContent = Utils.findRequiredViewAsType(source, R.id.item_message_notice_content, "field 'itemMessageNoticeContent'", TextView.class);
    // The typed lookup throws IllegalStateException if the view with this id is not a
    // LinearLayout, and the message names the quoted field.
    target.item_message_layout = Utils.findRequiredViewAsType(source, R.id.item_message_layout, "field 'item_message_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.MessageNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the exception above.
    this.target = null;

    target.itemMessageNoticeTitle = null;
    target.itemMessageNoticeTime = null;
    target.itemMessageNoticeContent = null;
    target.item_message_layout = null;
  }
}
