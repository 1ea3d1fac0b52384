/*
 * Main-thread half of EventTask: it carries the built JSON and, when run, hands it to the listener
 * stored in the originating task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventTaskCallback extends SafeRunnable {

    private JSONObject jsonObject;
    private EventTask task;

    EventTaskCallback(EventTask eventTask, JSONObject obj) {
        super();
        task = eventTask;
        jsonObject = obj;
    }

    @Override
    public final void doWork() {
        task.mCallback.onEventGenerated(jsonObject);
    }
}
