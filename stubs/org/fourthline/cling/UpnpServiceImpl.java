// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the UPnP stack of the app, a registry and a
// control point.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

public class UpnpServiceImpl {

    protected final ControlPoint controlPoint;

    public UpnpServiceImpl(RegistryListener... registryListeners) {
        Registry registry = new Registry();
        for (RegistryListener listener : registryListeners) {
            registry.addListener(listener);
        }
        controlPoint = new ControlPoint(registry);
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }
}
