/*
 * Binds an actor cell's image, name text and background layout into ActorAdapter.ViewHolder's
 * fields by resource ID, and nulls them in unbind. Every lookup is required and type-checked, so a
 * layout missing any ID throws IllegalStateException when the holder is built.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class ActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActorAdapter.ViewHolder target;

  @UiThread
  public ActorAdapter$ViewHolder_ViewBinding(ActorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_store_banner_bottom_layout = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_layout, "field 'item_store_banner_bottom_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The target reference is cleared on the first call, so
    // repeated calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
    target.item_store_banner_bottom_layout = null;
  }
}
