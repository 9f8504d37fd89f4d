/*
 * Binds and releases the five views of a GetDialog.HolderSign for ButterKnife. The constructor
 * looks each id up in the given root view and stores the result in the holder's field, and unbind
 * nulls those fields again. Each binding object serves one holder and can be unbound once.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class GetDialog$HolderSign_ViewBinding implements Unbinder {
  private GetDialog.HolderSign target;

  @UiThread
  public GetDialog$HolderSign_ViewBinding(GetDialog.HolderSign target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, and the quoted field name is used in that error message.
    target.dialogPrivteTitle = Utils.findRequiredViewAsType(source, R.id.dialog_privte_title, "field 'dialogPrivteTitle'", TextView.class);
    target.dialogPrivteContent = Utils.findRequiredViewAsType(source, R.id.dialog_privte_content, "field 'dialogPrivteContent'", TextView.class);
    target.dialogPrivteOk = Utils.findRequiredViewAsType(source, R.id.dialog_privte_ok, "field 'dialogPrivteOk'", TextView.class);
    target.dialog_privte_layout = Utils.findRequiredView(source, R.id.dialog_privte_layout, "field 'dialog_privte_layout'");
    target.dialog_privte_cancle = Utils.findRequiredView(source, R.id.dialog_privte_cancle, "field 'dialog_privte_cancle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDialog.HolderSign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPrivteTitle = null;
    target.dialogPrivteContent = null;
    target.dialogPrivteOk = null;
    target.dialog_privte_layout = null;
    target.dialog_privte_cancle = null;
  }
}
