/*
 * Immutable int wrapper. fromValue always builds a new instance, so values must be compared
 * through getValue, not by reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An int state a script stores on a {@link BridgeState} and reads back.
 */
public final class PayloadValue {
    private final int value;

    private PayloadValue(int value) {
        this.value = value;
    }

    public static PayloadValue fromValue(int value) {
        return new PayloadValue(value);
    }

    public final int getValue() {
        return this.value;
    }
}
