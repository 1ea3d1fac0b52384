package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ActivityTracker3Task extends SafeRunnable {

    final ActivityTracker3 tracker;
    private Activity activity;
    private View view;

    ActivityTracker3Task(ActivityTracker3 tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void doWork() {
        // Cleared first so views from an earlier run do not carry over into this one.
        ActivityTracker3.access$29500(this.tracker).clear();
        ActivityTracker3.access$29400(this.activity, this.view, ActivityTracker3.access$29100(this.tracker), ActivityTracker3.ScanConfig.access$30100(ActivityTracker3.access$29300(this.tracker)), ActivityTracker3.ScanConfig.access$30200(ActivityTracker3.access$29300(this.tracker)), ActivityTracker3.ScanConfig.access$30300(ActivityTracker3.access$29300(this.tracker)), ActivityTracker3.access$29500(this.tracker));
        // The root view is tested separately with its own filter and, if it matches, is added
        // after the views gathered by access$29400.
        boolean matches = ViewUtils.matchesFilter(this.view, ActivityTracker3.access$29100(this.tracker), null, ActivityTracker3.ScanConfig.access$30200(ActivityTracker3.access$29300(this.tracker)), ActivityTracker3.ScanConfig.access$30300(ActivityTracker3.access$29300(this.tracker)));
        if (matches) {
            ActivityTracker3.access$29500(this.tracker).add(this.view);
        }

        // A copy is handed on, so a later run clearing the shared list does not change the views a
        // posted task will use.
        List<View> views = new ArrayList(ActivityTracker3.access$29500(this.tracker));
        // This flag chooses between posting the step to the main thread and running it on the
        // current thread.
        if (ActivityTracker3.ScanConfig.access$29900(ActivityTracker3.access$29300(this.tracker))) {
            ThreadHelper.postToMain(new ActivityTracker3SubTask(this, views));
        } else {
            ActivityTracker3.access$29600(this.tracker, views);
        }
    }
}
