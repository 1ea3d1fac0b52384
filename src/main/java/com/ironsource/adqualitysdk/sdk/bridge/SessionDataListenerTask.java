package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionDataListenerTask extends SafeRunnable {

    private SessionRegistry registry;

    private String sessionId;

    private Session.DataListener dataListener;

    SessionDataListenerTask(SessionRegistry sessionRegistry, String str, Session.DataListener dataListener2) {
        this.registry = sessionRegistry;
        this.sessionId = str;
        this.dataListener = dataListener2;
    }

    @Override
    public final void doWork() {
        Session sessionForId = this.registry.sessions != null ? this.registry.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setDataListener(this.dataListener);
        }
    }
}
