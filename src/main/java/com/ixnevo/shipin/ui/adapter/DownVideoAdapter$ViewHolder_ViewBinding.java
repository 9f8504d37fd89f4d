/*
 * Connects every view field of a DownVideoAdapter.ViewHolder to its child of the inflated row by
 * id and releases those references on unbind. Lookups go through Butterknife's Utils, so a
 * required view that is absent, or of a different class where a type is requested, raises an error
 * at bind time. unbind() nulls the same ten fields; once target has been cleared, calling it again
 * throws IllegalStateException.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class DownVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; nulled by unbind() so that a second call can be detected.
   */
  private DownVideoAdapter.ViewHolder target;

  @UiThread
  public DownVideoAdapter$ViewHolder_ViewBinding(DownVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemBianjiCheckBox = Utils.findRequiredViewAsType(source, R.id.item_bianji_checkBox, "field 'itemBianjiCheckBox'", CheckBox.class);
    target.itemPlayerRecordImg = Utils.findRequiredViewAsType(source, R.id.item_player_record_img, "field 'itemPlayerRecordImg'", ImageView.class);
    // Both pause views are looked up untyped because the holder field type is View.
    target.item_player_record_pause_img = Utils.findRequiredView(source, R.id.item_player_record_pause_img, "field 'item_player_record_pause_img'");
    target.item_player_record_pause = Utils.findRequiredView(source, R.id.item_player_record_pause, "field 'item_player_record_pause'");
    target.itemPlayerRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_player_record_title, "field 'itemPlayerRecordTitle'", TextView.class);
    target.downVideoProgress = Utils.findRequiredViewAsType(source, R.id.down_video_progress, "field 'downVideoProgress'", ProgressBar.class);
    target.item_player_record_title2 = Utils.findRequiredViewAsType(source, R.id.item_player_record_title2, "field 'item_player_record_title2'", TextView.class);
    target.item_player_record_title3 = Utils.findRequiredViewAsType(source, R.id.item_player_record_title3, "field 'item_player_record_title3'", TextView.class);
    // The cover container is bound as a plain View; the adapter only changes its layout params.
    target.item_player_record_img_layout = Utils.findRequiredView(source, R.id.item_player_record_img_layout, "field 'item_player_record_img_layout'");
    target.item_player_record_img_vip = Utils.findRequiredViewAsType(source, R.id.item_player_record_img_vip, "field 'item_player_record_img_vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so the null check above rejects any later call.
    this.target = null;

    target.itemBianjiCheckBox = null;
    target.itemPlayerRecordImg = null;
    target.item_player_record_pause_img = null;
    target.item_player_record_pause = null;
    target.itemPlayerRecordTitle = null;
    target.downVideoProgress = null;
    target.item_player_record_title2 = null;
    target.item_player_record_title3 = null;
    target.item_player_record_img_layout = null;
    target.item_player_record_img_vip = null;
  }
}
