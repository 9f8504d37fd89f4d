/*
 * Wires the five views of one cast-device row into a VideoFindDeviceAdapter.HolderView and later
 * clears them. The constructor looks up each view under the row root and stores it on the holder.
 * unbind nulls them and may run only once.
 */
package com.ixnevo.shipin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class VideoFindDeviceAdapter$HolderView_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the binding as cleared.
   */
  private VideoFindDeviceAdapter.HolderView target;

  @UiThread
  public VideoFindDeviceAdapter$HolderView_ViewBinding(VideoFindDeviceAdapter.HolderView target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // the row or the found view has the wrong type.
    target.view = Utils.findRequiredViewAsType(source, R.id.item_video_find_device_layout, "field 'view'", RelativeLayout.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.item_video_find_device_info_layout, "field 'deviceLayout'", LinearLayout.class);
    target.deviceMark = Utils.findRequiredViewAsType(source, R.id.item_video_find_device_mark, "field 'deviceMark'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.item_video_find_device_name, "field 'deviceName'", TextView.class);
    target.connectionStatus = Utils.findRequiredViewAsType(source, R.id.item_video_find_device_connection_status, "field 'connectionStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFindDeviceAdapter.HolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any repeated unbind.
    this.target = null;

    target.view = null;
    target.deviceLayout = null;
    target.deviceMark = null;
    target.deviceName = null;
    target.connectionStatus = null;
  }
}
