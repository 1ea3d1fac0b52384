/*
 * Static scratch fields common to every caller; synchronizing on lock keeps one decode's values
 * from mixing with another's.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the mixing string decoders.
 */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int index;
    public static int counter;
    public static int position;
    public static char current;
    public static char cipherChar;
    public static char x;
}
