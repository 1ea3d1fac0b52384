/*
 * Holds one scan's fixed inputs, the view class, the ScanConfig and the listener, plus a
 * foundViews list that each scan refills. scan queues a ViewScanTask with
 * ThreadHelper.runOnWorker. That task reads these fields through the package-level static
 * accessors, calls collectViews and reports through notifyListener. ScanConfig only carries
 * values; the matching itself is done in ViewUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans an activity's views for one view type and hands the matches to a listener.
 * The scan runs on the worker thread (ViewScanTask); the result is delivered on the main
 * thread or on the worker, as the scan config says (ScanResultTask).
 */
public final class ViewScanner {

    private final Class<? extends View> viewClass;
    private final ScanConfig config;
    private final ScanListener listener;
    /**
     * Reused across scans and cleared at the start of each, so it holds only the latest scan's
     * matches; listeners receive copies, not this list.
     */
    private final List<View> foundViews = new ArrayList<>();

    public ViewScanner(Class<? extends View> viewClass, ScanConfig config, ScanListener listener) {
        this.viewClass = viewClass;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Scans the views under root; with no root, under the activity's content view.
     */
    public final void scan(Activity activity, View root) {
        // Returns at once; matches arrive later through the listener, never as a return value.
        ThreadHelper.runOnWorker(new ViewScanTask(this, activity, root));
    }

    static Class<? extends View> getViewClass(ViewScanner scanner) {
        return scanner.viewClass;
    }

    static ScanConfig getConfig(ViewScanner scanner) {
        return scanner.config;
    }

    // Collects the matching views under root (or the activity's content view) into found.
    static void collectViews(Activity activity, View root, Class<? extends View> viewClass, String packagePrefix,
                             List<Integer> ids, List<String> excludedClasses, List<View> found) {
        // root takes precedence over activity. With both null nothing is collected, and found
        // keeps whatever it already held.
        View start = root;
        if (start == null && activity != null) {
            start = ViewUtils.findContentView(activity);
        }
        if (start != null) {
            // The cast to Class<View> is unchecked and only changes the generic type. The false
            // and true flags are forwarded to ViewUtils.collectRecursive as given.
            ViewUtils.collectRecursive(start, (Class<View>) viewClass, packagePrefix, false, true, ids, excludedClasses, found);
        }
    }

    static List<View> getFoundViews(ViewScanner scanner) {
        return scanner.foundViews;
    }

    static void notifyListener(ViewScanner scanner, List<View> views) {
        // A null listener drops the result without error.
        if (scanner.listener != null) {
            scanner.listener.onViewsFound(views);
        }
    }

    public interface ScanListener {
        void onViewsFound(List<View> views);
    }

    /**
     * What a scan keeps: views whose class starts with packagePrefix (null: any), whose id is in
     * ids (null or empty: any) and whose class name is not in excludedClasses.
     */
    public static final class ScanConfig {
        /**
         * When true the result is posted to the main thread; when false it is delivered on the
         * thread that ran the scan.
         */
        private final boolean deliverOnMain;
        private final String packagePrefix;
        private final List<Integer> ids;
        private final List<String> excludedClasses;

        public ScanConfig(boolean deliverOnMain, String packagePrefix, List<Integer> ids, List<String> excludedClasses) {
            this.deliverOnMain = deliverOnMain;
            this.packagePrefix = packagePrefix;
            this.ids = ids;
            this.excludedClasses = excludedClasses;
        }

        static boolean deliversOnMain(ScanConfig config) {
            return config.deliverOnMain;
        }

        static String getPackagePrefix(ScanConfig config) {
            return config.packagePrefix;
        }

        static List<Integer> getIds(ScanConfig config) {
            return config.ids;
        }

        static List<String> getExcludedClasses(ScanConfig config) {
            return config.excludedClasses;
        }
    }
}
