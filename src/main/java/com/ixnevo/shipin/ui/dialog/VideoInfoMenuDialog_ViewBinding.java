/*
 * Binds a VideoInfoMenuDialog to views in its layout and later releases them, implementing Butter
 * Knife's Unbinder. The constructor finds each required view by resource id and fills the dialog's
 * fields. These cover menu actions, speed, volume and brightness controls, a device-search area,
 * and several plain layout views. Nine clickable views are routed to the single onViewClicked
 * handler through debounced listeners. This class keeps its own reference to each of those nine
 * views, so unbind can null the dialog's fields first and then detach every listener. A binding
 * can be unbound only once.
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

public class VideoInfoMenuDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and any later unbind call on this binding
   * fails.
   */
  private VideoInfoMenuDialog target;

  /**
   * The nine View fields from here down hold exactly the views that receive click listeners. Two
   * of them, find_device_to_tips and bottom_look_down_layout, exist only here with no dialog
   * field, and unbind is their only way to be detached.
   */
  private View dialogVideoinfoMenuShoucanView;

  private View dialogVideoinfoMenuDownView;

  private View dialogVideoinfoMenuToupinView;

  private View dialogVideoinfoMenuShareView;

  private View dialogVideoinfoBottomDownAllView;

  private View dialogVideoinfoMenuLayoutView;

  private View dialogVideoinfoMenuLayoutLView;

  private View dialogVideoinfoFindDeviceToTipsView;

  private View dialogVideoinfoBottomLookDownLayoutView;

  /**
   * The search root is the dialog window's decor view, so the dialog's content must be set before
   * this runs. Otherwise the first required lookup throws.
   */
  @UiThread
  public VideoInfoMenuDialog_ViewBinding(VideoInfoMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoMenuDialog_ViewBinding(final VideoInfoMenuDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps: find it untyped, cast it into the dialog
    // field, and keep it here for unbind. If the cast fails, the exception message carries the
    // quoted field name.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan' and method 'onViewClicked'");
    target.dialogVideoinfoMenuShoucan = Utils.castView(view, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan'", LinearLayout.class);
    dialogVideoinfoMenuShoucanView = view;
    // Each listener forwards to the same onViewClicked, so the dialog has to branch on the clicked
    // view. The debouncing base drops a click that arrives before the previous one's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown' and method 'onViewClicked'");
    target.dialogVideoinfoMenuDown = Utils.castView(view, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown'", LinearLayout.class);
    dialogVideoinfoMenuDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin' and method 'onViewClicked'");
    target.dialogVideoinfoMenuToupin = Utils.castView(view, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin'", LinearLayout.class);
    dialogVideoinfoMenuToupinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare' and method 'onViewClicked'");
    target.dialogVideoinfoMenuShare = Utils.castView(view, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare'", LinearLayout.class);
    dialogVideoinfoMenuShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The speed grid and the two seek bars are only stored here, without listeners. Any adapters
    // or change listeners must be attached by the dialog itself after binding.
    target.dialogVideoinfoMenuSpeed = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_speed, "field 'dialogVideoinfoMenuSpeed'", GridView.class);
    target.dialogVideoinfoMenuVoice = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_voice, "field 'dialogVideoinfoMenuVoice'", SeekBar.class);
    target.dialogVideoinfoMenuLight = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_light, "field 'dialogVideoinfoMenuLight'", SeekBar.class);
    target.dialog_videoinfo_menu_down_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_down_img, "field 'dialog_videoinfo_menu_down_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucan_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucan_img, "field 'dialog_videoinfo_menu_shoucan_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucang_tv = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucang_tv, "field 'dialog_videoinfo_menu_shoucang_tv'", TextView.class);
    // An untyped lookup: the field receives whatever View sits at this id, without a class check.
    target.dialog_videoinfo_menu = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu, "field 'dialog_videoinfo_menu'");
    // This text view is both a dialog field and a click source, so it is cast into the field and
    // also kept in this class's own reference.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all' and method 'onViewClicked'");
    target.dialog_videoinfo_bottom_down_all = Utils.castView(view, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all'", TextView.class);
    dialogVideoinfoBottomDownAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dialog_videoinfo_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_RecyclerView, "field 'dialog_videoinfo_RecyclerView'", SCRecyclerView.class);
    // The view at id dialog_videoinfo_menu_layout is stored in the dialog field
    // dialog_videoinfo_buttom_layout. A missing-view error therefore names that field, not the id.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout, "field 'dialog_videoinfo_buttom_layout' and method 'onViewClicked'");
    target.dialog_videoinfo_buttom_layout = view;
    dialogVideoinfoMenuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This field is stored without a cast, so it stays a plain View on the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout_l, "field 'dialog_videoinfo_menu_layout_l' and method 'onViewClicked'");
    target.dialog_videoinfo_menu_layout_l = view;
    dialogVideoinfoMenuLayoutLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dialog_videoinfo_bottom_down_layout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_layout, "field 'dialog_videoinfo_bottom_down_layout'", LinearLayout.class);
    // These lookups fill the device-search section: its background layout, list, loading
    // indicator, a no-result text and a selection text. All are required, so every one must exist
    // in the layout even when that section is not shown.
    target.deviceBgLayout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_find_device_layout, "field 'deviceBgLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_loading, "field 'loadingView'", LoadingView.class);
    target.noFindTips = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_no_find, "field 'noFindTips'", TextView.class);
    target.dialog_select_device = Utils.findRequiredViewAsType(source, R.id.dialog_select_device, "field 'dialog_select_device'", TextView.class);
    // view0 to view3 and the two top views are untyped lookups. Any View subclass satisfies them,
    // and they are bound in a fixed order that is independent of their numbering.
    target.dialog_videoinfo_menu_view1 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view1, "field 'dialog_videoinfo_menu_view1'");
    target.dialog_videoinfo_menu_view2 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view2, "field 'dialog_videoinfo_menu_view2'");
    target.dialog_videoinfo_menu_view0 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view0, "field 'dialog_videoinfo_menu_view0'");
    target.dialog_videoinfo_menu_view3 = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_view3, "field 'dialog_videoinfo_menu_view3'");
    target.dialog_videoinfo_menu_top = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_top, "field 'dialog_videoinfo_menu_top'");
    target.dialog_videoinfo_menu_TOP_view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_TOP_view, "field 'dialog_videoinfo_menu_TOP_view'");
    // This view is bound for clicks only and has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_video_find_device_to_tips, "method 'onViewClicked'");
    dialogVideoinfoFindDeviceToTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_look_down_layout, "method 'onViewClicked'");
    dialogVideoinfoBottomLookDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both lookups are required, so the null filter removes nothing and the list always holds two
    // text views. Index 0 is the look_down text and index 1 is the down_ram text.
    target.bottomDownTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_look_down_tv, "field 'bottomDownTexts'", TextView.class),Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_ram_tv, "field 'bottomDownTexts'", TextView.class));
  }

  /**
   * target is read and cleared before any other work, so a repeated call stops at the
   * IllegalStateException and never reaches the listener removal below.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoInfoMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every dialog field set by the constructor is nulled. Dialog code that runs after unbind must
    // expect null for each of these views.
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

    // Each of the nine listeners is removed before its reference is dropped. The constructor
    // always assigns all nine, so none of these calls meets a null reference on the first unbind.
    dialogVideoinfoMenuShoucanView.setOnClickListener(null);
    dialogVideoinfoMenuShoucanView = null;
    dialogVideoinfoMenuDownView.setOnClickListener(null);
    dialogVideoinfoMenuDownView = null;
    dialogVideoinfoMenuToupinView.setOnClickListener(null);
    dialogVideoinfoMenuToupinView = null;
    dialogVideoinfoMenuShareView.setOnClickListener(null);
    dialogVideoinfoMenuShareView = null;
    dialogVideoinfoBottomDownAllView.setOnClickListener(null);
    dialogVideoinfoBottomDownAllView = null;
    dialogVideoinfoMenuLayoutView.setOnClickListener(null);
    dialogVideoinfoMenuLayoutView = null;
    dialogVideoinfoMenuLayoutLView.setOnClickListener(null);
    dialogVideoinfoMenuLayoutLView = null;
    dialogVideoinfoFindDeviceToTipsView.setOnClickListener(null);
    dialogVideoinfoFindDeviceToTipsView = null;
    dialogVideoinfoBottomLookDownLayoutView.setOnClickListener(null);
    dialogVideoinfoBottomLookDownLayoutView = null;
  }
}
