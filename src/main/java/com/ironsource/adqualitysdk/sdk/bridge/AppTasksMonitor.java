/*
 * Implements the periodic task check with ActivityManager.getAppTasks: for each of the app's tasks
 * whose base activity belongs to this app's package, the task's top activity is passed to the
 * shared handling in TaskMonitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class AppTasksMonitor extends TaskMonitor {
    public AppTasksMonitor(Context context, MonitorListener listener) {
        super(context, listener);
    }

    @Override
    public final void check() {
        List<ActivityManager.AppTask> list = this.activityManager.getAppTasks();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            ActivityManager.AppTask task = (ActivityManager.AppTask)iterator.next();
            // getTaskInfo can return null, and those tasks are skipped, as are tasks without a
            // base activity.
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null && taskInfo.baseActivity != null && this.matchesPackage(taskInfo.baseActivity.getPackageName())) {
                this.onComponentChecked(taskInfo.topActivity);
            }
        }

    }
}
