/*
 * The constants are declared with NONE first and VERBOSE last, so comparing ordinals follows that
 * order.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * How much the SDK writes to the device log, from nothing to everything.
 */
public enum ISAdQualityLogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE
}
