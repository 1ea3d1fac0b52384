/*
 * Holds shared static counters and a lock for cipher code, reverses int arrays in place, and mixes
 * 32-bit words through the four substitution tables of the shared CipherTables instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher {
    public static int left;
    public static int right;
    public static int first;
    public static int second;
    public static int third;
    public static int globalArrayLength;

    public static int count;
    public static int index;
    public static int length;
    public static final Object lock = new Object();

    /**
     * Swaps mirrored pairs toward the middle, so an odd-length array keeps its centre element.
     */
    public static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }
    }

    public static int substituteWord(int i) {
        CipherTables cipherTables = CipherTables.instance;
        // Each byte picks from one table; by precedence this is ((t0 + t1) ^ t2) + t3, with int
        // overflow wrapping.
        return (cipherTables.sBoxes[0][i >>> 24] + cipherTables.sBoxes[1][i >>> 16 & 0xff] ^ cipherTables.sBoxes[2][i >>> 8 & 0xff]) + cipherTables.sBoxes[3][i & 0xff];
    }
}
