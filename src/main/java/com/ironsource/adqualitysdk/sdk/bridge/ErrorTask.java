/*
 * Defers one onError call: the constructor captures a callback, a JSON object and two arguments,
 * and doWork later passes them to the callback unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ErrorTask extends SafeRunnable {
    private EventCallback callback;
    private JSONObject object;
    private Object first;
    private Object second;

    ErrorTask(EventCallback callback, JSONObject object, Object first, Object second) {
        this.callback = callback;
        this.object = object;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void doWork() {
        this.callback.onError(this.object, this.first, this.second);
    }
}
