// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: the AVTransport action that gives the renderer a media URI.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

    public SetAVTransportURI(Service service, String uri) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("CurrentURI", uri);
        getActionInvocation().setInput("CurrentURIMetaData", null);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
