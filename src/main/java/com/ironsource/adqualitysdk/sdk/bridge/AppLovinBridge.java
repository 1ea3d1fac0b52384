/*
 * A bridge registered under a name given by the caller; it resolves no class and exposes no
 * handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Bridge to the AppLovin SDK (AppLovinSdkInfo); its classes and handlers are not known, so it offers none.
public final class AppLovinBridge extends BridgeBase {
    public AppLovinBridge(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String className) {
        // Every class name resolves to null.
        return null;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // Each call returns a new empty map, so a caller that fills one affects no other caller.
        return new HashMap<>();
    }
}
