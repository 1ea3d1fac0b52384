/*
 * When run through SafeRunnable's doWork, hands one JSON event to each listener in the stored
 * list, in list order. The constructor keeps the list reference rather than a copy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventDispatchTask extends SafeRunnable {
    private List<EventListener> handlers;
    private JSONObject event;

    EventDispatchTask(List<EventListener> list, JSONObject event) {
        this.handlers = list;
        this.event = event;
    }

    @Override
    public final void doWork() {
        for (EventListener receiver : this.handlers) {
            receiver.onEventReceived(this.event);
        }
    }
}
