/*
 * Keeps two thread-safe lookups keyed by name: BridgeBase bridges on the registry itself, and
 * CallContext modules in its nested Handlers object, which is created once per registry and shared
 * by every caller of getHandlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridges and running script modules, each under its name.
 */
public final class ModuleRegistry {
    private final Map<String, BridgeBase> bridges = new ConcurrentHashMap<>();
    private final Handlers handlers = new Handlers();

    /**
     * Registering a name that already exists replaces the earlier bridge, and a null name or
     * bridge makes ConcurrentHashMap throw.
     */
    public final void register(String name, BridgeBase bridge) {
        this.bridges.put(name, bridge);
    }

    public final BridgeBase get(String name) {
        return this.bridges.get(name);
    }

    public final Handlers getHandlers() {
        return this.handlers;
    }

    /**
     * Running modules by name.
     */
    public static final class Handlers {
        private final Map<String, CallContext> modules = new ConcurrentHashMap<>();

        public final void register(String name, CallContext module) {
            this.modules.put(name, module);
        }

        public final CallContext get(String name) {
            return this.modules.get(name);
        }
    }
}
