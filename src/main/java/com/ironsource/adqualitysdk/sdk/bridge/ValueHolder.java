/*
 * Keeps one value given at construction and returns it from get(); there is no setter, so the
 * value never changes, and it may be null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements ValueSupplier<T> {
    private T mValue;

    public ValueHolder(T t) {
        this.mValue = t;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ValueSupplier
    public final T get() {
        return this.mValue;
    }
}
