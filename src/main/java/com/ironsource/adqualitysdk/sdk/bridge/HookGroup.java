/*
 * Holds two nested subclasses of UnknownProbe that declare no members, so each behaves exactly
 * like UnknownProbe and differs from it only by type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The two descriptors ClassProbeRegistry keeps together under one hidden key; which networks they describe is not known.
final class HookGroup {
    static final class RootHook extends UnknownProbe {
    }

    static final class EmulatorHook extends UnknownProbe {
    }
}
