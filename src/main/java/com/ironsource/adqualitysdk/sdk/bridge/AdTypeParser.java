/*
 * Array item extractor for JsonUtils that maps the int at index i to an ISAdQualityAdType; optInt
 * gives 0 for missing or non-numeric entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils.ArrayItemExtractor {

    AdTypeParser() {
    }

    @Override
    public final Object extract(JSONArray jSONArray, int i) {
        return ISAdQualityAdType.fromInt(jSONArray.optInt(i));
    }
}
