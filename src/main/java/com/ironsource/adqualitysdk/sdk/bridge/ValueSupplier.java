/*
 * Read-only source of a value of type T, implemented by ValueHolder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ValueSupplier<T> {
     T get();
}
