// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: sends one action to its device and reports
// the answer. Runs on the caller's thread.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.SimulatedRenderer;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    @Override
    public void run() {
        SimulatedRenderer renderer = SimulatedRenderer.get();
        if (!renderer.owns(actionInvocation.getService())) {
            failure(actionInvocation, null, "Connection error or no response received");
            return;
        }
        String error = renderer.execute(actionInvocation);
        if (error == null) {
            success(actionInvocation);
        } else {
            UpnpResponse response = new UpnpResponse(500, "Internal Server Error");
            failure(actionInvocation, response, "Error: " + error + " (HTTP response was: " + response + ")");
        }
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
