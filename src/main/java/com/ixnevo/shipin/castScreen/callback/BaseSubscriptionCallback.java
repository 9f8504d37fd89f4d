/*
 * A UPnP GENA subscription base class that turns LastChange events into a flat list of evented
 * values. On each event, it reads the LastChange variable and parses it with the parser the
 * subclass supplies. It then merges the values of every instance ID and hands them to
 * onEventedValues. The other lifecycle callbacks do nothing here.
 */
package com.ixnevo.shipin.castScreen.callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.InstanceID;
import org.fourthline.cling.support.lastchange.Event;
import org.fourthline.cling.support.lastchange.LastChangeParser;

public abstract class BaseSubscriptionCallback extends SubscriptionCallback {

    /**
     *默认订阅时间3小时
     */
    private static final int SUB_DURATION = 3 * 60 * 60;

    protected BaseSubscriptionCallback(Service service) {
        this(service, SUB_DURATION);
    }

    protected BaseSubscriptionCallback(Service service, int durationSeconds) {
        super(service, durationSeconds);
    }

    /**
     * Establishment, failure, missed events and the end of the subscription cause no action unless
     * a subclass overrides them.
     */
    @Override
    protected void established(GENASubscription subscription) {

    }

    @Override
    protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {

    }

    @Override
    protected void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {

    }

    @Override
    protected void eventReceived(GENASubscription subscription) {
        Map<String, StateVariableValue> values = subscription.getCurrentValues();
        // Events that carry no LastChange variable are dropped without calling onEventedValues.
        if (values == null || !values.containsKey("LastChange")) return;

        // A new parser is created for every event.
        LastChangeParser parser = createLastChangeParser();
        String xml = values.get("LastChange").toString();
        try {
            Event lastChange = parser.parse(xml);
            List<InstanceID> instanceIDList = lastChange.getInstanceIDs();
            List<EventedValue> result = new ArrayList<>();
            // Values from all instances are merged, so the instance each value came from is lost.
            for (InstanceID instanceID : instanceIDList) {
                result.addAll(instanceID.getValues());
            }
            onEventedValues(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void ended(GENASubscription subscription, CancelReason reason, UpnpResponse response) {

    }

    protected abstract LastChangeParser createLastChangeParser();

    protected abstract void onEventedValues(List<EventedValue> result);
}
