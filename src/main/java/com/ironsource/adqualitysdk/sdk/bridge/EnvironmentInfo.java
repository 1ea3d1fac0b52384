/*
 * Reads locale, time zone and orientation facts. getLanguage uses the static appContext, which
 * must be set before it is called or the call throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnvironmentInfo {
    /**
     * Package-private so that another class can assign it; nothing in this class does.
     */
    static Context appContext;

    // Language the app runs in, from the context kept by ContextInitializer.
    public static String getLanguage() {
        return appContext.getResources().getConfiguration().locale.getLanguage();
    }

    public static void putFields(Context context, JSONObject json) throws JSONException {
        json.put("country", Locale.getDefault().getCountry());
        json.put("timezone", TimeZone.getDefault().getID());
        Configuration configuration = context.getResources().getConfiguration();
        // orientation is written as the raw Configuration integer constant, not as a name.
        json.put("orientation", configuration.orientation);
    }
}
