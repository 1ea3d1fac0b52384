/*
 * Static helpers that read device, app, display, network and runtime facts from Android and write
 * them as fields into a JSONObject the caller supplies. Each put method adds only its own keys, so
 * a caller builds one record by calling several of them on the same object. Order between them
 * does not matter, except that a repeated key overwrites the earlier value. The Context-based
 * helpers need a live Context, and only getAppVersion catches failures itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoUtils {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // Version name of the host app, or null when the package cannot be read.
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data, since only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure, including a missing package or a null context, yields null instead of
            // propagating.
            return null;
        }
    }

    public static void putDisplayFields(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        json.put("density", metrics.density);
    }

    public static void putOptionalFields(Context context, JSONObject json, boolean detailed) throws JSONException {
        // densityDpi is added only when detailed is true; otherwise the object is left untouched.
        if (detailed) {
            json.put("densityDpi", context.getResources().getDisplayMetrics().densityDpi);
        }
    }

    public static void putApiLevel(JSONObject json) throws JSONException {
        json.put("apiLevel", Build.VERSION.SDK_INT);
    }

    public static void putBuildFields(JSONObject json) throws JSONException {
        json.put("brand", Build.BRAND);
        json.put("device", Build.DEVICE);
    }

    public static void putPackageName(Context context, JSONObject json) throws JSONException {
        json.put("package", context.getPackageName());
    }

    public static void putConnectionState(Context context, JSONObject json) throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected, so the
        // key is always written as a boolean.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        json.put("connected", info != null && info.isConnected());
    }

    public static void putRuntimeFields(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        // freeMemory is the free part of the heap currently allocated to this process, in bytes,
        // not the device's RAM.
        json.put("freeMemory", runtime.freeMemory());
        json.put("processors", runtime.availableProcessors());
    }
}
