/*
 * Task that empties the registry's session map and then sets it to null, so later lookups by the
 * session tasks find nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearSessionsTask extends SafeRunnable {

    private SessionRegistry registry;

    ClearSessionsTask(SessionRegistry sessionRegistry) {
        this.registry = sessionRegistry;
    }

    @Override
    public final void doWork() {
        this.registry.sessions.clear();
        this.registry.sessions = null;
    }
}
