/*
 * Groups one lock object with two static int counters that any class in this package can read and
 * overwrite.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the positional string decoders.
 */
public final class DecodeState2 {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
}
