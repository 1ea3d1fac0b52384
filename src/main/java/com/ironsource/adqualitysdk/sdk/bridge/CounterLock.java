/*
 * Holds one shared lock object and one mutable static integer counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterLock {
    public static final Object lock = new Object();
    public static int counter = 0;
}
