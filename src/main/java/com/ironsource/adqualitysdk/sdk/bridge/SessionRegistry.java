/*
 * Keeps sessions keyed by id. Callback, listener, data and clear requests are wrapped in tasks and
 * posted to a main-looper Handler, so they take effect later, on the main thread, in the order
 * they were posted. addSession and the read methods touch the map directly on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SessionRegistry {


    public interface CallbackListener extends EventCallback {
    }

    /**
     * Becomes null after a clear task runs; the read methods and the tasks check for that.
     */
    Map<String, Session> sessions = new HashMap<>();
    private final Handler handler;

    public SessionRegistry() {
        handler = new Handler(Looper.getMainLooper());
    }

    final void addSession(String sessionId) {
        this.sessions.put(sessionId, new Session(sessionId));
    }

    public final synchronized boolean isIdle() {
        // Iterates over a snapshot of the values rather than the live map. An empty map counts as
        // idle.
        Iterator<Session> it = new ArrayList<>(this.sessions.values()).iterator();
        while (it.hasNext()) {
            if (it.next().isBusy()) {
                return false;
            }
        }
        return true;
    }

    final String getSessionLabel(String sessionId) {
        // Returns null both after a clear and for an id that was never added.
        Session sessionForId = this.sessions != null ? this.sessions.get(sessionId) : null;
        if (sessionForId != null) {
            return sessionForId.getLabel();
        }
        return null;
    }

    final void setCallback(String sessionId, Session.SessionCallback callback) {
        handler.post(new SessionCallbackTask(this, sessionId, callback));
    }

    final void setDataListener(String sessionId, Session.DataListener dataListener) {
        handler.post(new SessionDataListenerTask(this, sessionId, dataListener));
    }

    final void setData(String sessionId, MessageDispatcher data, boolean force) {
        handler.post(new SessionDataTask(this, sessionId, data, force));
    }

    final void clear() {
        // Posted like the setters, so any updates posted earlier still run before the map is
        // emptied.
        handler.post(new ClearSessionsTask(this));
    }
}
