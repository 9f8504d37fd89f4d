// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the transport state of a renderer.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED,
    PLAYING,
    PAUSED_PLAYBACK,
    NO_MEDIA_PRESENT
}
