/*
 * Wraps a KeyValueStore.DoneCallback so that its onDone call can be run as a SafeRunnable task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ItemFlushTask extends SafeRunnable {
    private KeyValueStore.DoneCallback item;

    ItemFlushTask(KeyValueStore.DoneCallback doneCallback) {
        this.item = doneCallback;
    }

    @Override
    public final void doWork() {
        this.item.onDone();
    }
}
