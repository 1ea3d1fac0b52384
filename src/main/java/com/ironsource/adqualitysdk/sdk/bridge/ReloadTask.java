package com.ironsource.adqualitysdk.sdk.bridge;

final class ReloadTask extends SafeRunnable {
    private ReloadEventListener parent;

    ReloadTask(ReloadEventListener reloadEventListener) {
        this.parent = reloadEventListener;
    }

    @Override
    public final void doWork() {
        this.parent.owner.onEventSent();
    }
}
