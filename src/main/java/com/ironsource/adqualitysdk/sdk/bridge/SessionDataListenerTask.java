package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionDataListenerTask extends SafeRunnable {

    private SessionRegistry sessionAware;

    private String sessionId;

    private Session.DataListener dataListener;

    SessionDataListenerTask(SessionRegistry sessionRegistry, String str, Session.DataListener dataListener2) {
        this.sessionAware = sessionRegistry;
        this.sessionId = str;
        this.dataListener = dataListener2;
    }

    @Override
    public final void doWork() {
        Session sessionForId = this.sessionAware.sessions != null ? (Session) this.sessionAware.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setDataListener(this.dataListener);
        }
    }
}
