package com.ixnevo.shipin.castScreen.listener;

/**
 * Told when the user picks a cast device; the pick is already stored on DeviceManager.
 */
public interface OnCheckDeviceListener {
    void onCheck();
}
