// Stand-in for the cling DLNA library (org.fourthline.cling) with one simulated renderer: subscribes to the events of one service.
// Runs on the caller's thread; the device's events arrive through eventReceived.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.SimulatedRenderer;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback implements Runnable {

    protected final Service service;
    protected final Integer requestedDurationSeconds;
    private GENASubscription subscription;

    protected SubscriptionCallback(Service service) {
        this(service, 1800);
    }

    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    @Override
    public void run() {
        GENASubscription sub = new GENASubscription(service, requestedDurationSeconds) {
            @Override
            public void established() {
                SubscriptionCallback.this.established(this);
            }

            @Override
            public void eventReceived() {
                SubscriptionCallback.this.eventReceived(this);
            }

            @Override
            public void ended(CancelReason reason, UpnpResponse response) {
                subscription = null;
                SubscriptionCallback.this.ended(this, reason, response);
            }
        };
        SimulatedRenderer renderer = SimulatedRenderer.get();
        if (!renderer.owns(service)) {
            failed(sub, null, null, "Subscription failed: no response received");
            return;
        }
        subscription = sub;
        sub.established();
        // The device answers a new subscription with an initial event of its current values.
        renderer.subscribe(sub);
    }

    /** Cancels the subscription; ended() is called with no reason. */
    public void end() {
        GENASubscription sub = subscription;
        if (sub == null) return;
        SimulatedRenderer.get().unsubscribe(sub);
        sub.end(null, null);
    }

    protected abstract void established(GENASubscription subscription);

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
