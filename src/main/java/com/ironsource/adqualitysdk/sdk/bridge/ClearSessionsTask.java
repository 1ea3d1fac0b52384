package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearSessionsTask extends SafeRunnable {

    private SessionRegistry sessionAware;

    ClearSessionsTask(SessionRegistry sessionRegistry) {
        this.sessionAware = sessionRegistry;
    }

    @Override
    public final void doWork() {
        this.sessionAware.sessions.clear();
        this.sessionAware.sessions = null;
    }
}
