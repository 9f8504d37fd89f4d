/*
 * Connects a BaseOptionFragment.ScoreViewHolder to the views of an inflated score header. The
 * constructor looks up each required view by id and stores it in the matching holder field. For
 * the withdraw button and the rule row it also installs a click listener that forwards to the
 * holder's onClick. unbind undoes all of this once. ButterKnife.bind finds this class from the
 * holder's binary name plus _ViewBinding, so the class name must stay in step with the holder
 * class.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class BaseOptionFragment$ScoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private BaseOptionFragment.ScoreViewHolder target;

  /**
   * Kept separately so unbind can still remove the listener after the holder's withDraw field has
   * been cleared.
   */
  private View viewWithDraw;

  private View viewIntegerRule;

  @UiThread
  public BaseOptionFragment$ScoreViewHolder_ViewBinding(final BaseOptionFragment.ScoreViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from source, so the header layout must contain every id bound here.
    target.itemHeadGoldTv = Utils.findRequiredViewAsType(source, R.id.item_head_gold_tv, "field 'itemHeadGoldTv'", TextView.class);
    target.exChangeCash = Utils.findRequiredViewAsType(source, R.id.exchange_cash, "field 'exChangeCash'", TextView.class);
    // Fetched as a plain View first because the same instance is needed both for the typed field
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.with_draw, "field 'withDraw' and method 'onClick'");
    target.withDraw = Utils.castView(view, R.id.with_draw, "field 'withDraw'", TextView.class);
    viewWithDraw = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so fast double taps do not start two withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemTodayGoldTv = Utils.findRequiredViewAsType(source, R.id.item_today_gold_tv, "field 'itemTodayGoldTv'", TextView.class);
    target.itemHeadTotalGoldTv = Utils.findRequiredViewAsType(source, R.id.item_head_total_gold_tv, "field 'itemHeadTotalGoldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_head_integer_rule, "field 'itemHeadIntegerRule' and method 'onClick'");
    target.itemHeadIntegerRule = Utils.castView(view, R.id.item_head_integer_rule, "field 'itemHeadIntegerRule'", LinearLayout.class);
    viewIntegerRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemHeadIntegerLayout = Utils.findRequiredViewAsType(source, R.id.item_head_integer_layout, "field 'itemHeadIntegerLayout'", RelativeLayout.class);
    target.activity_noresult_tv = Utils.findRequiredViewAsType(source, R.id.activity_noresult_tv, "field 'activity_noresult_tv'", TextView.class);
    target.item_socre_title = Utils.findRequiredViewAsType(source, R.id.item_socre_title, "field 'item_socre_title'", TextView.class);
    target.item_today_socre_title = Utils.findRequiredViewAsType(source, R.id.item_today_socre_title, "field 'item_today_socre_title'", TextView.class);
    target.item_total_socre_title = Utils.findRequiredViewAsType(source, R.id.item_total_socre_title, "field 'item_total_socre_title'", TextView.class);
    target.item_socre_rule = Utils.findRequiredViewAsType(source, R.id.item_socre_rule, "field 'item_socre_rule'", TextView.class);
    target.item_socre_details = Utils.findRequiredViewAsType(source, R.id.item_socre_details, "field 'item_socre_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionFragment.ScoreViewHolder target = this.target;
    // A second unbind fails fast instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadGoldTv = null;
    target.exChangeCash = null;
    target.withDraw = null;
    target.itemTodayGoldTv = null;
    target.itemHeadTotalGoldTv = null;
    target.itemHeadIntegerRule = null;
    target.itemHeadIntegerLayout = null;
    target.activity_noresult_tv = null;
    target.item_socre_title = null;
    target.item_today_socre_title = null;
    target.item_total_socre_title = null;
    target.item_socre_rule = null;
    target.item_socre_details = null;

    // Listeners are detached so the views no longer hold the anonymous classes that capture
    // target.
    viewWithDraw.setOnClickListener(null);
    viewWithDraw = null;
    viewIntegerRule.setOnClickListener(null);
    viewIntegerRule = null;
  }
}
