/*
 * Frame callback that calls a script function with itself placed in front of its stored argument
 * list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PendingCallback implements Executable {
    private List items;
    private ScriptFunction eventHandler;
    private Environment callContext;
    private CallContext scope;

    PendingCallback(List list, ScriptFunction handler, Environment context, CallContext adContext) {
        items = list;
        eventHandler = handler;
        callContext = context;
        scope = adContext;
    }

    @Override
    public final void execute() {
        // This is inserted at index 0 only for the duration of the call and removed after it, so
        // the same list is reused on every frame without growing.
        items.add(0, this);
        eventHandler.dispatch(callContext, scope, items);
        items.remove(0);
    }
}
