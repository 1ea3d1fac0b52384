/*
 * Static scratch fields, plus an Object for callers to synchronize on while they use them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int keyIncrement;
    public static int currentChar;
    public static int rightShift;

    public static int index;
    public static final Object lock = new Object();
}
