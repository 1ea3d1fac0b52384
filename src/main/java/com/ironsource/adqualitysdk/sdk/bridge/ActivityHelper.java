/*
 * Keeps shared static state under the class lock: the application whose lifecycle feeds the
 * ActivityTracker singleton, and a weak reference to the activity at the front. ActivityTracker
 * receives no events until setActivity or setApplication has run. After that, each resume passes
 * through ActivityTracker's main-thread task into process, which keeps the current activity up to
 * date.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Holds the host application and its current activity, and hooks the application's activity
 * lifecycle up to {@link ActivityTracker}.
 */
public final class ActivityHelper {
    private static Application application;
    /**
     * The reference is weak so a finished activity can be collected; getCurrentActivity then
     * returns null, and it also returns null before any activity has been set.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ActivityHelper() {
    }

    /**
     * The activity must not be null, because getApplication is called on it.
     */
    public static synchronized void setActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        setApplication(activity.getApplication());
    }

    public static synchronized void setApplication(Application app) {
        // Returning early for the same instance keeps the tracker from being registered twice,
        // which would deliver every lifecycle event twice.
        if (application == app) {
            return;
        }
        // The old application is unregistered first, so only one application ever feeds the
        // singleton tracker.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }
        application = app;
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Records the activity that has come to the front.
     */
    public static synchronized void process(Activity activity) {
        // Unlike setActivity, this leaves the application and its lifecycle registration
        // untouched.
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Receives the SDK's own local broadcasts of ad system events and logs them.
     */
    public static void handleIntent(Intent intent) {
        Logger.debug(ActivityHelper.class.getSimpleName(), intent.getAction(),
                intent.getStringExtra(Constants.EXTRA_JSON));
    }
}
