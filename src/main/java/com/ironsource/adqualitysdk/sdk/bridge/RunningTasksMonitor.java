/*
 * Implements the periodic task check with ActivityManager.getRunningTasks, asking for at most 10
 * tasks. It reports the top activity of each task whose base activity is in this app's package to
 * TaskMonitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class RunningTasksMonitor extends TaskMonitor {
    public RunningTasksMonitor(Context context, MonitorListener listener) {
        super(context, listener);
    }

    @Override
    public final void check() {
        List<ActivityManager.RunningTaskInfo> list = this.activityManager.getRunningTasks(10);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo)iterator.next();
            // Null entries and tasks without a base activity are skipped.
            if (taskInfo != null && taskInfo.baseActivity != null && this.matchesPackage(taskInfo.baseActivity.getPackageName())) {
                this.onComponentChecked(taskInfo.topActivity);
            }
        }

    }
}
