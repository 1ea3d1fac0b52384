package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LocalBroadcaster$3 extends Handler {
    private LocalBroadcaster owner;

    LocalBroadcaster$3(LocalBroadcaster localBroadcaster, Looper looper) {
        super(looper);
        this.owner = localBroadcaster;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            LocalBroadcaster.access$29000(this.owner);
        }
    }
}
