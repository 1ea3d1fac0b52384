package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ReloadEventListener implements AsyncEventReporter.EventGeneratedListener {
    final EventController owner;

    ReloadEventListener(EventController controller) {
        this.owner = controller;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventController.access$30100(this.owner).recordEvent(jSONObject);
        EventController.access$30500(this.owner, jSONObject, new ReloadTask(this));
    }
}
