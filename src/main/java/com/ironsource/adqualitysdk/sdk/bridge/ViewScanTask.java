package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ViewScanTask extends SafeRunnable {

    final ViewScanner tracker;
    private Activity activity;
    private View view;

    ViewScanTask(ViewScanner tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void doWork() {
        // Cleared first so views from an earlier run do not carry over into this one.
        ViewScanner.access$29500(this.tracker).clear();
        ViewScanner.access$29400(this.activity, this.view, ViewScanner.access$29100(this.tracker), ViewScanner.ScanConfig.access$30100(ViewScanner.access$29300(this.tracker)), ViewScanner.ScanConfig.access$30200(ViewScanner.access$29300(this.tracker)), ViewScanner.ScanConfig.access$30300(ViewScanner.access$29300(this.tracker)), ViewScanner.access$29500(this.tracker));
        // The root view is tested separately with its own filter and, if it matches, is added
        // after the views gathered by access$29400.
        boolean matches = ViewUtils.matchesFilter(this.view, ViewScanner.access$29100(this.tracker), null, ViewScanner.ScanConfig.access$30200(ViewScanner.access$29300(this.tracker)), ViewScanner.ScanConfig.access$30300(ViewScanner.access$29300(this.tracker)));
        if (matches) {
            ViewScanner.access$29500(this.tracker).add(this.view);
        }

        // A copy is handed on, so a later run clearing the shared list does not change the views a
        // posted task will use.
        List<View> views = new ArrayList(ViewScanner.access$29500(this.tracker));
        // This flag chooses between posting the step to the main thread and running it on the
        // current thread.
        if (ViewScanner.ScanConfig.access$29900(ViewScanner.access$29300(this.tracker))) {
            ThreadHelper.postToMain(new ScanResultTask(this, views));
        } else {
            ViewScanner.access$29600(this.tracker, views);
        }
    }
}
