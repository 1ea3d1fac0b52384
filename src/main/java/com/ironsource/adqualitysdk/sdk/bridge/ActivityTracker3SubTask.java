package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Posted to the main thread by ActivityTracker3Task; carries that task's copied view list.
 */
final class ActivityTracker3SubTask extends SafeRunnable {

    private ActivityTracker3Task owner;
    private List views;

    ActivityTracker3SubTask(ActivityTracker3Task owner, List views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public final void doWork() {
        ActivityTracker3.access$29600(this.owner.tracker, this.views);
    }
}
