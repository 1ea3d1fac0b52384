/*
 * Wraps a touch callback so each touch event is handed to the delegate on the worker thread. The
 * framework gets an answer immediately, without waiting for the delegate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.TouchWrapper.TouchCallback;

final class TouchForwarder implements TouchCallback {
    final TouchCallback delegate;

    TouchForwarder(TouchCallback callback) {
        delegate = callback;
    }

    @Override
    public final boolean dispatchTouch(final TouchWrapper wrapper, final View view, final MotionEvent event) {
        // Makes a copy of the event with MotionEvent.obtain so the worker thread does not depend
        // on the original event after this callback returns.
        final MotionEvent copy = MotionEvent.obtain(event);
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.dispatchTouch(wrapper, view, copy);
            }
        });
        // Always returns false, because the delegate's own result only arrives later on the worker
        // thread.
        return false;
    }
}
