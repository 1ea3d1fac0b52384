/*
 * Turns each JSON array element into an interned string via optString, so non-string entries still
 * yield strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class KeyArrayExtractor implements JsonUtils.ArrayItemExtractor {
    KeyArrayExtractor() {
    }

    @Override
    public final Object extract(JSONArray obj, int i) {
        return StringCache.intern(obj.optString(i));
    }
}
