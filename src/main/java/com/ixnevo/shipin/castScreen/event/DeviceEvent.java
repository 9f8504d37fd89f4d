package com.ixnevo.shipin.castScreen.event;

/**
 * Posted on the EventBus when a cast device is found or lost; receivers read the new list from
 * DeviceManager.
 */
public class DeviceEvent {
}
