/*
 * Plain static working fields with no synchronization of their own. A decoder must hold lock for
 * its whole run, or another decoder can overwrite its position and its row and column values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the grid-style string decoders.
 */
public final class GridState {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int third;
    public static int position;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
