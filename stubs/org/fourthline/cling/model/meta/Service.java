// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: one service of a device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Service {

    private final ServiceType serviceType;
    private Device device;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + serviceType;
    }
}
