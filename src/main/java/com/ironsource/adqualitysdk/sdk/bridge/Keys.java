/*
 * Holds a static normalize helper that returns the given key unchanged, null included.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of script objects.
 */
public final class Keys {

    private Keys() {
    }

    public static String normalize(String key) {
        return key;
    }
}
