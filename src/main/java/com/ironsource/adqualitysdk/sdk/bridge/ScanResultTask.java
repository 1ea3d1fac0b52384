/*
 * Main-thread step that passes the carried view list, together with the owning task's scanner, to
 * ViewScanner.notifyListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Posted to the main thread by ViewScanTask; carries that task's copied view list.
 */
final class ScanResultTask extends SafeRunnable {

    private ViewScanTask owner;
    private List views;

    ScanResultTask(ViewScanTask owner, List views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public final void doWork() {
        ViewScanner.notifyListener(this.owner.scanner, this.views);
    }
}
