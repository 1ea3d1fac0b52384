/*
 * Single-method callback with no arguments, so it can be given as a lambda.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told when the remote configuration has been loaded.
 */
public interface ConfigListener {
    void onConfigLoaded();
}
