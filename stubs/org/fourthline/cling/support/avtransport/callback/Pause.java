// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the AVTransport action that pauses playback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(new ActionInvocation(service, "Pause"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
