/*
 * Runs one scan for a ViewScanner, reading and writing the scanner's state only through its static
 * accessors. It refills the scanner's foundViews list with matches under the view, or under the
 * activity's content view, and adds the root itself if it matches. It then delivers a copy either
 * by posting a ScanResultTask to the main thread or by notifying the listener at once. Every task
 * for one scanner clears and refills the same list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ViewScanTask extends SafeRunnable {

    final ViewScanner scanner;
    private Activity activity;
    private View view;

    ViewScanTask(ViewScanner scanner, Activity activity, View view) {
        this.scanner = scanner;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void doWork() {
        // Cleared first so views from an earlier run do not carry over into this one.
        ViewScanner.getFoundViews(this.scanner).clear();
        // packagePrefix reaches collectViews here, but the root's own filter below gets null in
        // its place, so the root is not checked against the prefix.
        ViewScanner.collectViews(this.activity, this.view, ViewScanner.getViewClass(this.scanner), ViewScanner.ScanConfig.getPackagePrefix(ViewScanner.getConfig(this.scanner)), ViewScanner.ScanConfig.getIds(ViewScanner.getConfig(this.scanner)), ViewScanner.ScanConfig.getExcludedClasses(ViewScanner.getConfig(this.scanner)), ViewScanner.getFoundViews(this.scanner));
        // The root view is tested separately with its own filter and, if it matches, is added
        // after the views gathered by collectViews.
        boolean matches = ViewUtils.matchesFilter(this.view, ViewScanner.getViewClass(this.scanner), null, ViewScanner.ScanConfig.getIds(ViewScanner.getConfig(this.scanner)), ViewScanner.ScanConfig.getExcludedClasses(ViewScanner.getConfig(this.scanner)));
        if (matches) {
            ViewScanner.getFoundViews(this.scanner).add(this.view);
        }

        // A copy is handed on, so a later run clearing the shared list does not change the views a
        // posted task will use.
        List<View> views = new ArrayList(ViewScanner.getFoundViews(this.scanner));
        // This flag chooses between posting the step to the main thread and running it on the
        // current thread.
        if (ViewScanner.ScanConfig.deliversOnMain(ViewScanner.getConfig(this.scanner))) {
            // ScanResultTask receives this task and the copied list, and is queued with
            // ThreadHelper.postToMain.
            ThreadHelper.postToMain(new ScanResultTask(this, views));
        } else {
            // In this branch the listener runs on the thread that ran this task.
            ViewScanner.notifyListener(this.scanner, views);
        }
    }
}
