/*
 * When run through SafeRunnable, calls onEventSent on the EventController that owns its
 * SendEventListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventSentTask extends SafeRunnable {
    private SendEventListener parent;

    EventSentTask(SendEventListener listener) {
        this.parent = listener;
    }

    @Override
    public final void doWork() {
        this.parent.owner.onEventSent();
    }
}
