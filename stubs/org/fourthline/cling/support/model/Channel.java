// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: an audio channel of a renderer.
package org.fourthline.cling.support.model;

public enum Channel {
    Master,
    LF,
    RF
}
