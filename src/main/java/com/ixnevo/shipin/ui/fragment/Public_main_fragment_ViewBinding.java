/*
 * Connects each annotated field of Public_main_fragment to its view, looked up by id in the
 * inflated layout, and routes clicks on the five top-bar controls to onViewClicked. unbind
 * reverses all of this. Each lookup throws if the id is missing or the view has the wrong type, so
 * the layout must contain all thirteen views. The clickable views are kept in fields so unbind can
 * remove their listeners after clearing the fragment's references.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.MarqueeTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Public_main_fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private Public_main_fragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View topDownView;
  private View topHistoryView;
  private View topShouyeView;
  private View topFaxianView;
  private View topCatgrayView;

  @UiThread
  public Public_main_fragment_ViewBinding(final Public_main_fragment fragment, View source) {
    target = fragment;

    fragment.fragmentStoreSearchImg = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_img, "field 'fragmentStoreSearchImg'", ImageView.class);
    fragment.fragmentStoreSearchBookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'fragmentStoreSearchBookname'", MarqueeTextView.class);
    fragment.fragmentStoreSearch = Utils.findRequiredViewAsType(source, R.id.fragment_store_search, "field 'fragmentStoreSearch'", LinearLayout.class);
    // Each clickable control is looked up once, cast into its field, remembered, and given a
    // debouncing listener that forwards to onViewClicked. onViewClicked then applies its own 800
    // ms throttle.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_store_top_down, "field 'fragmentStoreTopDown' and method 'onViewClicked'");
    fragment.fragmentStoreTopDown = Utils.castView(view, R.id.fragment_store_top_down, "field 'fragmentStoreTopDown'", ImageView.class);
    topDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_top_history, "field 'fragmentStoreTopHistory' and method 'onViewClicked'");
    fragment.fragmentStoreTopHistory = Utils.castView(view, R.id.fragment_store_top_history, "field 'fragmentStoreTopHistory'", ImageView.class);
    topHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_top_shouye, "field 'fragmentStoreTopShouye' and method 'onViewClicked'");
    fragment.fragmentStoreTopShouye = Utils.castView(view, R.id.fragment_store_top_shouye, "field 'fragmentStoreTopShouye'", LinearLayout.class);
    topShouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_top_faxian, "field 'fragmentStoreTopFaxian' and method 'onViewClicked'");
    fragment.fragmentStoreTopFaxian = Utils.castView(view, R.id.fragment_store_top_faxian, "field 'fragmentStoreTopFaxian'", TextView.class);
    topFaxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_top_catgray, "field 'fragmentStoreTopCatgray' and method 'onViewClicked'");
    fragment.fragmentStoreTopCatgray = Utils.castView(view, R.id.fragment_store_top_catgray, "field 'fragmentStoreTopCatgray'", RelativeLayout.class);
    topCatgrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    fragment.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    // These three fields are plain View, so no type check is made on them.
    fragment.fragment_store_top_layout = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top_layout'");
    fragment.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
    fragment.fragment_main_head_heigth = Utils.findRequiredView(source, R.id.fragment_main_head_heigth, "field 'fragment_main_head_heigth'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Public_main_fragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any repeated call hits the check above.
    this.target = null;

    // After this, any access to these fields from the fragment sees null.
    target.fragmentStoreSearchImg = null;
    target.fragmentStoreSearchBookname = null;
    target.fragmentStoreSearch = null;
    target.fragmentStoreTopDown = null;
    target.fragmentStoreTopHistory = null;
    target.fragmentStoreTopShouye = null;
    target.fragmentStoreTopFaxian = null;
    target.fragmentStoreTopCatgray = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.fragment_store_top_layout = null;
    target.view_03 = null;
    target.fragment_main_head_heigth = null;

    // Removing the listeners stops the views holding callbacks into the fragment.
    topDownView.setOnClickListener(null);
    topDownView = null;
    topHistoryView.setOnClickListener(null);
    topHistoryView = null;
    topShouyeView.setOnClickListener(null);
    topShouyeView = null;
    topFaxianView.setOnClickListener(null);
    topFaxianView = null;
    topCatgrayView.setOnClickListener(null);
    topCatgrayView = null;
  }
}
