package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityCallbacks2 {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
