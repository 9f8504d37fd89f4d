/*
 * Binds the dialog's view holder to its inflated layout. The constructor looks up the edit field,
 * the send button and the container by id, stores them in the holder's fields, and sends debounced
 * clicks on the send button to the holder's editDanmu. unbind undoes this once, clearing the
 * holder's fields and the click listener; a second call throws.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class SendDanMuDialog$ViewHolder_ViewBinding implements Unbinder {
  private SendDanMuDialog.ViewHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's field has been cleared.
   */
  private View sendDanmuView;

  @UiThread
  public SendDanMuDialog$ViewHolder_ViewBinding(final SendDanMuDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.dialogEditDanmu = Utils.findRequiredViewAsType(source, R.id.dialog_edit_danmu, "field 'dialogEditDanmu'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the required-view
    // message names both.
    view = Utils.findRequiredView(source, R.id.dialog_send_danmu, "field 'dialogSendDanmu' and method 'editDanmu'");
    target.dialogSendDanmu = Utils.castView(view, R.id.dialog_send_danmu, "field 'dialogSendDanmu'", TextView.class);
    sendDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editDanmu(clickedView);
      }
    });
    target.dialogDanmuLayout = Utils.findRequiredViewAsType(source, R.id.dialog_danmu_layout, "field 'dialogDanmuLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDanMuDialog.ViewHolder target = this.target;
    // A null target means unbind already ran; clearing it just below makes every later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogEditDanmu = null;
    target.dialogSendDanmu = null;
    target.dialogDanmuLayout = null;

    sendDanmuView.setOnClickListener(null);
    sendDanmuView = null;
  }
}
