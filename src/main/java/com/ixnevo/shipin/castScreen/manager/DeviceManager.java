package com.ixnevo.shipin.castScreen.manager;

import android.os.Handler;
import android.os.Looper;

import com.ixnevo.shipin.castScreen.callback.ControlCallback;
import com.ixnevo.shipin.castScreen.callback.RenderingControlCallback;
import com.ixnevo.shipin.castScreen.entity.ClingDevice;
import com.ixnevo.shipin.castScreen.entity.RenderingControlInfo;
import com.ixnevo.shipin.castScreen.event.DeviceEvent;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the cast devices on the network, keeps the one the user picked, sends it the video (URI
 * and play) and follows its volume and mute. Discovery starts with the first getInstance();
 * found and lost devices change the list on the main thread and post a DeviceEvent.
 * Control results come through ControlCallback on the caller's thread.
 */
public class DeviceManager {

    private static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    /** Error code when no device is picked or the device does not answer. */
    public static final int ERROR_NO_DEVICE = -1;

    private static DeviceManager deviceManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ClingDevice> clingDeviceList = new ArrayList<>();
    private final UpnpServiceImpl upnpService;
    private ClingDevice currClingDevice;
    private RenderingControlCallback renderingControlCallback;
    private RenderingControlInfo renderingControlInfo;

    public static synchronized DeviceManager getInstance() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager();
            deviceManager.searchDevices();
        }
        return deviceManager;
    }

    private DeviceManager() {
        upnpService = new UpnpServiceImpl(new DefaultRegistryListener() {
            @Override
            public void remoteDeviceAdded(Registry registry, final RemoteDevice device) {
                // Only renderers that take a media URI are listed.
                if (device.findService(AV_TRANSPORT) == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        clingDeviceList.add(new ClingDevice(device));
                        EventBus.getDefault().post(new DeviceEvent());
                    }
                });
            }

            @Override
            public void remoteDeviceRemoved(Registry registry, final RemoteDevice device) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ClingDevice clingDevice : clingDeviceList) {
                            if (clingDevice.getDevice() != device) continue;
                            clingDeviceList.remove(clingDevice);
                            if (clingDevice == currClingDevice) setCurrClingDevice(null);
                            EventBus.getDefault().post(new DeviceEvent());
                            return;
                        }
                    }
                });
            }
        });
    }

    /** Searches the network again; changes arrive as DeviceEvents. */
    public void searchDevices() {
        upnpService.getControlPoint().search();
    }

    public List<ClingDevice> getClingDeviceList() {
        return clingDeviceList;
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    /**
     * Picks the device to cast to (null for none) and follows its volume and mute through a
     * RenderingControl subscription.
     */
    public void setCurrClingDevice(ClingDevice clingDevice) {
        if (renderingControlCallback != null) {
            renderingControlCallback.end();
            renderingControlCallback = null;
        }
        currClingDevice = clingDevice;
        renderingControlInfo = null;
        if (clingDevice == null) return;
        Service service = clingDevice.getDevice().findService(RENDERING_CONTROL);
        if (service == null) return;
        renderingControlCallback = new RenderingControlCallback(service) {
            @Override
            protected void onRenderingControlInfo(RenderingControlInfo info) {
                renderingControlInfo = info;
            }
        };
        upnpService.getControlPoint().execute(renderingControlCallback);
    }

    /** Volume and mute of the picked device from its last event; null before the first one. */
    public RenderingControlInfo getRenderingControlInfo() {
        return renderingControlInfo;
    }

    /** Gives the picked device a new URI and starts playing it. */
    public void playNew(String url, final ControlCallback callback) {
        final Service service = findService(AV_TRANSPORT, callback);
        if (service == null) return;
        upnpService.getControlPoint().execute(new SetAVTransportURI(service, url) {
            @Override
            public void success(ActionInvocation invocation) {
                play(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                onError(callback, operation, defaultMsg);
            }
        });
    }

    public void play(final ControlCallback callback) {
        Service service = findService(AV_TRANSPORT, callback);
        if (service == null) return;
        upnpService.getControlPoint().execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                onSuccess(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                onError(callback, operation, defaultMsg);
            }
        });
    }

    // The service of the picked device, or null after telling the callback there is none.
    private Service findService(ServiceType type, ControlCallback callback) {
        Service service = currClingDevice != null ? currClingDevice.getDevice().findService(type) : null;
        if (service == null && callback != null) callback.onError(ERROR_NO_DEVICE, "No cast device");
        return service;
    }

    private static void onSuccess(ControlCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    private static void onError(ControlCallback callback, UpnpResponse operation, String defaultMsg) {
        if (callback != null) callback.onError(operation != null ? operation.getStatusCode() : ERROR_NO_DEVICE, defaultMsg);
    }
}
