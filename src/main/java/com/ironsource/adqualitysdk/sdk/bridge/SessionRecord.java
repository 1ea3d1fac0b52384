/*
 * Immutable holder for one int value, built only through the static of method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An int a script stores on a {@link SessionConfig}; its report value is the int itself.
 */
public final class SessionRecord {
    private final int value;

    private SessionRecord(int value) {
        this.value = value;
    }

    public static SessionRecord of(int value) {
        return new SessionRecord(value);
    }

    public final int toJson() {
        return this.value;
    }
}
