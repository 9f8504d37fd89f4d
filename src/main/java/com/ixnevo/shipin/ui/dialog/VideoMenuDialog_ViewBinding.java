/*
 * Binds the views of a VideoMenuDialog's layout to that dialog's fields and routes their clicks to
 * its single onViewClicked handler. The constructor looks up every view by resource id, casts it
 * to the field's declared type and assigns it. For clickable views it attaches a debouncing
 * listener and keeps the view in a private field. unbind reverses this by clearing the dialog's
 * fields and detaching each listener, and may run only once for each binding.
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

public class VideoMenuDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private VideoMenuDialog target;

  /**
   * Each View field here keeps a view that got a click listener, so unbind can detach it later.
   * The anonymous listeners capture the target, so the views would keep the dialog reachable until
   * they are cleared.
   */
  private View shoucanView;

  private View downView;

  private View toupinView;

  private View shareView;

  private View bottomDownAllView;

  private View menuLayoutView;

  private View menuLayoutLView;

  private View findDeviceToTipsView;

  private View bottomLookDownLayoutView;

  /**
   * Uses the dialog window's decor view as the search root, so every id below is looked up across
   * the whole window. The dialog's content must already be set, or the required lookups throw.
   */
  @UiThread
  public VideoMenuDialog_ViewBinding(VideoMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and binds in a fixed order. A lookup that fails throws
   * IllegalStateException with the quoted field and method description, leaving any earlier fields
   * already assigned.
   */
  @UiThread
  public VideoMenuDialog_ViewBinding(final VideoMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null, so every field and listener below can
    // assume a non-null view. castView then checks the declared type separately so a type mismatch
    // gets its own message.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan' and method 'onViewClicked'");
    target.dialogVideoinfoMenuShoucan = Utils.castView(view, R.id.dialog_videoinfo_menu_shoucan, "field 'dialogVideoinfoMenuShoucan'", LinearLayout.class);
    shoucanView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // handling has finished on the main thread. This keeps a double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this one handler with the clicked view as its
        // argument, so the dialog must tell clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown' and method 'onViewClicked'");
    target.dialogVideoinfoMenuDown = Utils.castView(view, R.id.dialog_videoinfo_menu_down, "field 'dialogVideoinfoMenuDown'", LinearLayout.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin' and method 'onViewClicked'");
    target.dialogVideoinfoMenuToupin = Utils.castView(view, R.id.dialog_videoinfo_menu_toupin, "field 'dialogVideoinfoMenuToupin'", LinearLayout.class);
    toupinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare' and method 'onViewClicked'");
    target.dialogVideoinfoMenuShare = Utils.castView(view, R.id.dialog_videoinfo_menu_share, "field 'dialogVideoinfoMenuShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need a typed field
    // but no listener.
    target.dialogVideoinfoMenuSpeed = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_speed, "field 'dialogVideoinfoMenuSpeed'", GridView.class);
    target.dialogVideoinfoMenuVoice = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_voice, "field 'dialogVideoinfoMenuVoice'", SeekBar.class);
    target.dialogVideoinfoMenuLight = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_light, "field 'dialogVideoinfoMenuLight'", SeekBar.class);
    target.dialog_videoinfo_menu_down_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_down_img, "field 'dialog_videoinfo_menu_down_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucan_img = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucan_img, "field 'dialog_videoinfo_menu_shoucan_img'", ImageView.class);
    target.dialog_videoinfo_menu_shoucang_tv = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_menu_shoucang_tv, "field 'dialog_videoinfo_menu_shoucang_tv'", TextView.class);
    // Assigned as a plain View with no cast, so the field may hold any view type the layout uses
    // under this id.
    target.dialog_videoinfo_menu = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu, "field 'dialog_videoinfo_menu'");
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all' and method 'onViewClicked'");
    target.dialog_videoinfo_bottom_down_all = Utils.castView(view, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all'", TextView.class);
    bottomDownAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_videoinfo_RecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_RecyclerView, "field 'dialog_videoinfo_RecyclerView'", SCRecyclerView.class);
    // The id dialog_videoinfo_menu_layout is stored in the field dialog_videoinfo_buttom_layout.
    // Renaming either side needs this line and the matching unbind line kept in step.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout, "field 'dialog_videoinfo_buttom_layout' and method 'onViewClicked'");
    target.dialog_videoinfo_buttom_layout = view;
    menuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound both to a dialog field and to a listener, like the other clickable layouts above.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_menu_layout_l, "field 'dialog_videoinfo_menu_layout_l' and method 'onViewClicked'");
    target.dialog_videoinfo_menu_layout_l = view;
    menuLayoutLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_videoinfo_bottom_down_layout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_layout, "field 'dialog_videoinfo_bottom_down_layout'", LinearLayout.class);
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
    // This view and the next one get only a click listener and no dialog field. Their private
    // references are therefore the only handle unbind has for detaching them.
    view = Utils.findRequiredView(source, R.id.dialog_video_find_device_to_tips, "method 'onViewClicked'");
    findDeviceToTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_look_down_layout, "method 'onViewClicked'");
    bottomLookDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lookups are required, so neither entry can be null and the resulting list always holds
    // exactly these two TextViews, in this order.
    target.bottomDownTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_look_down_tv, "field 'bottomDownTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_ram_tv, "field 'bottomDownTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuDialog target = this.target;
    // Guards against a second unbind; by then the target and the listener views have already been
    // set to null, and without this check the listener removal below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding drops its own hold on the dialog even if a
    // later step throws.
    this.target = null;

    // Nulling the dialog's view fields lets the view tree be collected once the dialog is gone.
    // Code in the dialog that touches these fields after unbind will see null.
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

    // Listeners are detached before each reference is dropped, because the anonymous listener
    // objects hold the target and would otherwise keep it alive through the view.
    shoucanView.setOnClickListener(null);
    shoucanView = null;
    downView.setOnClickListener(null);
    downView = null;
    toupinView.setOnClickListener(null);
    toupinView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    bottomDownAllView.setOnClickListener(null);
    bottomDownAllView = null;
    menuLayoutView.setOnClickListener(null);
    menuLayoutView = null;
    menuLayoutLView.setOnClickListener(null);
    menuLayoutLView = null;
    findDeviceToTipsView.setOnClickListener(null);
    findDeviceToTipsView = null;
    // The last listener view is released here; after this the binding holds no views and no
    // dialog.
    bottomLookDownLayoutView.setOnClickListener(null);
    bottomLookDownLayoutView = null;
  }
}
