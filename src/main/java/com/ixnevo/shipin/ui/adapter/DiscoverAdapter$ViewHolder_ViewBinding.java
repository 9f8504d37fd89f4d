/*
 * Connects the discover row holder's five view fields to their views in the row layout and nulls
 * them on unbind, which may run only once. Every lookup is required, so the layout must contain
 * each id with a matching view class.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class DiscoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ViewHolder target;

  @UiThread
  public DiscoverAdapter$ViewHolder_ViewBinding(DiscoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemDiscoveryImg = Utils.findRequiredViewAsType(source, R.id.item_discovery_img, "field 'itemDiscoveryImg'", ImageView.class);
    target.itemDiscoveryTitle = Utils.findRequiredViewAsType(source, R.id.item_discovery_title, "field 'itemDiscoveryTitle'", TextView.class);
    target.item_video_discover_layout = Utils.findRequiredViewAsType(source, R.id.item_video_discover_layout, "field 'item_video_discover_layout'", FrameLayout.class);
    // The bottom line must be a FrameLayout in the layout, since the adapter resizes it through
    // this field.
    target.fragment_discover_bottom_line = Utils.findRequiredViewAsType(source, R.id.fragment_discover_bottom_line, "field 'fragment_discover_bottom_line'", FrameLayout.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscoveryImg = null;
    target.itemDiscoveryTitle = null;
    target.item_video_discover_layout = null;
    target.fragment_discover_bottom_line = null;
    target.list_ad_view_layout = null;
  }
}
