/*
 * Binds the two views of a BannerBottomItemAdapter row holder by id and releases them again. The
 * constructor looks up the image and the text view inside the row view and stores them in the
 * holder's fields. unbind nulls both fields and works only once.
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

public class BannerBottomItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerBottomItemAdapter.ViewHolder target;

  @UiThread
  public BannerBottomItemAdapter$ViewHolder_ViewBinding(BannerBottomItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent from
    // the row layout or the view is not of the requested type, so a layout change fails here at
    // bind time.
    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerBottomItemAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
  }
}
