/*
 * Construction stores the application context in EnvironmentInfo's static field; a null context
 * leaves the field unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

// Keeps the application context for the device data that is read without one.
final class ContextInitializer {

    ContextInitializer(Context context) {
        if (context != null) {
            EnvironmentInfo.appContext = context.getApplicationContext();
        }
    }
}
