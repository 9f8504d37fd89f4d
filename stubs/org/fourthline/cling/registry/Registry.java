// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the devices found so far, and the listeners
// told of each change.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {

    private final List<RemoteDevice> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void addDevice(RemoteDevice device) {
        if (devices.contains(device)) return;
        devices.add(device);
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        if (!devices.remove(device)) return false;
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }
}
