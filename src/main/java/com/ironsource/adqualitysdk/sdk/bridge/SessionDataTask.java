/*
 * Main-thread task posted by SessionRegistry.setData that hands a MessageDispatcher to the session
 * with the given id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionDataTask extends SafeRunnable {

    private SessionRegistry registry;

    private String sessionId;

    private MessageDispatcher data;

    private boolean force;

    SessionDataTask(SessionRegistry sessionRegistry, String sessionId, MessageDispatcher messageDispatcher, boolean force) {
        this.registry = sessionRegistry;
        this.sessionId = sessionId;
        this.data = messageDispatcher;
        this.force = force;
    }

    @Override
    public final void doWork() {
        // A null map after a clear, or an id that was never added, leaves no session, and the data
        // is dropped without error.
        Session sessionForId = this.registry.sessions != null ? this.registry.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setData(this.data);
        }
    }
}
