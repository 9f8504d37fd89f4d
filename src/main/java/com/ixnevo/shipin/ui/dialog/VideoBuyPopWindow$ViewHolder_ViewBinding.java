/*
 * Binds the video purchase dialog's title, close icon and two row containers into a
 * VideoBuyPopWindow.ViewHolder, and routes clicks on the close layout to the holder's onClick.
 * unbind releases the fields and detaches that click listener, and it may run only once.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class VideoBuyPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private VideoBuyPopWindow.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener attached below.
   */
  private View view7f080177;

  @UiThread
  public VideoBuyPopWindow$ViewHolder_ViewBinding(final VideoBuyPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.dialogVideoinfoButtomTitle = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_title, "field 'dialogVideoinfoButtomTitle'", TextView.class);
    target.dialogVideoinfoButtomClose = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_close, "field 'dialogVideoinfoButtomClose'", ImageView.class);
    target.dialogVideoinfoBuydialogDes = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buydialog_des, "field 'dialogVideoinfoBuydialogDes'", LinearLayout.class);
    target.dialogVideoinfoBuydialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buydialog_button, "field 'dialogVideoinfoBuydialogButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_close_layout, "method 'onClick'");
    view7f080177 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, then forwards the click
    // to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBuyPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVideoinfoButtomTitle = null;
    target.dialogVideoinfoButtomClose = null;
    target.dialogVideoinfoBuydialogDes = null;
    target.dialogVideoinfoBuydialogButton = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
  }
}
