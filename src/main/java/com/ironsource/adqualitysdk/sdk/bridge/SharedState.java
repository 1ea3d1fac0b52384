package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int offset;
    public static int count;
    public static int length;
    public static char keyChar;
    public static int position;
    public static char currentChar;
    public static int index;
    public static final Object lock = new Object();
}
