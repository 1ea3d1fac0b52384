package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionDataTask extends SafeRunnable {

    private SessionRegistry sessionAware;

    private String sessionId;

    private MessageDispatcher data;

    private boolean force;

    SessionDataTask(SessionRegistry sessionRegistry, String str, MessageDispatcher messageDispatcher, boolean z) {
        this.sessionAware = sessionRegistry;
        this.sessionId = str;
        this.data = messageDispatcher;
        this.force = z;
    }

    @Override
    public final void doWork() {
        Session sessionForId = this.sessionAware.sessions != null ? (Session) this.sessionAware.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setData(this.data);
        }
    }
}
