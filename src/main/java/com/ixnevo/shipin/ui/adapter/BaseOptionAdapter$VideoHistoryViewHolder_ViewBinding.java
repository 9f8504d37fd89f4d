/*
 * Binds the title text, nested RecyclerView, container and divider of a grouped row to
 * BaseOptionAdapter.VideoHistoryViewHolder, and clears them in unbind. unbind is single-use: the
 * second call throws.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionAdapter$VideoHistoryViewHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.VideoHistoryViewHolder target;

  @UiThread
  public BaseOptionAdapter$VideoHistoryViewHolder_ViewBinding(
      BaseOptionAdapter.VideoHistoryViewHolder target, View source) {
    this.target = target;

    target.view_10 = Utils.findRequiredView(source, R.id.view_10, "field 'view_10'");
    target.itemPlayerRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.item_player_record_time_tv, "field 'itemPlayerRecordTimeTv'", TextView.class);
    // onHolder gives this nested RecyclerView a new LinearLayoutManager and adapter on every bind,
    // so it must be a real RecyclerView here.
    target.itemPlayerRecordRcy = Utils.findRequiredViewAsType(source, R.id.item_player_record_rcy, "field 'itemPlayerRecordRcy'", RecyclerView.class);
    target.item_player_record_layout = Utils.findRequiredViewAsType(source, R.id.item_player_record_layout, "field 'item_player_record_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.VideoHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, so a repeated unbind throws above.
    this.target = null;

    target.view_10 = null;
    target.itemPlayerRecordTimeTv = null;
    target.itemPlayerRecordRcy = null;
    target.item_player_record_layout = null;
  }
}
