/*
 * Binds each view field of a history row holder to its view in the row layout, and clears those
 * fields again. The constructor finds each view by id under the given root and casts it to the
 * field's type. ButterKnife's required lookups fail at once if a view is missing or has another
 * type. unbind nulls the same fields and works only once.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class HistoryAdapter$VideoHistoryDateHolder_ViewBinding implements Unbinder {
    private HistoryAdapter.VideoHistoryDateHolder target;

    @UiThread
    public HistoryAdapter$VideoHistoryDateHolder_ViewBinding(HistoryAdapter.VideoHistoryDateHolder target, View source) {
        this.target = target;

        // The string argument only names the field in the error thrown when the id is missing
        // under source.
        target.item_video_list_bottom = Utils.findRequiredViewAsType(source, R.id.item_video_list_bottom, "field 'item_video_list_bottom'", FrameLayout.class);
        target.item_bianji_checkBox = Utils.findRequiredViewAsType(source, R.id.item_bianji_checkBox, "field 'item_bianji_checkBox'", CheckBox.class);
        target.itemPlayerRecordImg = Utils.findRequiredViewAsType(source, R.id.item_player_record_img, "field 'itemPlayerRecordImg'", ImageView.class);
        target.itemPlayerRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_player_record_title, "field 'itemPlayerRecordTitle'", TextView.class);
        target.itemPlayerRecordTime = Utils.findRequiredViewAsType(source, R.id.item_player_record_time, "field 'itemPlayerRecordTime'", TextView.class);
        target.item_player_record_flag = Utils.findRequiredViewAsType(source, R.id.item_player_record_flag, "field 'item_player_record_flag'", TextView.class);
        // item_history_layout and view_03 use findRequiredView without a type, so they stay plain
        // View fields with no cast check.
        target.item_history_layout = Utils.findRequiredView(source, R.id.item_history_layout, "field 'item_history_layout'");
        target.item_player_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_player_record_time_tv, "field 'item_player_record_time_tv'", TextView.class);
        target.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryAdapter.VideoHistoryDateHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the holder can no longer be
        // reached through this binding even though it still exists.
        this.target = null;

        target.item_video_list_bottom = null;
        target.item_bianji_checkBox = null;
        target.itemPlayerRecordImg = null;
        target.itemPlayerRecordTitle = null;
        target.itemPlayerRecordTime = null;
        target.item_player_record_flag = null;
        target.item_history_layout = null;
        target.item_player_record_time_tv = null;
        target.view_03 = null;
    }
}
