/*
 * Reads one JSONArray element as a string and passes it through StringCache.intern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonStringReader implements JsonUtils.ArrayItemExtractor {
    @Override
    public final Object extract(JSONArray array, int index) {
        // optString converts a non-string element to text and returns its default for an index out
        // of range.
        return StringCache.intern(array.optString(index));
    }
}
