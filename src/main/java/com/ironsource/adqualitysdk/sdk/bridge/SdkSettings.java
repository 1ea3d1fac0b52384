package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * SDK-wide settings handed to a MessageDispatcher, which only keeps them for its owner.
 */
public final class SdkSettings {
}
