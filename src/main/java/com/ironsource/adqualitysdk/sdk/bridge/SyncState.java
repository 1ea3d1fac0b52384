/*
 * Holds mutable static counters and a final lock object, all shared process-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncState {
    public static int key;
    public static int index;

    public static int sequence = 0;
    public static int offset = 0;
    public static final Object lock = new Object();
}
