/*
 * Script-facing helpers that merge or copy JSON objects through JsonUtils and that read or replace
 * the current call's JSON params.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends ArgumentHelper {

    public static Object mergeJson(List<Object> argList) {

        final JSONObject destination = getArgument(argList, 0, JSONObject.class);
        final JSONObject source = getArgument(argList, 1, JSONObject.class);
        // keepRefs defaults to true when the optional third argument is absent, and it is passed
        // on unchanged to JsonUtils.
        boolean keepRefs = true;
        if (argList.size() > 2) {
            keepRefs = getArgument(argList, 2, Boolean.class);
        }

        JsonUtils.mergeIntoMaybeStripped(destination, source, keepRefs);
        // Returns null; any effect of the merge is on the objects passed in.
        return null;
    }

    public static JSONObject readJson(List<Object> argList) {
        final JSONObject source = getArgument(argList, 0, JSONObject.class);
        // Uses the same default as mergeJson: keepRefs is true unless a second argument is given.
        boolean keepRefs = true;
        if (argList.size() > 1) {
            keepRefs = getArgument(argList, 1, Boolean.class);
        }
        return JsonUtils.copyJsonMaybeStripped(source, keepRefs);
    }

    public static JSONObject getJsonParams(CallContext call) {
        return call.getJsonParams();
    }

    public static Object setJsonParams(CallContext call, List<Object> argList) {
        final JSONObject params = getArgument(argList, 0, JSONObject.class);
        call.setJsonParams(params);
        return null;
    }
}
