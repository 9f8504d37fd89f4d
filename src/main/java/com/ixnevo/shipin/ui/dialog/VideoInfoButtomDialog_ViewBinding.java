/*
 * Binds a VideoInfoButtomDialog to views in its layout and later releases them, implementing
 * Butter Knife's Unbinder. The constructor finds each required view by resource id and stores it,
 * cast to the expected class, in a field of the dialog. Three clickable views are routed to the
 * dialog's single onViewClicked handler through debounced listeners. This class keeps its own
 * references to those three views, so unbind can remove their listeners after it has nulled the
 * dialog's fields. unbind may run only once for each binding.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class VideoInfoButtomDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and a second unbind detects that and fails.
   */
  private VideoInfoButtomDialog target;

  /**
   * Each of these clickable views is held here as well as on the dialog, where it has a field.
   * unbind can then clear the listeners even after it has nulled the dialog's fields.
   */
  private View dialogVideoinfoButtomShunxuView;

  private View dialogVideoinfoBottomDownAllView;

  private View dialogVideoinfoBottomLookDownLayoutView;

  /**
   * The search root is the dialog window's decor view. The dialog's content view must already be
   * set, or every required lookup below throws.
   */
  @UiThread
  public VideoInfoButtomDialog_ViewBinding(VideoInfoButtomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoButtomDialog_ViewBinding(final VideoInfoButtomDialog target, View source) {
    this.target = target;

    // One scratch reference, reused for each view that both fills a field and gets a click
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in the message. A layout change therefore fails here and not
    // later as a null.
    target.dialogVideoinfoButtomClose = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_close, "field 'dialogVideoinfoButtomClose'", ImageView.class);
    target.dialogVideoinfoButtomDes1 = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des1, "field 'dialogVideoinfoButtomDes1'", TextView.class);
    target.dialogVideoinfoButtomDes = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des, "field 'dialogVideoinfoButtomDes'", TextView.class);
    target.dialogVideoinfoButtomRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_RecyclerView, "field 'dialogVideoinfoButtomRecyclerView'", SCRecyclerView.class);
    target.dialog_videoinfo_buttom_RecyclerView_actors = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_RecyclerView_actors, "field 'dialog_videoinfo_buttom_RecyclerView_actors'", RecyclerView.class);
    target.dialogVideoinfoButtom = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_layout, "field 'dialogVideoinfoButtom'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomDownLayout = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_layout, "field 'bottomDownLayout'", LinearLayout.class);
    target.dialog_videoinfo_buttom_des_tag = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_des_tag, "field 'dialog_videoinfo_buttom_des_tag'", SizeAnmotionTextview.class);
    target.dialog_videoinfo_buttom_title = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_buttom_title, "field 'dialog_videoinfo_buttom_title'", TextView.class);
    target.dialogVideoinfoShunxuTitle = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_shunxu_title, "field 'dialogVideoinfoShunxuTitle'", TextView.class);
    target.dialogVideoinfoShunxuImg = Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_shunxu_img, "field 'dialogVideoinfoShunxuImg'", ImageView.class);
    // The view is found untyped first, so the same reference can be cast into the dialog field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_shunxu, "field 'dialogVideoinfoButtomShunxu' and method 'onViewClicked'");
    target.dialogVideoinfoButtomShunxu = Utils.castView(view, R.id.dialog_videoinfo_buttom_shunxu, "field 'dialogVideoinfoButtomShunxu'", RelativeLayout.class);
    dialogVideoinfoButtomShunxuView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread. Accepted clicks are forwarded to onViewClicked, which
    // must tell its three sources apart from the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A plain findRequiredView with no class check, so any View subclass at this id is accepted.
    target.dialog_videoinfo_buttom_layout = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_layout, "field 'dialog_videoinfo_buttom_layout'");
    target.dialog_videoinfo_buttom_down_buy = Utils.findRequiredView(source, R.id.dialog_videoinfo_buttom_down_buy, "field 'dialog_videoinfo_buttom_down_buy'");
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all' and method 'onViewClicked'");
    target.dialog_videoinfo_bottom_down_all = Utils.castView(view, R.id.dialog_videoinfo_bottom_down_all, "field 'dialog_videoinfo_bottom_down_all'", TextView.class);
    dialogVideoinfoBottomDownAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field on the dialog. This class keeps the only reference to it, which
    // unbind needs to remove its listener.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_bottom_look_down_layout, "method 'onViewClicked'");
    dialogVideoinfoBottomLookDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both lookups are required and so never null, which leaves the filtered list with exactly two
    // entries: index 0 is the look_down text and index 1 is the down_ram text.
    target.bottomDownTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_look_down_tv, "field 'bottomDownTexts'", TextView.class),Utils.findRequiredViewAsType(source, R.id.dialog_videoinfo_bottom_down_ram_tv, "field 'bottomDownTexts'", TextView.class));
  }

  /**
   * target is cleared before anything else. A repeated call then throws IllegalStateException
   * instead of silently running the clean-up again.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoInfoButtomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every dialog field the constructor filled is reset, so dialog code that touches these views
    // after unbind sees null.
    target.dialogVideoinfoButtomClose = null;
    target.dialogVideoinfoButtomDes1 = null;
    target.dialogVideoinfoButtomDes = null;
    target.dialogVideoinfoButtomRecyclerView = null;
    target.dialog_videoinfo_buttom_RecyclerView_actors = null;
    target.dialogVideoinfoButtom = null;
    target.nestedScrollView = null;
    target.bottomDownLayout = null;
    target.dialog_videoinfo_buttom_des_tag = null;
    target.dialog_videoinfo_buttom_title = null;
    target.dialogVideoinfoShunxuTitle = null;
    target.dialogVideoinfoShunxuImg = null;
    target.dialogVideoinfoButtomShunxu = null;
    target.dialog_videoinfo_buttom_layout = null;
    target.dialog_videoinfo_buttom_down_buy = null;
    target.dialog_videoinfo_bottom_down_all = null;
    target.bottomDownTexts = null;

    // Removing the listeners breaks the link from each view back to the dialog, which each
    // anonymous listener holds through its captured target.
    dialogVideoinfoButtomShunxuView.setOnClickListener(null);
    dialogVideoinfoButtomShunxuView = null;
    dialogVideoinfoBottomDownAllView.setOnClickListener(null);
    dialogVideoinfoBottomDownAllView = null;
    dialogVideoinfoBottomLookDownLayoutView.setOnClickListener(null);
    dialogVideoinfoBottomLookDownLayoutView = null;
  }
}
