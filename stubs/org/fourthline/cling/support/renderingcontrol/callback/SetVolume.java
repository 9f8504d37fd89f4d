// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the RenderingControl action that sets the
// Master volume (0-100).
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {

    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service, "SetVolume"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredVolume", newVolume);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
