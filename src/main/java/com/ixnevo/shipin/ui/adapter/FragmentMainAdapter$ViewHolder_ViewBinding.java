/*
 * Wires each view field of FragmentMainAdapter.ViewHolder to its child view in the item layout,
 * and clears those fields again on unbind. The constructor resolves every id under the given
 * source view, checks most of them against the declared widget type, and keeps the holder as
 * target. Unbind can run only once, because it nulls target first and a second call throws.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class FragmentMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private FragmentMainAdapter.ViewHolder target;

  @UiThread
  public FragmentMainAdapter$ViewHolder_ViewBinding(FragmentMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is not found under source, and
    // the quoted field name goes into that error message. The AsType variant also checks that the
    // view's class matches the field.
    target.mItemBookStoareLableTitle = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_title, "field 'mItemBookStoareLableTitle'", TextView.class);
    target.mItemBookStoareRcy = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy, "field 'mItemBookStoareRcy'", RecyclerView.class);
    target.mItemBookStoareMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_more_layout, "field 'mItemBookStoareMoreLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_layout, "field 'mItemBookStoareHuanYiHuanLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanImageView = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_imageView, "field 'mItemBookStoareHuanYiHuanImageView'", ImageView.class);
    target.itemBook_stoare_lable_image = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_image, "field 'itemBook_stoare_lable_image'", ImageView.class);
    target.mItemBookStoareRcyBottom = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy_bottom, "field 'mItemBookStoareRcyBottom'", RecyclerView.class);
    target.itemBook_stoare_lable_layout = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_layout, "field 'itemBook_stoare_lable_layout'", LinearLayout.class);
    target.item_book_stoare_more_huanyihuan_layout = Utils.findRequiredViewAsType(source, R.id.item_book_stoare_more_huanyihuan_layout, "field 'item_book_stoare_more_huanyihuan_layout'", LinearLayout.class);
    // Looked up without a type check, matching the plain View field declared on the holder.
    target.item_Book_stoare_more_layoutright = Utils.findRequiredView(source, R.id.item_Book_stoare_more_layoutright, "field 'item_Book_stoare_more_layoutright'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMainAdapter.ViewHolder target = this.target;
    // Target is null only after an earlier unbind, so a second call fails at once instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the inflated layout
    // reachable.
    target.mItemBookStoareLableTitle = null;
    target.mItemBookStoareRcy = null;
    target.mItemBookStoareMoreLayout = null;
    target.mItemBookStoareHuanYiHuanLayout = null;
    target.mItemBookStoareHuanYiHuanImageView = null;
    target.itemBook_stoare_lable_image = null;
    target.mItemBookStoareRcyBottom = null;
    target.itemBook_stoare_lable_layout = null;
    target.item_book_stoare_more_huanyihuan_layout = null;
    target.item_Book_stoare_more_layoutright = null;
  }
}
