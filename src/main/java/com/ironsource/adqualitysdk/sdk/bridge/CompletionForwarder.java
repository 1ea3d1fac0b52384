/*
 * Moves each MediaPlayer completion event to the worker thread, where the wrapped callback
 * receives the same wrapper and player. The calling thread only queues the task and never waits
 * for the delegate to finish.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.bridge.CompletionWrapper.CompletionCallback;

final class CompletionForwarder implements CompletionCallback {
    final CompletionCallback delegate;

    CompletionForwarder(CompletionCallback callback) {
        delegate = callback;
    }

    @Override
    public final void dispatchCompletion(final CompletionWrapper wrapper, final MediaPlayer player) {
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.dispatchCompletion(wrapper, player);
            }
        });
    }
}
