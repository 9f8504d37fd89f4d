// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: this is
// that renderer, the one TV on the network ("客厅电视"). It keeps the URI it is given and its transport
// state, answers AVTransport actions, and tells RenderingControl subscribers its volume and mute in
// a LastChange event.
package org.fourthline.cling;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.lastchange.Event;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.InstanceID;
import org.fourthline.cling.support.model.Channel;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelMute;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelVolume;
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimulatedRenderer {

    public static final String FRIENDLY_NAME = "客厅电视";
    public static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    private static final String PRESET_NAME_LIST = "FactoryDefaults";

    private static final SimulatedRenderer INSTANCE = new SimulatedRenderer();
    private static boolean onNetwork = true;

    private final RemoteDevice device = new RemoteDevice(new DeviceDetails(FRIENDLY_NAME),
            new Service(AV_TRANSPORT), new Service(RENDERING_CONTROL));
    private final List<GENASubscription> subscriptions = new ArrayList<>();
    private String uri;
    private TransportState transportState = TransportState.NO_MEDIA_PRESENT;
    private int volume = 50;
    private boolean mute;

    public static SimulatedRenderer get() {
        return INSTANCE;
    }

    /**
     * Only tests call this: off the network, searches no longer find the renderer, its actions
     * get no answer and its subscriptions end as if it was removed.
     */
    public static void setOnNetwork(boolean on) {
        onNetwork = on;
        if (!on) {
            List<GENASubscription> ended;
            synchronized (INSTANCE) {
                ended = new ArrayList<>(INSTANCE.subscriptions);
                INSTANCE.subscriptions.clear();
            }
            for (GENASubscription subscription : ended) {
                subscription.end(CancelReason.DEVICE_WAS_REMOVED, null);
            }
        }
    }

    public static boolean isOnNetwork() {
        return onNetwork;
    }

    public RemoteDevice getDevice() {
        return device;
    }

    /** True when the service is one of this renderer's and the renderer can be reached. */
    public boolean owns(Service service) {
        return onNetwork && service != null && service.getDevice() == device;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized TransportState getTransportState() {
        return transportState;
    }

    public synchronized int getVolume() {
        return volume;
    }

    public synchronized boolean isMute() {
        return mute;
    }

    /** Runs one action on this renderer; returns null on success, else the UPnP error. */
    public synchronized String execute(ActionInvocation invocation) {
        String action = invocation.getActionName();
        ServiceType type = invocation.getService().getServiceType();
        if (AV_TRANSPORT.equals(type)) {
            switch (action) {
                case "SetAVTransportURI":
                    Object newUri = invocation.getInput("CurrentURI");
                    if (newUri == null || newUri.toString().length() == 0) return "402 Invalid Args";
                    uri = newUri.toString();
                    transportState = TransportState.STOPPED;
                    return null;
                case "Play":
                    if (uri == null) return "701 Transition not available";
                    transportState = TransportState.PLAYING;
                    return null;
            }
        }
        return "401 Invalid Action";
    }

    /** A new subscriber gets an initial event with the current values. */
    public synchronized void subscribe(GENASubscription subscription) {
        subscriptions.add(subscription);
        if (RENDERING_CONTROL.equals(subscription.getService().getServiceType())) {
            subscription.receive(Collections.singletonList(renderingControlLastChange()));
        }
    }

    public synchronized void unsubscribe(GENASubscription subscription) {
        subscriptions.remove(subscription);
    }

    // Every event carries the whole state (volume, mute and presets) of instance 0.
    private StateVariableValue renderingControlLastChange() {
        List<EventedValue> values = new ArrayList<>();
        values.add(new RenderingControlVariable.Volume(new ChannelVolume(Channel.Master, volume)));
        values.add(new RenderingControlVariable.Mute(new ChannelMute(Channel.Master, mute)));
        values.add(new RenderingControlVariable.PresetNameList(PRESET_NAME_LIST));
        List<InstanceID> instanceIDs = new ArrayList<>();
        instanceIDs.add(new InstanceID(0, values));
        String xml = new RenderingControlLastChangeParser().generate(new Event(instanceIDs));
        return new StateVariableValue("LastChange", xml);
    }
}
