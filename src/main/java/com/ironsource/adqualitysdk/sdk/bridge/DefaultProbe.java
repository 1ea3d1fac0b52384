package com.ironsource.adqualitysdk.sdk.bridge;

// Descriptor that ClassProbeRegistry.newProbe() hands out; what it describes is not known.
final class DefaultProbe extends UnknownProbe {
}
