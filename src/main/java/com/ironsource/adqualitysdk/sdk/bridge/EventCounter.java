/*
 * A thread-safe counter that check reads and resets in a single step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Counts the events sent since the last check; the count is the state handed to the callback.
final class EventCounter {
    private int recorded;

    interface CheckCallback {
        void onCheck(int state);
    }

    /**
     * Only the count grows; the event itself is not stored.
     */
    final synchronized void recordEvent(JSONObject event) {
        recorded++;
    }

    final void check(CheckCallback callback) {
        int state;
        // The read and the reset happen under one lock, so no recorded event is counted twice or
        // lost between them, and the callback runs after the lock is released.
        synchronized (this) {
            state = recorded;
            recorded = 0;
        }
        callback.onCheck(state);
    }
}
