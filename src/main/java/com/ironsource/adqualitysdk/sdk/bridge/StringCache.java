/*
 * Keeps one canonical instance per string value in a static HashMap, so callers storing many equal
 * strings share one object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringCache {

    private static Map<String, String> cache = new HashMap<String, String>();

    public static String intern(final String value) {
        final String cachedValue = cache.get(value);
        if (cachedValue == null) {
            cache.put(value, value);
            return value;
        }
        return cachedValue;
    }
}
