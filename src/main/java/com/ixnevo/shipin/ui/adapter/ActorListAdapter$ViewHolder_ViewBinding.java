/*
 * Binds an actor-section row's label, arrow image, More layout and AdaptionGridViewNoMargin grid
 * into ActorListAdapter.ViewHolder's fields by ID, and nulls them again in unbind. Each lookup is
 * required, so a missing ID throws IllegalStateException when the holder is created.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.AdaptionGridViewNoMargin;

public class ActorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActorListAdapter.ViewHolder target;

  @UiThread
  public ActorListAdapter$ViewHolder_ViewBinding(ActorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Bound as an untyped View, so the widget under R.id.View may be of any kind.
    target.View = Utils.findRequiredView(source, R.id.View, "field 'View'");
    target.itemActorListLable = Utils.findRequiredViewAsType(source, R.id.item_actor_list_lable, "field 'itemActorListLable'", TextView.class);
    target.listMineListRight = Utils.findRequiredViewAsType(source, R.id.list_mine_list_right, "field 'listMineListRight'", ImageView.class);
    target.itemActorListMore = Utils.findRequiredViewAsType(source, R.id.item_actor_list_more, "field 'itemActorListMore'", LinearLayout.class);
    // Checked against the custom grid type, so a view of another class under this ID fails the
    // cast.
    target.itemActorListAdaptionGridViewNoMargin = Utils.findRequiredViewAsType(source, R.id.item_actor_list_AdaptionGridViewNoMargin, "field 'itemActorListAdaptionGridViewNoMargin'", AdaptionGridViewNoMargin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorListAdapter.ViewHolder target = this.target;
    // unbind is single-use. The cleared target makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.View = null;
    target.itemActorListLable = null;
    target.listMineListRight = null;
    target.itemActorListMore = null;
    target.itemActorListAdaptionGridViewNoMargin = null;
  }
}
