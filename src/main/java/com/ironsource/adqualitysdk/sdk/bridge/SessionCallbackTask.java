package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionCallbackTask extends SafeRunnable {

    private SessionRegistry sessionAware;

    private String sessionId;

    private Session.SessionCallback callback;

    SessionCallbackTask(SessionRegistry sessionRegistry, String str, Session.SessionCallback sessionCallback) {
        this.sessionAware = sessionRegistry;
        this.sessionId = str;
        this.callback = sessionCallback;
    }

    @Override
    public final void doWork() {
        Session sessionForId = this.sessionAware.sessions != null ? (Session) this.sessionAware.sessions.get(this.sessionId) : null;
        if (sessionForId != null) {
            sessionForId.setCallback(this.callback);
        }
    }
}
