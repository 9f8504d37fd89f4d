/*
 * Connects VideoInfoShareDialog's fields to the views of an inflated layout and routes clicks on
 * four of those views to its onViewClicked. The constructor looks up every view by id, casting it
 * where the field needs a specific type. It attaches a debouncing listener to the outer layout,
 * the card, and the save and share buttons. It keeps those four views so that unbind can later
 * detach their listeners, after it has cleared every field on the dialog.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class VideoInfoShareDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VideoInfoShareDialog target;

  /**
   * Kept, like the three views below, only so that unbind can remove the listener set on it.
   */
  private View layoutClickView;

  private View shareClickView;

  private View saveClickView;

  private View shareAppClickView;

  @UiThread
  public VideoInfoShareDialog_ViewBinding(final VideoInfoShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_videoinfo_share_layout, "field 'dialog_videoinfo_buttom_layout' and method 'onViewClicked'");
    target.dialog_videoinfo_buttom_layout = view;
    layoutClickView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so one
    // burst of taps does not start two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dialogVideoinfoShareViewtop = Utils.findRequiredView(source, R.id.dialog_videoinfo_share_viewtop, "field 'dialogVideoinfoShareViewtop'");
    target.icVideoinfoImg = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_img, "field 'icVideoinfoImg'", ImageView.class);
    target.icVideoinfoVideoName = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_video_name, "field 'icVideoinfoVideoName'", TextView.class);
    target.icVideoinfoVideoTag = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_video_tag, "field 'icVideoinfoVideoTag'", TextView.class);
    target.icVideoinfoVideoActor = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_video_actor, "field 'icVideoinfoVideoActor'", TextView.class);
    target.icVideoinfoTop = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_top, "field 'icVideoinfoTop'", LinearLayout.class);
    target.icVideoinfoVideoIntro = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_video_intro, "field 'icVideoinfoVideoIntro'", TextView.class);
    target.icVideoinfoAppErweima = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_app_erweima, "field 'icVideoinfoAppErweima'", ImageView.class);
    target.icVideoinfoButtom = Utils.findRequiredViewAsType(source, R.id.ic_videoinfo_buttom, "field 'icVideoinfoButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_videoinfo_share, "field 'icVideoinfoShare' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout, matching the field's declared type.
    target.icVideoinfoShare = Utils.castView(view, R.id.ic_videoinfo_share, "field 'icVideoinfoShare'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_videoinfo_app_save, "field 'icVideoinfoAppSave' and method 'onViewClicked'");
    target.icVideoinfoAppSave = Utils.castView(view, R.id.ic_videoinfo_app_save, "field 'icVideoinfoAppSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_videoinfo_app_share, "field 'icVideoinfoAppShare' and method 'onViewClicked'");
    target.icVideoinfoAppShare = Utils.castView(view, R.id.ic_videoinfo_app_share, "field 'icVideoinfoAppShare'", TextView.class);
    shareAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dialogVideoinfoShareViewbuttom = Utils.findRequiredView(source, R.id.dialog_videoinfo_share_viewbuttom, "field 'dialogVideoinfoShareViewbuttom'");
    // The field ic_videoinfo_buttom_app is bound to the id ic_videoinfo_buttom_app_name; the
    // dialog only changes its layout params, so a plain View is enough.
    target.ic_videoinfo_buttom_app = Utils.findRequiredView(source, R.id.ic_videoinfo_buttom_app_name, "field 'ic_videoinfo_buttom_app'");
    target.ic_videoinfo_buttom_app_img = Utils.findRequiredView(source, R.id.ic_videoinfo_buttom_app_img, "field 'ic_videoinfo_buttom_app_img'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoShareDialog target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the dialog no longer holds its views.
    target.dialog_videoinfo_buttom_layout = null;
    target.dialogVideoinfoShareViewtop = null;
    target.icVideoinfoImg = null;
    target.icVideoinfoVideoName = null;
    target.icVideoinfoVideoTag = null;
    target.icVideoinfoVideoActor = null;
    target.icVideoinfoTop = null;
    target.icVideoinfoVideoIntro = null;
    target.icVideoinfoAppErweima = null;
    target.icVideoinfoButtom = null;
    target.icVideoinfoShare = null;
    target.icVideoinfoAppSave = null;
    target.icVideoinfoAppShare = null;
    target.dialogVideoinfoShareViewbuttom = null;
    target.ic_videoinfo_buttom_app = null;
    target.ic_videoinfo_buttom_app_img = null;

    // Detaching the listeners stops clicks from reaching the dialog after unbinding; each saved
    // view is then released.
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    shareAppClickView.setOnClickListener(null);
    shareAppClickView = null;
  }
}
