package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionForwarder implements CompletionCallback {
    final CompletionCallback delegate;

    CompletionForwarder(CompletionCallback callback) {
        delegate = callback;
    }

    @Override
    public final void dispatchCompletion(final CompletionWrapper wrapper, final MediaPlayer player) {
        final CompletionForwarder self = this;
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                self.delegate.dispatchCompletion(wrapper, player);
            }
        });
    }
}
