/*
 * Lets a listener registered with ActivityTracker, such as the anonymous one in
 * AppVisibilityTracker, override only a few ActivityCallbacks methods, including the foreground
 * and background events that the tracker adds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty lifecycle callbacks; subclasses override only the events they need.
 */
public abstract class ActivityCallbackAdapter implements ActivityCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * ActivityTracker calls this right after onActivityStarted, and only when its count of started
     * activities goes from zero to one.
     */
    @Override
    public void onForeground(Activity activity) {
    }

    /**
     * ActivityTracker calls this right after onActivityStopped, and only when its count of started
     * activities drops back to zero.
     */
    @Override
    public void onBackground(Activity activity) {
    }
}
