/*
 * Main-thread task posted by SessionRegistry.setCallback that attaches a callback to the session
 * with the given id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionCallbackTask extends SafeRunnable {

    private SessionRegistry registry;

    private String sessionId;

    private Session.SessionCallback callback;

    SessionCallbackTask(SessionRegistry sessionRegistry, String sessionId, Session.SessionCallback sessionCallback) {
        this.registry = sessionRegistry;
        this.sessionId = sessionId;
        this.callback = sessionCallback;
    }

    @Override
    public final void doWork() {
        // The map is null once ClearSessionsTask has run, and an unknown id also yields null. In
        // either case the callback is dropped without error.
        Session sessionForId = this.registry.sessions != null ? this.registry.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setCallback(this.callback);
        }
    }
}
