/*
 * Binds an actor card's frame, image, name text, item_store_banner_bottom_daoyan text and two
 * LinearLayouts into ActorRecyclerAdapter.ViewHolder's fields by ID, and nulls them in unbind.
 * Every lookup is required, so a layout lacking any ID throws IllegalStateException when the
 * holder is built.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class ActorRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActorRecyclerAdapter.ViewHolder target;

  @UiThread
  public ActorRecyclerAdapter$ViewHolder_ViewBinding(ActorRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
    target.item_store_banner_bottom_daoyan = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_daoyan, "field 'item_store_banner_bottom_daoyan'", TextView.class);
    // In compact mode the adapter zeroes this layout's bottom margin and pads
    // item_store_banner_layout.
    target.item_store_banner_bottom = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom, "field 'item_store_banner_bottom'", LinearLayout.class);
    // The frame is bound as a plain View because the adapter only resizes it through its layout
    // params.
    target.item_store_banner_bottom_FrameLayout = Utils.findRequiredView(source, R.id.item_store_banner_bottom_FrameLayout, "field 'item_store_banner_bottom_FrameLayout'");
    target.item_store_banner_layout = Utils.findRequiredViewAsType(source, R.id.item_store_banner_layout, "field 'item_store_banner_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorRecyclerAdapter.ViewHolder target = this.target;
    // A repeat unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
    target.item_store_banner_bottom_daoyan = null;
    target.item_store_banner_bottom = null;
    target.item_store_banner_bottom_FrameLayout = null;
    target.item_store_banner_layout = null;
  }
}
