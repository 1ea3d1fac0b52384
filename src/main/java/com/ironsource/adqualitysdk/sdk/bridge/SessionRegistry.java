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

    Map<String, Session> sessions = new HashMap<>();

    public SessionRegistry() {
        new Handler(Looper.getMainLooper());
    }

    final void addSession(String str) {
        this.sessions.put(str, new Session(str));
    }

    public final synchronized boolean isIdle() {
        Iterator it = new ArrayList(this.sessions.values()).iterator();
        while (it.hasNext()) {
            if (((Session) it.next()).isBusy()) {
                return false;
            }
        }
        return true;
    }

    final String getSessionLabel(String sessionId) {
        Session sessionForId = this.sessions != null ? (Session) this.sessions.get(sessionId) : null;
        if (sessionForId != null) {
            return sessionForId.getLabel();
        }
        return null;
    }
}
