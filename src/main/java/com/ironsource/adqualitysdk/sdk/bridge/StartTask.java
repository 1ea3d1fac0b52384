/*
 * Carries the start parameters and, when run, looks up the stored referrer by REFERRER_KEY. It
 * passes a TextCallback wrapping this task as the receiver of the lookup result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reads the stored referrer and hands it to {@link TextCallback}, which reports the start event.
 */
final class StartTask extends SafeRunnable {
    static final String REFERRER_KEY = "referrer";

    final Sdk sdk;
    final boolean hasLabel;
    final String label;
    final boolean shouldRefresh;

    StartTask(Sdk sdk, boolean hasLabel, String label, boolean shouldRefresh) {
        this.sdk = sdk;
        this.hasLabel = hasLabel;
        this.label = label;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public final void doWork() {
        // The callback gets this task itself, so the four fields set in the constructor stay
        // reachable from it.
        sdk.getKeyValueStore().fetchValue(REFERRER_KEY, new TextCallback(this));
    }
}
