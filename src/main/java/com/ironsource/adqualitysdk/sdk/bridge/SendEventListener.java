/*
 * On each generated event, it first records the event on the owning controller's eventCounter. It
 * then calls sendThen with the event and an EventSentTask built on this listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class SendEventListener implements AsyncEventReporter.EventGeneratedListener {
    final EventController owner;

    SendEventListener(EventController controller) {
        this.owner = controller;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        this.owner.eventCounter.recordEvent(event);
        this.owner.sendThen(event, new EventSentTask(this));
    }
}
