/*
 * The reason handed to adQualitySdkInitFailed together with a text message.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Why the SDK could not start.
 */
public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION,
    EXCEPTION_ON_INIT
}
