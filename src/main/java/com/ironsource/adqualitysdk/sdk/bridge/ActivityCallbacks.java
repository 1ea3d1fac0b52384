/*
 * Extends Android's activity lifecycle callbacks with two extra hooks, each receiving the
 * activity, for foreground and background transitions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {

     void onForeground(Activity act);
     void onBackground(Activity act);
}
