// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: a GENA subscription to one service, holding the
// last value of each evented state variable.
package org.fourthline.cling.model.gena;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GENASubscription {

    protected final Service service;
    protected final int requestedDurationSeconds;
    protected final Map<String, StateVariableValue> currentValues = new LinkedHashMap<>();

    protected GENASubscription(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public Service getService() {
        return service;
    }

    public synchronized Map<String, StateVariableValue> getCurrentValues() {
        return currentValues;
    }

    /** An event from the device: stores the new values, then reports them. */
    public synchronized void receive(Collection<StateVariableValue> newValues) {
        for (StateVariableValue value : newValues) {
            currentValues.put(value.getName(), value);
        }
        eventReceived();
    }

    public void end(CancelReason reason, UpnpResponse response) {
        ended(reason, response);
    }

    public abstract void established();

    public abstract void eventReceived();

    public abstract void ended(CancelReason reason, UpnpResponse response);
}
