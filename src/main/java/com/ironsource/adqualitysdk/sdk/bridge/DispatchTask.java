/*
 * Running this task only posts the wrapped BaseTask to the worker through ThreadHelper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends SafeRunnable {
    private BaseTask task;

    DispatchTask(BaseTask task) {
        this.task = task;
    }

    @Override
    public final void doWork() {
        ThreadHelper.postToWorker(this.task);
    }
}
