/*
 * Reads the package name and app version once, at construction, and writes them into a JSON object
 * under the keys package and appVersion.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class ContextInfo {
    private final String packageName;
    private final String versionName;

    ContextInfo(Context context) {
        this.packageName = context.getPackageName();
        this.versionName = DeviceInfoUtils.getAppVersion(context);
    }

    final void putFields(JSONObject json) throws JSONException {
        // JSONObject.put with a null value removes the key, so a missing version leaves no
        // appVersion entry.
        json.put("package", packageName);
        json.put("appVersion", versionName);
    }
}
