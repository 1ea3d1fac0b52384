/*
 * Declares a single test that decides whether a given Binding is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Filter {
    boolean matches(Binding bi);
}
