/*
 * BroadcastReceiver that calls a script function for each broadcast it receives. The function gets
 * the receiver, the context and the intent, followed by the closure values. The immediate flag
 * chooses between calling the function inside onReceive and handing the work to
 * DeferredReceiveTask on the worker thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverForwarder extends BroadcastReceiver {
    private ListenerBridge owner;
    private boolean runImmediately;
    final ScriptFunction handler;
    final Environment callContext;
    final CallContext scope;
    /**
     * handler, callContext, scope and args are package-visible so DeferredReceiveTask can read
     * them on the worker thread.
     */
    final List args;

    ReceiverForwarder(ListenerBridge bridge, boolean immediate, ScriptFunction eventHandler, Environment context, CallContext adContext, List list) {
        owner = bridge;
        runImmediately = immediate;
        handler = eventHandler;
        callContext = context;
        scope = adContext;
        args = list;
    }

    @Override
    public final void onReceive(Context androidContext, Intent intent) {
        // When deferred, the argument list is built later by DeferredReceiveTask in the same
        // order, and onReceive returns right after queuing the task.
        if (!runImmediately) {
            ThreadHelper.runOnWorker(new DeferredReceiveTask(this, androidContext, intent));
        } else {
            handler.dispatch(callContext, scope, ListenerBridge.mergeArgs(args, new Object[]{this, androidContext, intent}));
        }
    }
}
