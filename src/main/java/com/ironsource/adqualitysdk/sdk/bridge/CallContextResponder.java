/*
 * Turns one reported hooked call into three runs of the module's handlers. The first runs
 * immediately on the calling thread, the second is a main-thread task for the async phase, and the
 * third goes through the main thread on to the worker for the deferred phase.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallContextResponder implements ResponseCallback {
    final CallContext callContext;

    CallContextResponder(CallContext callContext) {
        this.callContext = callContext;
    }

    @Override
    public final void onResponse(final String event, final List<Object> arguments) {
        CallContext.dispatch(this.callContext, event, true, false, arguments);
        this.callContext.postTask(new BaseTask() {
            @Override
            public final void doWork() {
                CallContext.dispatch(CallContextResponder.this.callContext, event, false, false, arguments);
            }
        }, false);
        this.callContext.postTask(new BaseTask() {
            @Override
            public final void doWork() {
                CallContext.dispatch(CallContextResponder.this.callContext, event, false, true, arguments);
            }
        }, true);
    }
}
