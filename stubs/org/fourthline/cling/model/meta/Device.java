// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: a device on the network and its services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Device {

    private final DeviceDetails details;
    private final Service[] services;

    public Device(DeviceDetails details, Service... services) {
        this.details = details;
        this.services = services;
        for (Service service : services) {
            service.setDevice(this);
        }
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) return service;
        }
        return null;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + details.getFriendlyName();
    }
}
