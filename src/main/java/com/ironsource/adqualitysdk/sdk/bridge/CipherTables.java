/*
 * One shared instance holds four tables of 256 ints each, which substituteWord reads by index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Substitution tables read by {@link BlockCipher#substituteWord(int)}; they hold no key material.
 */
public final class CipherTables {
    public static final CipherTables instance = new CipherTables();

    public final int[][] sBoxes = new int[4][256];
}
