/*
 * Shared key strings; EXTRA_JSON is the key named json.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Constants {
    public static final String EXTRA_JSON = "json";
}
