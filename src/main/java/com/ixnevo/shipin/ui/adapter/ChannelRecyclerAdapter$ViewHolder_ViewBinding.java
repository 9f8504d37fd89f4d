/*
 * Binds the two views of a ChannelRecyclerAdapter row holder by id and releases them again. The
 * constructor looks up the image and the text view in the row view and stores them in the holder.
 * unbind nulls both fields and may be called only once.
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

public class ChannelRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelRecyclerAdapter.ViewHolder target;

  @UiThread
  public ChannelRecyclerAdapter$ViewHolder_ViewBinding(ChannelRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If either id is absent or the view is of another type, ButterKnife throws
    // IllegalStateException while the holder is being built.
    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
  }
}
