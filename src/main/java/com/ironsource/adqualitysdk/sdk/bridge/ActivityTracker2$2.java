package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTracker2$2 extends SafeRunnable {

    private ActivityTracker2 tracker;
    private Activity activity;


    ActivityTracker2$2(ActivityTracker2 tracker, Activity activity) {
        super();
        this.tracker = tracker;
        this.activity = activity;

    }

    @Override
    public final void doWork() {
        tracker.pendingResume = true;
        if (tracker.listener != null) {
            tracker.listener.onActivityStopped(activity);
        }
    }
}
