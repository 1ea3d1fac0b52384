/*
 * Mutable static fields shared by every user, with lock as the object to synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the one-character string decoders.
 */
public final class CharState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char temp;
}
