/*
 * Provides static length, position, index and count fields next to a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IndexState {
    public static int length;
    public static int position;

    public static final Object lock = new Object();
    public static int index = 0;
    public static int count = 0;
}
