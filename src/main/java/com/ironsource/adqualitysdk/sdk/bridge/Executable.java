/*
 * Single-method callback for a unit of work with no arguments or result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Executable {
    void execute();
}
