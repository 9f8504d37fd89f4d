/*
 * Binds the update dialog's eight views into an UpAppPopWindow.ViewHolder and releases them again.
 * The constructor looks up each view by its id inside the source view and stores it in the holder
 * field of the same name. unbind clears the stored target first and then nulls every holder field,
 * so the binding can be released only once.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.ProgressBarView;

public class UpAppPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private UpAppPopWindow.ViewHolder target;

  @UiThread
  public UpAppPopWindow$ViewHolder_ViewBinding(UpAppPopWindow.ViewHolder target, View source) {
    this.target = target;

    // Lookups that name a type also cast the found view to that type. The quoted field name is
    // what ButterKnife puts in its error when a required view is missing.
    target.dialog_updateapp_sec = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_sec, "field 'dialog_updateapp_sec'", TextView.class);
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.dialog_updateapp_no = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_no, "field 'dialog_updateapp_no'", TextView.class);
    target.dialog_updateapp_yes = Utils.findRequiredViewAsType(source, R.id.dialog_updateapp_yes, "field 'dialog_updateapp_yes'", TextView.class);
    target.dialog_updateapp_layout = Utils.findRequiredView(source, R.id.dialog_updateapp_layout, "field 'dialog_updateapp_layout'");
    target.dialog_updateapp_view = Utils.findRequiredView(source, R.id.dialog_updateapp_view, "field 'dialog_updateapp_view'");
    target.materialSeekBar = Utils.findRequiredViewAsType(source, R.id.materialSeekBar, "field 'materialSeekBar'", ProgressBarView.class);
    target.dialog_update_app_layout = Utils.findRequiredView(source, R.id.dialog_update_app_layout, "field 'dialog_update_app_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpAppPopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_updateapp_sec = null;
    target.imageView = null;
    target.dialog_updateapp_no = null;
    target.dialog_updateapp_yes = null;
    target.dialog_updateapp_layout = null;
    target.dialog_updateapp_view = null;
    target.materialSeekBar = null;
    target.dialog_update_app_layout = null;
  }
}
