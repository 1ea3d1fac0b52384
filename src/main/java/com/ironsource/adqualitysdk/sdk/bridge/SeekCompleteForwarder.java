/*
 * Moves each seek-complete notification onto the worker thread. It hands the same wrapper and
 * player to the wrapped callback there instead of calling it on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.bridge.SeekCompleteWrapper.SeekCompleteCallback;

final class SeekCompleteForwarder implements SeekCompleteCallback {
    final SeekCompleteCallback delegate;

    SeekCompleteForwarder(SeekCompleteCallback callback) {
        delegate = callback;
    }

    @Override
    public final void dispatchSeekComplete(final SeekCompleteWrapper wrapper, final MediaPlayer player) {
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.dispatchSeekComplete(wrapper, player);
            }
        });
    }
}
