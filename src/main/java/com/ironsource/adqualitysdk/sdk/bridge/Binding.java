/*
 * Contract for a bound value plus the reflected field behind it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface Binding<T> {
    T getValue();

    Field getField();
}
