/*
 * Hands one finished JSON object from a batch task to that task's listener when this runnable's
 * work runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BatchEventCallback extends SafeRunnable {

    private JSONObject jsonObject;
    private BatchEventTask task;

    BatchEventCallback(BatchEventTask eventTask, JSONObject obj) {
        super();
        task = eventTask;
        jsonObject = obj;
    }

    @Override
    public final void doWork() {
        task.mCallback.onEventGenerated(jsonObject);
    }
}
