/*
 * Moves each MediaPlayer prepared event to the worker thread, where the wrapped callback receives
 * the same wrapper and player. The calling thread only queues the task and does not wait for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.bridge.PreparedListenerWrapper.PreparedCallback;

final class PreparedForwarder implements PreparedCallback {
    final PreparedCallback delegate;

    PreparedForwarder(PreparedCallback callback) {
        delegate = callback;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer player) {
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.handlePrepared(wrapper, player);
            }
        });
    }
}
