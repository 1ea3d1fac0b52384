/*
 * shouldResolveDirectly is a constant true, so callers always take their direct branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Build switch of ClassProbeRegistry: a descriptor counts as loadable when its network class loads.
final class ProbeMode {
    static boolean shouldResolveDirectly() {
        return true;
    }
}
