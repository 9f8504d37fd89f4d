/*
 * Shows a bottom-anchored, full-width dialog that lists cast devices and lets the user pick one.
 * onCreate copies the device list out of DeviceManager, builds the adapter and subscribes to
 * EventBus. onCreateView then attaches the adapter, sets the empty-state tip and installs the
 * selection listener. Each DeviceEvent refills the list from DeviceManager on the main thread.
 * Picking a device stores it in DeviceManager and then calls the optional OnCheckDeviceListener.
 */
package com.ixnevo.shipin.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.castScreen.entity.ClingDevice;
import com.ixnevo.shipin.castScreen.event.DeviceEvent;
import com.ixnevo.shipin.castScreen.listener.OnCheckDeviceListener;
import com.ixnevo.shipin.castScreen.manager.DeviceManager;
import com.ixnevo.shipin.eventbus.IntoTouping;
import com.ixnevo.shipin.ui.adapter.VideoFindDeviceAdapter;
import com.ixnevo.shipin.ui.view.LoadingView;
import com.ixnevo.shipin.utils.InternetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFindDeviceDialogFragment extends DialogFragment {
    /**
     * Optional callback that may stay null; selection still updates DeviceManager without it.
     */
    private OnCheckDeviceListener onCheckDevice;
    private VideoFindDeviceAdapter videoFindDeviceAdapter;
    @BindView(R.id.dialog_video_find_device_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_video_find_device_loading)
    LoadingView loadingView;
    @BindView(R.id.dialog_video_find_device_no_find)
    TextView noFindTips;
    /**
     * Handed to the adapter at creation and later refreshed in place with clear and addAll, never
     * reassigned, followed by notifyDataSetChanged.
     */
    private List<ClingDevice> clingDeviceList;

    private void initListener() {
        videoFindDeviceAdapter.setOnDeviceChangeListener(new VideoFindDeviceAdapter.OnDeviceChangeListener() {
            @Override
            public void onCheckDevice(int pos, ClingDevice clingDevice) {
                // The choice is stored before the callback runs, so onCheck sees it already
                // current in DeviceManager.
                DeviceManager.getInstance().setCurrClingDevice(clingDevice);
                if (onCheckDevice != null) {
                    onCheckDevice.onCheck();
                }
            }
        });
    }

    private void initView() {
        // Three cases: with wifi off the spinner is hidden and the tip shown; with wifi on and
        // devices found the tip is hidden; with wifi on and no devices the tip is shown and the
        // spinner left as laid out.
        if (!InternetUtils.isOpenWifi()) {
            loadingView.setVisibility(View.GONE);
            noFindTips.setVisibility(View.VISIBLE);
        } else if (!clingDeviceList.isEmpty()) {
            noFindTips.setVisibility(View.GONE);
        } else {
            noFindTips.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.dialog_video_find_device_cancel, R.id.dialog_video_find_device_no_find, R.id.dialog_video_find_device_to_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_video_find_device_cancel:
                dismiss();
                break;
            case R.id.dialog_video_find_device_no_find:
                break;
            case R.id.dialog_video_find_device_to_tips:
                // The tips event is posted before dismissing, so subscribers receive it while this
                // dialog is still registered.
                EventBus.getDefault().post(new IntoTouping());
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style; onStart finishes the placement by stretching the window and pinning it
        // to the bottom.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialogFragment);
        // Paired with unregister in onDestroy, matching the same lifecycle span.
        EventBus.getDefault().register(this);
        clingDeviceList = new ArrayList<>();
        // Starts from the devices the manager already knows, so earlier discoveries show without
        // waiting for an event.
        clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
        videoFindDeviceAdapter = new VideoFindDeviceAdapter(getActivity(), clingDeviceList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_find_device, container);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(videoFindDeviceAdapter);
        // Both helpers read bound views and the adapter, so they must follow bind here and
        // construction in onCreate.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        if (!clingDeviceList.isEmpty()) clingDeviceList.clear();
        // Rebuilt fully from the manager each time, so removed devices disappear and duplicates
        // are not added.
        clingDeviceList.addAll(DeviceManager.getInstance().getClingDeviceList());
        videoFindDeviceAdapter.notifyDataSetChanged();
        if (!clingDeviceList.isEmpty()) {
            noFindTips.setVisibility(View.GONE);
        } else {
            // With no devices the spinner is shown again alongside the tip, signalling the search
            // continues.
            loadingView.setVisibility(View.VISIBLE);
            noFindTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog window exists by onStart.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(attributes);
    }

    /**
     * Set this before the dialog is shown for a selection to be reported back.
     */
    public void setOnCheckDevice(OnCheckDeviceListener onCheckDevice) {
        this.onCheckDevice = onCheckDevice;
    }
}
