/*
 * Worker-thread task for AttachStateListener. It runs the handler it was given, which may be
 * either the attach or the detach handler, with the listener's callContext and scope and the
 * argument list built at event time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredDetachTask extends SafeRunnable {
    private AttachStateListener listener;
    private ScriptFunction handler;
    private List items;

    DeferredDetachTask(AttachStateListener owner, ScriptFunction eventHandler, List list) {
        listener = owner;
        handler = eventHandler;
        items = list;
    }

    @Override
    public final void doWork() {
        handler.dispatch(listener.callContext, listener.scope, items);
    }
}
