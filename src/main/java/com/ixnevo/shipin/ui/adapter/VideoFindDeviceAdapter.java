/*
 * Lists the devices found for screen casting, one row per ClingDevice. Each row shows the device's
 * friendly name, an icon picked from that name, and a mark on the device that DeviceManager
 * reports as current. A tap on a row is sent to the listener set with setOnDeviceChangeListener,
 * together with the row position and the device. Rows are inflated from item_video_find_device in
 * onCreateHolder.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.castScreen.entity.ClingDevice;
import com.ixnevo.shipin.castScreen.manager.DeviceManager;

import java.util.List;

public class VideoFindDeviceAdapter extends BaseRecAdapter<ClingDevice,VideoFindDeviceAdapter.HolderView>{
    /**
     * Optional listener that is checked for null on each tap, so without one, taps do nothing.
     */
    private OnDeviceChangeListener onDeviceChangeListener;
    public VideoFindDeviceAdapter(Activity activity, List<ClingDevice> clingDeviceList) {
        super( clingDeviceList,activity);
    }
    public void setOnDeviceChangeListener(OnDeviceChangeListener onDeviceChangeListener) {
        this.onDeviceChangeListener = onDeviceChangeListener;
    }

    @Override
    public HolderView onCreateHolder() {
        return new HolderView(getViewByRes(R.layout.item_video_find_device));
    }

    @Override
    public void onHolder(HolderView holder, ClingDevice bean, int position) {
        // A null bean, or a bean without a device, skips all row setup: no name, icon, mark or tap
        // handler is set.
        if (bean!=null){
            if (bean.getDevice()!=null){
                holder.deviceName.setText(bean.getDevice().getDetails().getFriendlyName());
                // Names starting with either of the two fixed prefixes get the box icon. Every
                // other name, including an empty one, gets the TV icon.
                if (bean.getDevice().getDetails().getFriendlyName().startsWith("盒子")||bean.getDevice().getDetails().getFriendlyName().startsWith("精灵")){
                    holder.deviceMark.setImageResource(R.mipmap.icon_box_device);
                }else {
                    holder.deviceMark.setImageResource(R.mipmap.icon_tv_device);
                }
                // This compares references, so only the very ClingDevice object DeviceManager
                // holds as current shows the connected mark.
                if (bean== DeviceManager.getInstance().getCurrClingDevice()){
                    holder.connectionStatus.setVisibility(View.VISIBLE);
                }else {
                    holder.connectionStatus.setVisibility(View.GONE);
                }
                // A new listener is set on each bind and keeps the position and bean from that
                // bind.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onDeviceChangeListener!=null){
                            onDeviceChangeListener.onCheckDevice(position,bean);
                        }
                    }
                });
            }
        }
    }
    public class HolderView extends BaseRecViewHolder {
        @BindView(R.id.item_video_find_device_layout)
        RelativeLayout view;
        @BindView(R.id.item_video_find_device_info_layout)
        LinearLayout deviceLayout;
        @BindView(R.id.item_video_find_device_mark)
        ImageView deviceMark;
        @BindView(R.id.item_video_find_device_name)
        TextView deviceName;
        @BindView(R.id.item_video_find_device_connection_status)
        ImageView connectionStatus;
        public HolderView(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from the row view once the base holder
            // is built.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Callback for a device tap that receives the bound position and the tapped device.
     */
    public interface OnDeviceChangeListener {
        void onCheckDevice(int position, ClingDevice device);
    }
}
