/*
 * For each generated event object, first records it in the controller's eventCounter and then
 * sends it through the controller. The send uses an EventUploadCallback built on this listener,
 * and the upload result reaches callback through that object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGenerationListener implements AsyncEventReporter.EventGeneratedListener {
    final EventController owner;
    /**
     * eventArray and events are kept for the upload callback's use; onEventGenerated itself never
     * reads them.
     */
    final JSONArray eventArray;
    final List<PendingEvent> events;
    final HttpCallback callback;

    EventGenerationListener(EventController controller, JSONArray eventArray, List<PendingEvent> list, HttpCallback callback) {
        this.owner = controller;
        this.eventArray = eventArray;
        this.events = list;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject eventObject) {
        this.owner.eventCounter.recordEvent(eventObject);
        this.owner.send(eventObject, new EventUploadCallback(this));
    }
}
