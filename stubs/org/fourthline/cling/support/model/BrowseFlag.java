// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: what a ContentDirectory Browse returns.
package org.fourthline.cling.support.model;

public enum BrowseFlag {

    METADATA("BrowseMetadata"),
    DIRECT_CHILDREN("BrowseDirectChildren");

    private final String protocolString;

    BrowseFlag(String protocolString) {
        this.protocolString = protocolString;
    }

    @Override
    public String toString() {
        return protocolString;
    }
}
