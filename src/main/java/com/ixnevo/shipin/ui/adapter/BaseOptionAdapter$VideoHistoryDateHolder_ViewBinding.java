/*
 * Binds the nine views of a video history row to BaseOptionAdapter.VideoHistoryDateHolder: a
 * FrameLayout bottom strip, the cover, title, time and flag texts, the edit checkbox, the row
 * container, the score text and a separator. unbind nulls them all after clearing target, so it
 * works only once. onHolder resizes the cover and strip and toggles the checkbox, so their types
 * here must match what it uses.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionAdapter$VideoHistoryDateHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.VideoHistoryDateHolder target;

  @UiThread
  public BaseOptionAdapter$VideoHistoryDateHolder_ViewBinding(
      BaseOptionAdapter.VideoHistoryDateHolder target, View source) {
    this.target = target;

    target.item_video_list_bottom = Utils.findRequiredViewAsType(source, R.id.item_video_list_bottom, "field 'item_video_list_bottom'", FrameLayout.class);
    target.itemPlayerRecordImg = Utils.findRequiredViewAsType(source, R.id.item_player_record_img, "field 'itemPlayerRecordImg'", ImageView.class);
    target.itemPlayerRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_player_record_title, "field 'itemPlayerRecordTitle'", TextView.class);
    target.itemPlayerRecordTime = Utils.findRequiredViewAsType(source, R.id.item_player_record_time, "field 'itemPlayerRecordTime'", TextView.class);
    target.item_player_record_flag = Utils.findRequiredViewAsType(source, R.id.item_player_record_flag, "field 'item_player_record_flag'", TextView.class);
    // The checkbox must really be a CheckBox; onHolder calls setChecked on it in delete mode.
    target.item_bianji_checkBox = Utils.findRequiredViewAsType(source, R.id.item_bianji_checkBox, "field 'item_bianji_checkBox'", CheckBox.class);
    // The field item_record_layout is filled from the id item_history_layout. If either name
    // changes, this line and the @BindView annotation in the holder must change together.
    target.item_record_layout = Utils.findRequiredViewAsType(source, R.id.item_history_layout, "field 'item_record_layout'", LinearLayout.class);
    target.item_player_score = Utils.findRequiredViewAsType(source, R.id.item_player_score, "field 'item_player_score'", TextView.class);
    // view_03 is taken as a plain View; onHolder hides it at NoLinePosition.
    target.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.VideoHistoryDateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.item_video_list_bottom = null;
    target.itemPlayerRecordImg = null;
    target.itemPlayerRecordTitle = null;
    target.itemPlayerRecordTime = null;
    target.item_player_record_flag = null;
    target.item_bianji_checkBox = null;
    target.item_record_layout = null;
    target.item_player_score = null;
    target.view_03 = null;
  }
}
