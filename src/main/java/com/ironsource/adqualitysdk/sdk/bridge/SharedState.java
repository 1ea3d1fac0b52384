/*
 * Public static scratch fields plus one final lock object, with no synchronization of their own;
 * code that reads and writes the mutable fields as a group has to hold lock while it does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int key;
    public static int salt;
    public static int mask;
    public static int cursor;
    public static int pendingCount;
    public static char firstChar;
    public static char secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    public static int offset;
    public static int count;
    public static int length;
    public static char keyChar;
    public static int position;
    public static char currentChar;
    public static int index;
    /**
     * Because it is final, every user synchronizes on the same monitor.
     */
    public static final Object lock = new Object();
}
