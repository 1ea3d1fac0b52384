/*
 * Builds one event: doWork asks AsyncEventReporter for the device JSON, then adds the type and any
 * extras. It then posts EventTaskCallback to the main thread, so the listener receives the
 * finished object there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventTask extends SafeRunnable {

    private String type;
    private JSONObject payload;
    private JSONObject extras;
    private boolean detailed;
    final AsyncEventReporter.EventGeneratedListener mCallback;
    private AsyncEventReporter parent;

    EventTask(AsyncEventReporter reporter, String eventType, JSONObject eventPayload, JSONObject eventExtras,
              boolean detailedData, AsyncEventReporter.EventGeneratedListener callback) {
        super();
        parent = reporter;
        type = eventType;
        payload = eventPayload;
        extras = eventExtras;
        detailed = detailedData;
        mCallback = callback;
    }

    @Override
    public final void doWork() throws Exception {
        // detailed is passed as both the second and the fourth flag, and the third flag is always
        // true.
        JSONObject eventJson = parent.buildDeviceJson(payload, detailed, true, detailed);
        eventJson.put(JsonKeys.typeKey, type);
        // With null extras the key is left out entirely instead of being written as null.
        if (extras != null) {
            eventJson.put(JsonKeys.extrasKey, extras);
        }
        // Delivery happens on the main thread, not on the thread that built the JSON.
        ThreadHelper.runOnMain(new EventTaskCallback(this, eventJson));
    }
}
