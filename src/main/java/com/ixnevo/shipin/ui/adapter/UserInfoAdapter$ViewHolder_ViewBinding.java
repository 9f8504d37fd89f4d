/*
 * Wires the seven views of one user info row into a UserInfoAdapter.ViewHolder and later clears
 * them. The constructor finds each view under the row root and stores it on the holder. unbind
 * nulls every field and may run only once per binding.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class UserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is reset to null by unbind, so a repeated unbind can be detected.
   */
  private UserInfoAdapter.ViewHolder target;

  @UiThread
  public UserInfoAdapter$ViewHolder_ViewBinding(UserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row or the view has a different type than the field expects.
    target.mUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'mUserInfoAvatar'", ImageView.class);
    target.mUserInfoDisplay = Utils.findRequiredViewAsType(source, R.id.user_info_display, "field 'mUserInfoDisplay'", TextView.class);
    target.mUserInfoAvatarContainer = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_container, "field 'mUserInfoAvatarContainer'", RelativeLayout.class);
    target.user_info_title = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'user_info_title'", TextView.class);
    target.jiaobiao = Utils.findRequiredViewAsType(source, R.id.jiaobiao, "field 'jiaobiao'", ImageView.class);
    // The top line and bottom views are bound as plain Views because the adapter only toggles
    // their visibility.
    target.mine_top_line = Utils.findRequiredView(source, R.id.mine_top_line, "field 'mine_top_line'");
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoAvatar = null;
    target.mUserInfoDisplay = null;
    target.mUserInfoAvatarContainer = null;
    target.user_info_title = null;
    target.jiaobiao = null;
    target.mine_top_line = null;
    target.bottom_view = null;
  }
}
