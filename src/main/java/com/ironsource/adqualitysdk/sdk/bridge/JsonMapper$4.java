package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonMapper$4 implements JsonUtils.ObjectValueExtractor {


    @Override
    public final Object extract(JSONObject obj, String key) {
        return JsonMapper.JsonStringDecoder.decode(obj.optString(key));
    }
}
