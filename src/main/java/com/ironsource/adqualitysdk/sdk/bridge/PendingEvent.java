/*
 * Pairs an event object with a random UUID string made once at construction. The given JSONObject
 * itself is kept, so later changes to it show through getEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

import org.json.JSONObject;

final class PendingEvent {
    private final String id;
    private final JSONObject event;

    PendingEvent(JSONObject event) {
        this.id = UUID.randomUUID().toString();
        this.event = event;
    }

    public final String getId() {
        return id;
    }

    public final JSONObject getEvent() {
        return event;
    }
}
