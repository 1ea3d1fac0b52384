/*
 * Runs a ReceiverForwarder's handler on the worker thread for a single broadcast.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class DeferredReceiveTask extends SafeRunnable {
    private ReceiverForwarder receiver;
    private Context androidContext;
    private Intent intent;

    DeferredReceiveTask(ReceiverForwarder owner, Context context, Intent receivedIntent) {
        receiver = owner;
        androidContext = context;
        intent = receivedIntent;
    }

    @Override
    public final void doWork() {
        ReceiverForwarder o = receiver;
        // The receiver, context and intent come first and the receiver's closure arguments after
        // them. This is the same order that ListenerBridge.mergeArgs produces on the immediate
        // path. A null args list adds nothing.
        List items = new ArrayList<>(Arrays.asList(new Object[]{o, androidContext, intent}));
        if (o.args != null) {
            items.addAll(o.args);
        }
        o.handler.dispatch(o.callContext, o.scope, items);
    }
}
