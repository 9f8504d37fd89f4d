// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: searches the network and runs action and
// subscription callbacks.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.SimulatedRenderer;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {

    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    /** The renderer answers the search when it is on the network; otherwise its entry expires. */
    public void search() {
        SimulatedRenderer renderer = SimulatedRenderer.get();
        if (SimulatedRenderer.isOnNetwork()) {
            registry.addDevice(renderer.getDevice());
        } else {
            registry.removeDevice(renderer.getDevice());
        }
    }

    public void execute(ActionCallback callback) {
        callback.run();
    }

    public void execute(SubscriptionCallback callback) {
        callback.run();
    }
}
