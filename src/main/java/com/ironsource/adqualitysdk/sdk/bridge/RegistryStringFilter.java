/*
 * Accepts bindings whose current value is a String; null values never match.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegistryStringFilter implements Filter {
    RegistryStringFilter() {
    }

    @Override
    public final boolean matches(Binding bin) {
        Object value = bin.getValue();
        return value instanceof String;
    }
}
