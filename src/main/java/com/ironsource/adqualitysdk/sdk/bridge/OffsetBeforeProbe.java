package com.ironsource.adqualitysdk.sdk.bridge;

// Descriptor kept in ClassProbeRegistry under a hidden key; which network it describes is not known.
final class OffsetBeforeProbe implements SdkInfo {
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
