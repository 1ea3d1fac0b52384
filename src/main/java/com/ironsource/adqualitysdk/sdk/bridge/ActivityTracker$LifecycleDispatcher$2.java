package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTracker$LifecycleDispatcher$2 extends SafeRunnable {
    private Activity activity;


    ActivityTracker$LifecycleDispatcher$2(Activity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void doWork() throws Exception {
        ActivityHelper.process(activity);
    }
}
