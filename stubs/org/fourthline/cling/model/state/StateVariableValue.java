// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the value of one evented state variable.
package org.fourthline.cling.model.state;

public class StateVariableValue {

    private final String name;
    private final Object value;

    public StateVariableValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value != null ? value.toString() : "";
    }
}
