package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ReloadEventListener implements AsyncEventReporter.EventGeneratedListener {
    final EventController owner;

    ReloadEventListener(EventController controller) {
        this.owner = controller;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        this.owner.stateChecker.recordEvent(jSONObject);
        this.owner.sendThen(jSONObject, new ReloadTask(this));
    }
}
