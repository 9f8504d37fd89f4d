/*
 * Connects the views of one list row to the fields of a PublicVideoListAdapter.ViewHolder, and can
 * later release them. The constructor looks up each view by id under the source view and assigns
 * it straight to the holder's field. unbind sets every one of those fields back to null and can
 * run only once. The constructor must therefore run before any code reads the holder's views.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class PublicVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private PublicVideoListAdapter.ViewHolder target;

  @UiThread
  public PublicVideoListAdapter$ViewHolder_ViewBinding(PublicVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches below source by id and throws if the view is absent or of
    // another type. The quoted field name is only used in that error text, so renaming a holder
    // field means changing the matching string too.
    target.itemPublicvideolistadapterImg = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_img, "field 'itemPublicvideolistadapterImg'", ImageView.class);
    target.itemPublicvideolistadapterVip = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_vip, "field 'itemPublicvideolistadapterVip'", TextView.class);
    target.itemPublicvideolistadapterScore = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_score, "field 'itemPublicvideolistadapterScore'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.item__score, "field 'scoreTextView'", TextView.class);
    target.itemPublicvideolistadapterShadowLayout = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_ShadowLayout, "field 'itemPublicvideolistadapterShadowLayout'", FrameLayout.class);
    target.itemPublicvideolistadapterName = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_name, "field 'itemPublicvideolistadapterName'", TextView.class);
    target.item_publicvideolistadapter_layout = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_layout, "field 'item_publicvideolistadapter_layout'", LinearLayout.class);
    target.item_video_list_bottom = Utils.findRequiredViewAsType(source, R.id.item_video_list_bottom, "field 'item_video_list_bottom'", FrameLayout.class);
    target.itemPublicVideoListAdapterAuthor = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_author, "field 'itemPublicVideoListAdapterAuthor'", TextView.class);
    target.itemPublicVideoListAdapterActors = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_actors, "field 'itemPublicVideoListAdapterActors'", TextView.class);
    target.itemPublicVideoListAdapterArea = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_area, "field 'itemPublicVideoListAdapterArea'", TextView.class);
    target.item_publicvideolistadapter_rank = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_rank, "field 'item_publicvideolistadapter_rank'", TextView.class);
    // These two holder fields are declared as plain View, so findRequiredView is used with no cast
    // to a subtype.
    target.view_03 = Utils.findRequiredView(source, R.id.view_03, "field 'view_03'");
    target.item_publicvideolistadapter_video = Utils.findRequiredView(source, R.id.item_publicvideolistadapter_video, "field 'item_publicvideolistadapter_video'");
    target.item_publicvideolistadapter_watchnum = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_watchnum, "field 'item_publicvideolistadapter_watchnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // second unbind sees null and throws instead of clearing twice.
    PublicVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the holder stop referencing the row's views. Any holder field added
    // later needs a matching line here and in the constructor.
    target.itemPublicvideolistadapterImg = null;
    target.itemPublicvideolistadapterVip = null;
    target.itemPublicvideolistadapterScore = null;
    target.scoreTextView = null;
    target.itemPublicvideolistadapterShadowLayout = null;
    target.itemPublicvideolistadapterName = null;
    target.item_publicvideolistadapter_layout = null;
    target.item_video_list_bottom = null;
    target.itemPublicVideoListAdapterAuthor = null;
    target.itemPublicVideoListAdapterActors = null;
    target.itemPublicVideoListAdapterArea = null;
    target.item_publicvideolistadapter_rank = null;
    target.view_03 = null;
    target.item_publicvideolistadapter_video = null;
    target.item_publicvideolistadapter_watchnum = null;
  }
}
