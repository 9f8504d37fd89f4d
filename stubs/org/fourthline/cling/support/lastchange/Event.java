// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: a parsed LastChange event.
package org.fourthline.cling.support.lastchange;

import java.util.ArrayList;
import java.util.List;

public class Event {

    protected final List<InstanceID> instanceIDs;

    public Event() {
        this(new ArrayList<InstanceID>());
    }

    public Event(List<InstanceID> instanceIDs) {
        this.instanceIDs = instanceIDs;
    }

    public List<InstanceID> getInstanceIDs() {
        return instanceIDs;
    }
}
