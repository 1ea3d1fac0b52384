package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class SendEventListener implements AsyncEventReporter.EventGeneratedListener {
    final EventController owner;

    SendEventListener(EventController controller) {
        this.owner = controller;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        this.owner.eventCounter.recordEvent(jSONObject);
        this.owner.sendThen(jSONObject, new EventSentTask(this));
    }
}
