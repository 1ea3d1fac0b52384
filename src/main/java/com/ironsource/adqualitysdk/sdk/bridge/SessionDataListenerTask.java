/*
 * Main-thread task posted by SessionRegistry.setDataListener that attaches a data listener to the
 * session with the given id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionDataListenerTask extends SafeRunnable {

    private SessionRegistry registry;

    private String sessionId;

    private Session.DataListener dataListener;

    SessionDataListenerTask(SessionRegistry sessionRegistry, String sessionId, Session.DataListener dataListener) {
        this.registry = sessionRegistry;
        this.sessionId = sessionId;
        this.dataListener = dataListener;
    }

    @Override
    public final void doWork() {
        // A cleared registry (null map) or an unknown id leaves no session, so the listener is
        // then discarded without error.
        Session sessionForId = this.registry.sessions != null ? this.registry.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setDataListener(this.dataListener);
        }
    }
}
