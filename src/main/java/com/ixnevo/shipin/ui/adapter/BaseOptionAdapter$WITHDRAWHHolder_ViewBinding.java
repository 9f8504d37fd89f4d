/*
 * Binds the four text views of a withdrawal history row to BaseOptionAdapter.WITHDRAWHHolder, and
 * clears them in unbind. That holder's constructor calls ButterKnife.bind, which is how this
 * binding is created for each row.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionAdapter$WITHDRAWHHolder_ViewBinding implements Unbinder {
  private BaseOptionAdapter.WITHDRAWHHolder target;

  @UiThread
  public BaseOptionAdapter$WITHDRAWHHolder_ViewBinding(BaseOptionAdapter.WITHDRAWHHolder target,
      View source) {
    this.target = target;

    target.itemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'itemPayGoldDetailArticle'", TextView.class);
    target.itemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'itemPayGoldDetailDate'", TextView.class);
    target.itemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'itemPayGoldDetailDetail'", TextView.class);
    // This footer text is shown only on rows whose ISMaxCount flag is true, so it must exist in
    // every row layout even though it is usually hidden.
    target.activity_recycleview_maxfoot = Utils.findRequiredViewAsType(source, R.id.activity_recycleview_maxfoot, "field 'activity_recycleview_maxfoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.WITHDRAWHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.itemPayGoldDetailArticle = null;
    target.itemPayGoldDetailDate = null;
    target.itemPayGoldDetailDetail = null;
    target.activity_recycleview_maxfoot = null;
  }
}
