// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the evented values of one instance in a
// LastChange event.
package org.fourthline.cling.support.lastchange;

import java.util.ArrayList;
import java.util.List;

public class InstanceID {

    protected final long id;
    protected final List<EventedValue> values;

    public InstanceID(long id) {
        this(id, new ArrayList<EventedValue>());
    }

    public InstanceID(long id, List<EventedValue> values) {
        this.id = id;
        this.values = values;
    }

    public long getId() {
        return id;
    }

    public List<EventedValue> getValues() {
        return values;
    }
}
