/*
 * Holds only static fields, so every user in the process shares one index, seed, length and lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the seeded xor string decoders.
 */
public final class XorDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int seed;
    public static int globalArrayLength;
}
