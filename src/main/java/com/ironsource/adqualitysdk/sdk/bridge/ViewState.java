package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An int state a script stores on a {@link BridgeState} and reads back.
 */
public final class ViewState {
    private final int value;

    private ViewState(int value) {
        this.value = value;
    }

    public static ViewState fromValue(int value) {
        return new ViewState(value);
    }

    public final int getValue() {
        return this.value;
    }
}
