/*
 * Binds the views of the profile header layout to the fields of a MineFragment.ViewHolder and
 * attaches click forwarding to four of them. The constructor looks up each id in the given source
 * view, casts the view where the field needs a subtype, and stores it on the target. For the four
 * clickable views it also keeps its own reference and installs a listener that calls the holder's
 * onClick. unbind reverses all of this once: it nulls every field, detaches the four listeners and
 * refuses a second call.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.MyListView;

public class MineFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null value is what marks the
   * bindings as cleared.
   */
  private MineFragment.ViewHolder target;

  /**
   * Separate references to the four clickable views, so unbind can still reach them to remove
   * listeners after the target's fields have been nulled.
   */
  private View mineLoginLinearLayoutView;

  private View mineGoTaskcenterLayoutView;

  private View fragmentSingLayoutView;

  private View fragmentRechargeLayoutView;

  @UiThread
  public MineFragment$ViewHolder_ViewBinding(final MineFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string is only used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it to the field.
    target.mine_login_LinearLayout = Utils.castView(view, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout'", LinearLayout.class);
    mineLoginLinearLayoutView = view;
    // Forwards the click with the clicked view, so the single onClick in the holder tells the four
    // views apart by id. ButterKnife's DebouncingOnClickListener filters repeat clicks on top of
    // the holder's own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mine_avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mine_avatar'", ImageView.class);
    target.mine_vip_status = Utils.findRequiredViewAsType(source, R.id.mine_user_vip_status_image, "field 'mine_vip_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_go_taskcenter_layout, "field 'mine_go_taskcenter_layout' and method 'onClick'");
    // Field type is plain View, so no cast is needed here.
    target.mine_go_taskcenter_layout = view;
    mineGoTaskcenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mine_go_taskcenter_title = Utils.findRequiredViewAsType(source, R.id.mine_go_taskcenter_title, "field 'mine_go_taskcenter_title'", TextView.class);
    target.mine_go_taskcenter_right = Utils.findRequiredViewAsType(source, R.id.mine_go_taskcenter_right, "field 'mine_go_taskcenter_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_sing_layout, "field 'fragment_sing_layout' and method 'onClick'");
    target.fragment_sing_layout = Utils.castView(view, R.id.fragment_sing_layout, "field 'fragment_sing_layout'", LinearLayout.class);
    fragmentSingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_sing_tv = Utils.findRequiredViewAsType(source, R.id.fragment_sing_tv, "field 'fragment_sing_tv'", TextView.class);
    target.item_head_tab_layout = Utils.findRequiredViewAsType(source, R.id.item_head_tab_layout, "field 'item_head_tab_layout'", GridView.class);
    target.mine_login_LinearLayout_layout = Utils.findRequiredView(source, R.id.mine_login_LinearLayout_layout, "field 'mine_login_LinearLayout_layout'");
    view = Utils.findRequiredView(source, R.id.fragment_recharge_layout, "field 'fragment_recharge_layout' and method 'onClick'");
    target.fragment_recharge_layout = Utils.castView(view, R.id.fragment_recharge_layout, "field 'fragment_recharge_layout'", LinearLayout.class);
    fragmentRechargeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mine_list = Utils.findRequiredViewAsType(source, R.id.mine_list, "field 'mine_list'", MyListView.class);
    target.fragment_main_head_heigth = Utils.findRequiredView(source, R.id.fragment_main_head_heigth, "field 'fragment_main_head_heigth'");
    // listFilteringNull keeps the ids in order: index 0 is the title view and index 1 the
    // description view, which is how MineFragment reads get(0) and get(1).
    target.mine_user_texts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.mine_user_title_tv, "field 'mine_user_texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mine_user_des_tv, "field 'mine_user_texts'", TextView.class));
    // Index 0 is the VIP title view and index 1 the VIP time view, matching the vip_info title and
    // desc order used by MineFragment.
    target.fragmentVipTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_vip_tv, "field 'fragmentVipTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_vip_time_tv, "field 'fragmentVipTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment.ViewHolder target = this.target;
    // A second call to unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated call takes the exception path above.
    this.target = null;

    target.mine_login_LinearLayout = null;
    target.mine_avatar = null;
    target.mine_vip_status = null;
    target.mine_go_taskcenter_layout = null;
    target.mine_go_taskcenter_title = null;
    target.mine_go_taskcenter_right = null;
    target.fragment_sing_layout = null;
    target.fragment_sing_tv = null;
    target.item_head_tab_layout = null;
    target.mine_login_LinearLayout_layout = null;
    target.fragment_recharge_layout = null;
    target.mine_list = null;
    target.fragment_main_head_heigth = null;
    target.mine_user_texts = null;
    target.fragmentVipTexts = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // detached holder.
    mineLoginLinearLayoutView.setOnClickListener(null);
    mineLoginLinearLayoutView = null;
    mineGoTaskcenterLayoutView.setOnClickListener(null);
    mineGoTaskcenterLayoutView = null;
    fragmentSingLayoutView.setOnClickListener(null);
    fragmentSingLayoutView = null;
    fragmentRechargeLayoutView.setOnClickListener(null);
    fragmentRechargeLayoutView = null;
  }
}
