package com.ixnevo.shipin.castScreen.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * One cast device found on the network, as listed in the device pickers.
 */
public class ClingDevice {

    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
