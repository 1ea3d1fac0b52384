/*
 * A listener that ListenerBridge puts on a view. It runs on every attach, because it never removes
 * itself, and its detach handler does nothing. The argument list is merged at attach time, and the
 * script function runs either on the attach thread or in a DeferredAttachTask on the worker
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

/**
 * One-handler sibling of AttachStateListener: runs the script handler when the view it is set on
 * is attached to a window, with (this, view) followed by the bound arguments.
 */
final class AttachBinding implements View.OnAttachStateChangeListener {
    private ListenerBridge owner;
    private List args;
    private boolean runImmediately;
    final ScriptFunction handler;
    final Environment context;
    final CallContext scope;

    AttachBinding(ListenerBridge bridge, List list, boolean immediate, ScriptFunction eventHandler, Environment environment, CallContext callContext) {
        owner = bridge;
        args = list;
        runImmediately = immediate;
        handler = eventHandler;
        context = environment;
        scope = callContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        List list = ListenerBridge.mergeArgs(args, new Object[]{this, view});
        // runImmediately selects the thread that delivers the attach event over ThreadHelper's
        // worker thread.
        if (runImmediately) {
            handler.dispatch(context, scope, list);
        } else {
            // The task receives the list already merged, so the arguments are fixed at attach
            // time.
            ThreadHelper.runOnWorker(new DeferredAttachTask(this, list));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
