package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityTracker2 {

    ActivityCallbacks2 listener;
    boolean pendingResume = false;
    private ActivityCallbacks callbacks;
    private Handler handler;


    public ActivityTracker2(ActivityCallbacks2 listener) {
        super();

        ActivityCallbacks callbacks;
        final ActivityTracker2 tracker = this;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());

        callbacks = new ActivityCallbackAdapter() {

            @Override
            public final void onActivityCreated(Activity act, Bundle savedInstanceState) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity act) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity act) {
                if (tracker.pendingResume) {
                    tracker.pendingResume = false;
                    ActivityCallbacks2 l = tracker.listener;
                    if (l != null) {
                        l.onActivityStarted(act);
                    }
                }
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity act) {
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
        handler.removeCallbacksAndMessages(null);
        if (callbacks != null) {
            ActivityTracker.getInstance().unregister(callbacks);
            callbacks = null;
        }
    }

    static final class StopReportTask extends SafeRunnable {

        private ActivityTracker2 tracker;
        private Activity activity;


        StopReportTask(ActivityTracker2 tracker, Activity activity) {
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
}
