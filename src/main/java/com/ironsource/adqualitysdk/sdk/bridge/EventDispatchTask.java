package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventDispatchTask extends SafeRunnable {
    private List handlers;
    private JSONObject event;

    EventDispatchTask(List list, JSONObject jSONObject) {
        this.handlers = list;
        this.event = jSONObject;
    }

    @Override
    public final void doWork() {
        for (EventListener receiver : (List<EventListener>) this.handlers) {
            receiver.onEventReceived(this.event);
        }
    }
}
