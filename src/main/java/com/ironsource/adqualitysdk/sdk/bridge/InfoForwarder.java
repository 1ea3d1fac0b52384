/*
 * Relays MediaPlayer info events to a delegate InfoCallback by scheduling the call through
 * ThreadHelper.runOnWorker in a SafeRunnable, instead of calling the delegate directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.bridge.InfoWrapper.InfoCallback;

final class InfoForwarder implements InfoCallback {
    final InfoCallback delegate;

    InfoForwarder(InfoCallback callback) {
        delegate = callback;
    }

    @Override
    public final boolean dispatchInfo(final InfoWrapper wrapper, final MediaPlayer player, final int what, final int extra) {
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                delegate.dispatchInfo(wrapper, player, what, extra);
            }
        });
        // False is returned at once, before the delegate has run, so the caller never sees
        // whatever the delegate returns.
        return false;
    }
}
