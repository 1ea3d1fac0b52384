package com.ironsource.adqualitysdk.sdk.bridge;

final class ItemFlushTask extends SafeRunnable {
    private CompletionNotifier.DoneCallback item;

    ItemFlushTask(CompletionNotifier.DoneCallback doneCallback) {
        this.item = doneCallback;
    }

    @Override
    public final void doWork() {
        this.item.onDone();
    }
}
