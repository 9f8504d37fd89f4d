/*
 * Binds the three TextViews of a GetDialog.ViewHolderAnnouncement for ButterKnife and clears them
 * again on unbind. The constructor resolves each id against the inflated announcement view and
 * throws if one is missing or is of another type.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class GetDialog$ViewHolderAnnouncement_ViewBinding implements Unbinder {
  private GetDialog.ViewHolderAnnouncement target;

  @UiThread
  public GetDialog$ViewHolderAnnouncement_ViewBinding(GetDialog.ViewHolderAnnouncement target,
      View source) {
    this.target = target;

    target.dialogServiceAnnouncementTilte = Utils.findRequiredViewAsType(source, R.id.dialog_service_announcement_tilte, "field 'dialogServiceAnnouncementTilte'", TextView.class);
    target.dialogServiceAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.dialog_service_announcement_content, "field 'dialogServiceAnnouncementContent'", TextView.class);
    target.dialogServiceAnnouncementKonw = Utils.findRequiredViewAsType(source, R.id.dialog_service_announcement_konw, "field 'dialogServiceAnnouncementKonw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDialog.ViewHolderAnnouncement target = this.target;
    // target is nulled before the holder's fields, so only the first unbind call succeeds, and any
    // later call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogServiceAnnouncementTilte = null;
    target.dialogServiceAnnouncementContent = null;
    target.dialogServiceAnnouncementKonw = null;
  }
}
