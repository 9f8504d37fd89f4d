// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: why a subscription ended.
package org.fourthline.cling.model.gena;

public enum CancelReason {
    RENEWAL_FAILED,
    DEVICE_WAS_REMOVED
}
