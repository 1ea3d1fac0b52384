/*
 * Tracks one session by its id and whether a MessageDispatcher is attached; it holds a callback
 * and data listener alongside.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One ad session tracked by {@link SessionRegistry}: busy while a script module runs for it.
 */
public final class Session {
    private final String id;
    private SessionCallback callback;
    private DataListener dataListener;
    private MessageDispatcher data;

    public Session(String id) {
        this.id = id;
    }

    /**
     * Busy exactly when setData was last given a non-null dispatcher; setData(null) makes the
     * session idle again.
     */
    public final boolean isBusy() {
        return data != null;
    }

    public final String getLabel() {
        return id;
    }

    public final void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    public final void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public final void setData(MessageDispatcher data) {
        this.data = data;
    }

    public interface SessionCallback {
    }

    public interface DataListener {
    }
}
