/*
 * Looks up the five views of a chapter tile inside the inflated row and stores them on a
 * VideoInfoOptionIAdapter.ViewHolder. unbind later nulls the same five fields and clears the held
 * target, so each binding can be released once.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class VideoInfoOptionIAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoInfoOptionIAdapter.ViewHolder target;

  @UiThread
  public VideoInfoOptionIAdapter$ViewHolder_ViewBinding(VideoInfoOptionIAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted field text is used in that error message.
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_videochapter_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_videochapter_layout2 = Utils.findRequiredView(source, R.id.item_videochapter_layout2, "field 'item_videochapter_layout2'");
    target.item_videochapter_layout = Utils.findRequiredView(source, R.id.item_videochapter_layout, "field 'item_videochapter_layout'");
    target.item_publicvideolistadapter_vip = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_vip, "field 'item_publicvideolistadapter_vip'", TextView.class);
    target.downStatus = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_down_status, "field 'downStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoOptionIAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, so callers must release each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the holder fields are nulled, so a later unbind call
    // hits the check above.
    this.target = null;

    target.mItemStoreBannerBottomText = null;
    target.item_videochapter_layout2 = null;
    target.item_videochapter_layout = null;
    target.item_publicvideolistadapter_vip = null;
    target.downStatus = null;
  }
}
