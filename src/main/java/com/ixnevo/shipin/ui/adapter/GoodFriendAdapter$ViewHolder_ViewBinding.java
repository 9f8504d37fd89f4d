/*
 * Fills GoodFriendAdapter.ViewHolder's two TextView fields from the item layout by id, and nulls
 * them again on unbind. A missing id makes the constructor throw. Unbind works once, because it
 * clears target first.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class GoodFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodFriendAdapter.ViewHolder target;

  @UiThread
  public GoodFriendAdapter$ViewHolder_ViewBinding(GoodFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPromoteTitle = Utils.findRequiredViewAsType(source, R.id.item_promote_title, "field 'itemPromoteTitle'", TextView.class);
    target.itemPromoteTime = Utils.findRequiredViewAsType(source, R.id.item_promote_time, "field 'itemPromoteTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFriendAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the repeat fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPromoteTitle = null;
    target.itemPromoteTime = null;
  }
}
