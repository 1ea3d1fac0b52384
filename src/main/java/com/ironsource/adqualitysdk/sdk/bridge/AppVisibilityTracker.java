/*
 * Turns activity pauses into app-visibility reports with a delay. A pause schedules a stop report
 * 500 ms later on the main looper, and any create, start, resume or destroy within that time
 * cancels it. The next resume reports a start only if a stop report has actually run, so quick
 * switches between the app's own activities produce no calls. The constructor registers with
 * ActivityTracker; release cancels any pending report and unregisters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class AppVisibilityTracker {

    AppVisibilityListener listener;
    /**
     * Set by the delayed stop task and cleared by the next resume, which then reports the start.
     */
    boolean pendingResume = false;
    private ActivityCallbacks callbacks;
    private Handler handler;


    public AppVisibilityTracker(AppVisibilityListener listener) {
        super();

        ActivityCallbacks callbacks;
        final AppVisibilityTracker tracker = this;
        this.listener = listener;
        // The handler is bound to the main looper, so stop reports run on the main thread whatever
        // thread built the tracker.
        handler = new Handler(Looper.getMainLooper());

        callbacks = new ActivityCallbackAdapter() {

            @Override
            public final void onActivityCreated(Activity act, Bundle savedInstanceState) {
                // removeCallbacksAndMessages(null) empties this handler's whole queue, which here
                // means any pending stop report.
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity act) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity act) {
                // Only a stop report that actually ran turns this resume into a start report; a
                // resume after a cancelled report stays silent.
                if (tracker.pendingResume) {
                    tracker.pendingResume = false;
                    AppVisibilityListener l = tracker.listener;
                    if (l != null) {
                        l.onActivityStarted(act);
                    }
                }
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity act) {
                // For example, a pause at 0 ms followed by the next activity's start at 200 ms
                // cancels the report; with no such event within 500 ms, the report runs.
                tracker.handler.postDelayed(new StopReportTask(tracker, act), 500L);
            }

            @Override
            public final void onActivityDestroyed(Activity act) {
                tracker.handler.removeCallbacksAndMessages(null);
            }
        };
        this.callbacks = callbacks;
        ActivityTracker.getInstance().register(this.callbacks);
    }

    public final void release() {
        // Also drops a stop report that is still waiting, so none arrives after release.
        handler.removeCallbacksAndMessages(null);
        if (callbacks != null) {
            ActivityTracker.getInstance().unregister(callbacks);
            callbacks = null;
        }
    }

    static final class StopReportTask extends SafeRunnable {

        private AppVisibilityTracker tracker;
        private Activity activity;


        StopReportTask(AppVisibilityTracker tracker, Activity activity) {
            super();
            this.tracker = tracker;
            this.activity = activity;

        }

        @Override
        public final void doWork() {
            // The flag is set before the listener call, so the next resume reports a start even if
            // the listener throws.
            tracker.pendingResume = true;
            if (tracker.listener != null) {
                tracker.listener.onActivityStopped(activity);
            }
        }
    }
}
