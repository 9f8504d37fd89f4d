/*
 * Binds the layout of a BaseMenuInfoDialog to that dialog's fields. It looks up each view by id,
 * checks its type and assigns it to a field on the target. Nine views also get debouncing click
 * listeners that all forward to the single target.onViewClicked. The binding must be built after
 * the dialog's content is in place. unbind must be called at most once: it clears the fields,
 * removes the listeners and then rejects any later call.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.LoadingView;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

/**
 * Implements Unbinder, so the owner can keep this object and later release every view reference
 * through one unbind call.
 */
public class BaseMenuInfoDialog_ViewBinding implements Unbinder {
  /**
   * This is the dialog being bound. It is set to null by unbind, and that null is the check that
   * stops a second unbind.
   */
  private BaseMenuInfoDialog target;

  /**
   * The nine click-view fields, starting here, keep their own reference to each view that has a
   * listener. Two of those views have no field on the target, so unbind can only reach them
   * through these fields to remove the listeners.
   */
  private View shoucanClickView;

  private View downClickView;

  private View toupinClickView;

  private View shareClickView;

  private View bottomDownAllClickView;

  private View buttomLayoutClickView;

  private View menuLayoutLClickView;

  private View findDeviceToTipsClickView;

  private View bottomLookDownLayoutClickView;

  @UiThread
  public BaseMenuInfoDialog_ViewBinding(BaseMenuInfoDialog target) {
    // Uses the decor view of the dialog's window as the search root. The dialog's content view
    // must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMenuInfoDialog_ViewBinding(final BaseMenuInfoDialog target, View source) {
    this.target = target;

    // One temporary variable is reused for each view that needs both a field and a listener.
    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method, and only appears in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored, and it throws
    // with the description if it is not.
    target.dialogVideoinfoMenuShoucan = Utils.castView(view, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan'", LinearLayout.class);
    shoucanClickView = view;
    // A DebouncingOnClickListener drops another click that comes before the last accepted one has
    // been handled, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so that method has to tell the source apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown' and method 'onViewClicked'");
    target.dialogVideoinfoMenuDown = Utils.castView(view, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown'", LinearLayout.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin' and method 'onViewClicked'");
    target.dialogVideoinfoMenuToupin = Utils.castView(view, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin'", LinearLayout.class);
    toupinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare' and method 'onViewClicked'");
    target.dialogVideoinfoMenuShare = Utils.castView(view, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and is used for views that
    // are only stored and have no listener.
    target.dialogVideoinfoMenuSpeed = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_speed, "field 'dialogVideoinfoMenuSpeed'", GridView.class);
    target.dialogVideoinfoMenuVoice = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_voice, "field 'dialogVideoinfoMenuVoice'", SeekBar.class);
    target.dialogVideoinfoMenuLight = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_light, "field 'dialogVideoinfoMenuLight'", SeekBar.class);
    target.dialog_videoinfo_menu_down_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_down_img, "field 'dialog_videoinfo_menu_down_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucan_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucan_img, "field 'dialog_videoinfo_menu_shoucan_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucang_tv = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucang_tv, "field 'dialog_videoinfo_menu_shoucang_tv'", TextView.class);
    // Kept as a plain View, with no cast, so any view type under this id is accepted.
    target.dialog_videoinfo_menu = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu, "field 'dialog_videoinfo_menu'");
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all' and method 'onViewClicked'");
    target.dialog_videoinfo_bottom_down_all = Utils.castView(view, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all'", TextView.class);
    bottomDownAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_videoinfo_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_RecyclerView, "field 'dialog_videoinfo_RecyclerView'", SCRecyclerView.class);
    // The id dialog_videoinfo_menu_layout is stored in the field dialog_videoinfo_buttom_layout.
    // Keep this pairing in mind when renaming either one.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout, "field 'dialog_videoinfo_buttom_layout' and method 'onViewClicked'");
    target.dialog_videoinfo_buttom_layout = view;
    buttomLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout_l, "field 'dialog_videoinfo_menu_layout_l' and method 'onViewClicked'");
    target.dialog_videoinfo_menu_layout_l = view;
    menuLayoutLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_videoinfo_bottom_down_layout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_layout, "field 'dialog_videoinfo_bottom_down_layout'", LinearLayout.class);
    // These four fields are named differently from their ids, so search by id when tracing them to
    // the layout.
    target.deviceBgLayout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_find_device_layout, "field 'deviceBgLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_loading, "field 'loadingView'", LoadingView.class);
    target.noFindTips = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_no_find, "field 'noFindTips'", TextView.class);
    target.dialog_select_device = Utils.findRequiredViewAsType(source, R.id.dialog_select_device, "field 'dialog_select_device'", TextView.class);
    target.dialog_videoinfo_menu_view1 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view1, "field 'dialog_videoinfo_menu_view1'");
    target.dialog_videoinfo_menu_view2 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view2, "field 'dialog_videoinfo_menu_view2'");
    target.dialog_videoinfo_menu_view0 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view0, "field 'dialog_videoinfo_menu_view0'");
    target.dialog_videoinfo_menu_view3 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view3, "field 'dialog_videoinfo_menu_view3'");
    target.dialog_videoinfo_menu_top = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_top, "field 'dialog_videoinfo_menu_top'");
    target.dialog_videoinfo_menu_TOP_view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_TOP_view, "field 'dialog_videoinfo_menu_TOP_view'");
    // Bound only for its click and not assigned to any target field, so findDeviceToTipsClickView
    // is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.dialog_video_find_device_to_tips, "method 'onViewClicked'");
    findDeviceToTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_look_down_layout, "method 'onViewClicked'");
    bottomLookDownLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull builds a list that leaves out null entries. Both lookups are required and
    // throw rather than return null, so the list always has two items: index 0 is the look-down
    // text and index 1 is the down-ram text.
    target.bottomDownTexts = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_look_down_tv, "field 'bottomDownTexts'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_ram_tv, "field 'bottomDownTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMenuInfoDialog target = this.target;
    // A second unbind, or one after the target was already cleared, fails here instead of running
    // into nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the dialog stop holding these views once it is unbound.
    target.dialogVideoinfoMenuShoucan = null;
    target.dialogVideoinfoMenuDown = null;
    target.dialogVideoinfoMenuToupin = null;
    target.dialogVideoinfoMenuShare = null;
    target.dialogVideoinfoMenuSpeed = null;
    target.dialogVideoinfoMenuVoice = null;
    target.dialogVideoinfoMenuLight = null;
    target.dialog_videoinfo_menu_down_img = null;
    target.dialog_videoinfo_menu_shoucan_img = null;
    target.dialog_videoinfo_menu_shoucang_tv = null;
    target.dialog_videoinfo_menu = null;
    target.dialog_videoinfo_bottom_down_all = null;
    target.dialog_videoinfo_RecyclerView = null;
    target.dialog_videoinfo_buttom_layout = null;
    target.dialog_videoinfo_menu_layout_l = null;
    target.dialog_videoinfo_bottom_down_layout = null;
    target.deviceBgLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.noFindTips = null;
    target.dialog_select_device = null;
    target.dialog_videoinfo_menu_view1 = null;
    target.dialog_videoinfo_menu_view2 = null;
    target.dialog_videoinfo_menu_view0 = null;
    target.dialog_videoinfo_menu_view3 = null;
    target.dialog_videoinfo_menu_top = null;
    target.dialog_videoinfo_menu_TOP_view = null;
    target.bottomDownTexts = null;

    // Removing the listeners matters because otherwise the views would still call onViewClicked on
    // a dialog whose fields are now null.
    shoucanClickView.setOnClickListener(null);
    shoucanClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    toupinClickView.setOnClickListener(null);
    toupinClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    bottomDownAllClickView.setOnClickListener(null);
    bottomDownAllClickView = null;
    buttomLayoutClickView.setOnClickListener(null);
    buttomLayoutClickView = null;
    menuLayoutLClickView.setOnClickListener(null);
    menuLayoutLClickView = null;
    findDeviceToTipsClickView.setOnClickListener(null);
    findDeviceToTipsClickView = null;
    bottomLookDownLayoutClickView.setOnClickListener(null);
    bottomLookDownLayoutClickView = null;
  }
}
