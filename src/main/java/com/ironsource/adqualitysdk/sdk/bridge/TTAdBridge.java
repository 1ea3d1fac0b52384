/*
 * Registers under the given name with BridgeBase but resolves no class, always returning null. It
 * builds a new empty handler map on every createHandlers call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Bridge to the ByteDance ad SDK (TTAdSdkInfo); its classes and handlers are not known, so it offers none.
public final class TTAdBridge extends BridgeBase {
    public TTAdBridge(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String className) {
        return null;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        return new HashMap<>();
    }
}
