/*
 * build assembles a request body: the referrer only when it is given, the fields ContextInfo
 * writes, the API level, the emptyText flag, and the plugin version under "text". A JSONException
 * is logged, and the object is still returned with whatever was put before the failure, so the
 * result is never null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class PayloadBuilder {

    static JSONObject build(String referrer, AdQualityManager manager, ContextInfo info, Context context,
                            boolean emptyText, PluginInfo pluginInfo) {
        JSONObject json = new JSONObject();
        try {
            if (referrer != null) {
                json.put("referrer", referrer);
            }
            info.putFields(json);
            DeviceInfoUtils.putApiLevel(json);
            json.put("emptyText", emptyText);
            json.put("text", pluginInfo.getPluginVersion());
        } catch (JSONException e) {
            ErrorLogger.log(PayloadBuilder.class.getSimpleName(), e.getMessage(), e);
        }
        return json;
    }
}
