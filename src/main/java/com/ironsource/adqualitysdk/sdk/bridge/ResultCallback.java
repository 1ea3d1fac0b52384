/*
 * Callback that receives a single string value as its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultCallback {
    void onResult(String value);
}
