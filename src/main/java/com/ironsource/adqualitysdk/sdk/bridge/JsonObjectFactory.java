/*
 * Object value extractor for JsonUtils that wraps the nested object at key str in a new
 * AdSettings, passing null when the key is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonObjectFactory implements JsonUtils.ObjectValueExtractor {

    JsonObjectFactory() {
    }

    @Override
    public final Object extract(JSONObject jsonObject, String str) {
        return new AdSettings(jsonObject.optJSONObject(str));
    }
}
