/*
 * Singleton that receives the platform activity lifecycle and forwards each event, in registration
 * order, to the registered ActivityCallbacks. It derives foreground and background from a count of
 * started activities. Before each dispatch it copies the callback list under its lock, so a
 * callback can register or unregister listeners during a call without disturbing the loop. On
 * resume it also hands the activity to ActivityHelper through the main thread before the callbacks
 * are told.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the application's activity lifecycle and fans it out to the registered
 * {@link ActivityCallbacks}, adding foreground/background when the first activity starts and the
 * last one stops.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;

    /**
     * The insertion order here is the dispatch order; register uses contains, so a callback equal
     * to one already present is ignored.
     */
    private final List<ActivityCallbacks> callbacks = new ArrayList<>();
    private final LifecycleDispatcher dispatcher = new LifecycleDispatcher();
    /**
     * Counts the activities between start and stop; it never goes below zero because
     * onActivityStopped clamps it.
     */
    private int startedCount;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public final synchronized void register(ActivityCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final synchronized void unregister(ActivityCallbacks callback) {
        callbacks.remove(callback);
    }

    public final Activity getCurrentActivity() {
        return ActivityHelper.getCurrentActivity();
    }

    /**
     * The copy is made under the lock, and the dispatch then runs without holding it.
     */
    private synchronized List<ActivityCallbacks> snapshot() {
        return new ArrayList<>(callbacks);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        boolean foreground;
        synchronized (this) {
            // The post-increment compares the old value, so only the step from 0 to 1 means
            // foreground; two starts in a row give true and then false.
            foreground = startedCount++ == 0;
        }
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityStarted(activity);
            // Each callback gets its onForeground right after its own onActivityStarted, not after
            // every callback has seen the start.
            if (foreground) {
                callback.onForeground(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The current activity is queued to the main thread before any callback hears of the
        // resume.
        dispatcher.onResumed(activity);
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean background;
        synchronized (this) {
            // The count is clamped at zero, so a stop that has no matching start can never make it
            // negative.
            startedCount = Math.max(0, startedCount - 1);
            // With one activity started, a stop brings the count to 0 and background is true; with
            // two started, the count becomes 1 and there is no background event.
            background = startedCount == 0;
        }
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityStopped(activity);
            if (background) {
                callback.onBackground(activity);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityDestroyed(activity);
        }
    }

    /**
     * Hands the activity that came to the front to {@link ActivityHelper} on the main thread.
     */
    static final class LifecycleDispatcher {
        final void onResumed(Activity activity) {
            ThreadHelper.runOnMain(new SetCurrentActivityTask(activity));
        }

        static final class SetCurrentActivityTask extends SafeRunnable {
            /**
             * The task holds a strong reference to the activity until it has run.
             */
            private Activity activity;


            SetCurrentActivityTask(Activity activity) {
                super();
                this.activity = activity;
            }


            @Override
            public final void doWork() throws Exception {
                // process replaces the weak reference held by ActivityHelper, so
                // getCurrentActivity on either class returns this activity from now on.
                ActivityHelper.process(activity);
            }
        }
    }
}
