/*
 * Receives the debounced reports from AppVisibilityTracker that the app has been left or come
 * back, each with the activity involved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface AppVisibilityListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
