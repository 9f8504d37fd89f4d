/*
 * Looks up the six views of a RechargeMovieAdapter row inside a given root view and stores them in
 * the holder's fields, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by name and runs its constructor, so every id here must exist in
 * the row layout.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class RechargeMovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private RechargeMovieAdapter.ViewHolder target;

  @UiThread
  public RechargeMovieAdapter$ViewHolder_ViewBinding(RechargeMovieAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.itemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'itemPayGoldDetailArticle'", TextView.class);
    target.itemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'itemPayGoldDetailDate'", TextView.class);
    target.itemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'itemPayGoldDetailDetail'", TextView.class);
    target.itemPayGoldTv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_tv, "field 'itemPayGoldTv'", TextView.class);
    target.itemPayGoldHeadLayout = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_head_layout, "field 'itemPayGoldHeadLayout'", LinearLayout.class);
    target.item_recharge_layout = Utils.findRequiredViewAsType(source, R.id.item_recharge_layout, "field 'item_recharge_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMovieAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be released even if the holder object lives on.
    target.itemPayGoldDetailArticle = null;
    target.itemPayGoldDetailDate = null;
    target.itemPayGoldDetailDetail = null;
    target.itemPayGoldTv = null;
    target.itemPayGoldHeadLayout = null;
    target.item_recharge_layout = null;
  }
}
