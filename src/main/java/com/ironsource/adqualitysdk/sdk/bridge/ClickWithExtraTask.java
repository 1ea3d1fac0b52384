/*
 * Defers one four-argument onClick call: the constructor captures a callback, a JSON object and
 * three arguments, and doWork later hands them to the callback in the same order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ClickWithExtraTask extends SafeRunnable {
    private EventCallback callback;
    private JSONObject object;
    private Object first;
    private Object second;
    private Object third;

    ClickWithExtraTask(EventCallback callback, JSONObject object, Object first, Object second, Object third) {
        this.callback = callback;
        this.object = object;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void doWork() {
        this.callback.onClick(this.object, this.first, this.second, this.third);
    }
}
