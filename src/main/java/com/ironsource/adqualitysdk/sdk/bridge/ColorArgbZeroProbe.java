package com.ironsource.adqualitysdk.sdk.bridge;

// Descriptor kept in ClassProbeRegistry under a hidden key; which network it describes is not known.
final class ColorArgbZeroProbe extends UnknownProbe {
}
