// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: a device found on the network.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device {

    public RemoteDevice(DeviceDetails details, Service... services) {
        super(details, services);
    }
}
