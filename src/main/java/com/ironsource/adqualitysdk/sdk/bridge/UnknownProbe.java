package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A descriptor that ClassProbeRegistry keeps under a hidden key: which network it describes is not
 * known, so it names no SDK class, adapter or bridge.
 */
abstract class UnknownProbe implements SdkInfo {
    @Override
    public final Class getSdkClass() {
        return null;
    }

    @Override
    public final String getSdkName() {
        return null;
    }

    @Override
    public final String getAdapterName() {
        return null;
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        return null;
    }

    @Override
    public final BridgeBase getAdapter() {
        return null;
    }
}
