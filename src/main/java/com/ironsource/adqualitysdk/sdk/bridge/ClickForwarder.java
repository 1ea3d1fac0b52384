/*
 * Wraps a click callback so that each click is handed to the delegate on the worker thread through
 * ThreadHelper.runOnWorker. The click thread returns as soon as the task is queued, and the task
 * keeps the wrapper and view captured at click time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.ClickListenerWrapper.ClickCallback;

final class ClickForwarder implements ClickCallback {
    final ClickCallback delegate;

    ClickForwarder(ClickCallback callback) {
        delegate = callback;
    }

    @Override
    public final void handleClick(final ClickListenerWrapper wrapper, final View view) {
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.handleClick(wrapper, view);
            }
        });
    }
}
