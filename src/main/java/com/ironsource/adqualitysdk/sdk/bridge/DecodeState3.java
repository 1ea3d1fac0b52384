/*
 * Groups a shared lock with static decoding state: an index, a flag byte, current and previous
 * characters, and a length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int decodeIndex = 0;
    public static byte flag = 0;
    public static char currChar = 0;
    public static char prevChar = 0;
    public static int length = 0;
}
