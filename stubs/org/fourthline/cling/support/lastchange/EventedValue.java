// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: one evented variable of a LastChange
// event; its name is its class name.
package org.fourthline.cling.support.lastchange;

import java.util.AbstractMap;
import java.util.Map;

public abstract class EventedValue<V> {

    protected final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public EventedValue(Map.Entry<String, String>[] attributes) {
        this.value = valueOf(attributes);
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public V getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public Map.Entry<String, String>[] getAttributes() {
        return new Map.Entry[]{new AbstractMap.SimpleEntry<>("val", toString())};
    }

    /** Reads the value from the XML element's attributes. */
    protected abstract V valueOf(Map.Entry<String, String>[] attributes);

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
