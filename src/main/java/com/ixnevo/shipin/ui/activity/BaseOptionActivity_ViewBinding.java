package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds BaseOptionActivity's top bar, search bar, tab strips and pagers, and sends the clear,
 * cancel, delete-history and top-bar right clicks to target.onClick.
 */
public class BaseOptionActivity_ViewBinding implements Unbinder {
  private BaseOptionActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fields are
   * cleared.
   */
  private View publicSnsTopbarRightOtherView;
  private View activitySearchDeleteLayoutView;
  private View fragmentStoreSearchCancleView;
  private View fragmentStoreSearchDeleteHistoryView;

  @UiThread
  public BaseOptionActivity_ViewBinding(BaseOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOptionActivity_ViewBinding(final BaseOptionActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_back = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back, "field 'public_sns_topbar_back'", RelativeLayout.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    target.public_sns_topbar_right_other = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'", RelativeLayout.class);
    publicSnsTopbarRightOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.public_selection_rank = Utils.findRequiredViewAsType(source, R.id.public_selection_rank, "field 'public_selection_rank'", LinearLayout.class);
    target.top_channel_layout = Utils.findRequiredView(source, R.id.top_channel_layout, "field 'top_channel_layout'");
    target.public_selection_XTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'public_selection_XTabLayout'", SmartTabLayout.class);
    target.public_selection_XTabLayout_serach_result = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout_serach_result, "field 'public_selection_XTabLayout_serach_result'", SmartTabLayout.class);
    target.activity_baseoption_viewpage = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage, "field 'activity_baseoption_viewpage'", ViewPager.class);
    target.activity_baseoption_viewpage_srach = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage_srach, "field 'activity_baseoption_viewpage_srach'", ViewPager.class);
    target.activity_search_delete = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete'");
    view = Utils.findRequiredView(source, R.id.activity_search_delete_layout, "field 'activity_search_delete_layout' and method 'onClick'");
    target.activity_search_delete_layout = Utils.castView(view, R.id.activity_search_delete_layout, "field 'activity_search_delete_layout'", RelativeLayout.class);
    activitySearchDeleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fragment_store_search = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'fragment_store_search'");
    target.fragment_store_search_Bookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'fragment_store_search_Bookname'", EditText.class);
    target.fragment_store_search_history_GridView = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_history_GridView, "field 'fragment_store_search_history_GridView'", GridView.class);
    target.public_listview_noresult_view1 = Utils.findRequiredView(source, R.id.public_listview_noresult_view1, "field 'public_listview_noresult_view1'");
    target.public_listview_noresult_view2 = Utils.findRequiredView(source, R.id.public_listview_noresult_view2, "field 'public_listview_noresult_view2'");
    target.public_selection_rank_serach_layout = Utils.findRequiredView(source, R.id.public_selection_rank_serach_layout, "field 'public_selection_rank_serach_layout'");
    target.public_selection_rank_serach_history = Utils.findRequiredView(source, R.id.public_selection_rank_serach_history, "field 'public_selection_rank_serach_history'");
    target.public_sns_topbar_layout = Utils.findRequiredView(source, R.id.public_sns_topbar_layout, "field 'public_sns_topbar_layout'");
    // The cancel button and the delete-history text are click targets only, with no field.
    view = Utils.findRequiredView(source, R.id.fragment_store_search_cancle, "method 'onClick'");
    fragmentStoreSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_delete_history, "method 'onClick'");
    fragmentStoreSearchDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_back = null;
    target.public_sns_topbar_title = null;
    target.public_sns_topbar_right_tv = null;
    target.public_sns_topbar_right_other = null;
    target.public_selection_rank = null;
    target.top_channel_layout = null;
    target.public_selection_XTabLayout = null;
    target.public_selection_XTabLayout_serach_result = null;
    target.activity_baseoption_viewpage = null;
    target.activity_baseoption_viewpage_srach = null;
    target.activity_search_delete = null;
    target.activity_search_delete_layout = null;
    target.fragment_store_search = null;
    target.fragment_store_search_Bookname = null;
    target.fragment_store_search_history_GridView = null;
    target.public_listview_noresult_view1 = null;
    target.public_listview_noresult_view2 = null;
    target.public_selection_rank_serach_layout = null;
    target.public_selection_rank_serach_history = null;
    target.public_sns_topbar_layout = null;

    publicSnsTopbarRightOtherView.setOnClickListener(null);
    publicSnsTopbarRightOtherView = null;
    activitySearchDeleteLayoutView.setOnClickListener(null);
    activitySearchDeleteLayoutView = null;
    fragmentStoreSearchCancleView.setOnClickListener(null);
    fragmentStoreSearchCancleView = null;
    fragmentStoreSearchDeleteHistoryView.setOnClickListener(null);
    fragmentStoreSearchDeleteHistoryView = null;
  }
}
