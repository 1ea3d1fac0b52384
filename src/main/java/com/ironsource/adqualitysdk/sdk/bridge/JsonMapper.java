/*
 * Supplies a JsonUtils.ObjectValueExtractor that reads a key with optString and passes the text
 * through JsonStringDecoder, whose decode returns its argument unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Maps JSON values to script values.
 */
final class JsonMapper {

    private JsonMapper() {
    }

    static final class JsonStringDecoder {

        private JsonStringDecoder() {
        }

        static String decode(String value) {
            return value;
        }
    }

    /**
     * Reads a key's string value through {@link JsonStringDecoder}.
     */
    static final class DecodedStringExtractor implements JsonUtils.ObjectValueExtractor {

        @Override
        public final Object extract(JSONObject obj, String key) {
            // For a missing key optString gives an empty string rather than null, and decode
            // passes that on as is.
            return JsonMapper.JsonStringDecoder.decode(obj.optString(key));
        }
    }
}
