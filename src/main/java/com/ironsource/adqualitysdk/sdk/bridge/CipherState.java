/*
 * Mutable static scratch fields shared across all callers; the lock object lets one decoder hold
 * them for a whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the shifting string decoders.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int current;
    public static int key;
    public static int position;
    public static int rotation;
    public static int shift;
    public static char value;
}
