/*
 * Subclasses supply the class lookup and the handler map, and the base keeps the module name. It
 * also gives defaults that report nothing: no version, no token and no base URL, enabled but not
 * script-enabled. getSdkVersion delegates to getVersion, so overriding getVersion alone changes
 * both. track is how a hooked network call reaches the script callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad-network bridges: a named module that resolves the network's classes
 * and offers handlers the scripts can call.
 */
public abstract class BridgeBase {
    private final String name;

    public BridgeBase(String name) {
        this.name = name;
    }

    /**
     * A function a bridge offers to the scripts.
     */
    public interface Handler2 {
        /**
         * Receives the script's argument list together with the callback through which hooked
         * calls are reported back.
         */
        Object handle(List<Object> args, ResponseCallback callback);
    }

    // Returns the network class known under the given name, or null.
    abstract Class resolveClass(String className);

    // Returns the functions of this bridge by name.
    abstract Map<String, Handler2> createHandlers();

    // Raw version of the network SDK, null when the bridge cannot tell.
    public String getVersion() {
        return null;
    }

    // Version of the network SDK as reported to the scripts.
    public String getSdkVersion() {
        return getVersion();
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isJsEnabled() {
        return false;
    }

    public String getToken() {
        return null;
    }

    public String getBaseUrl() {
        return null;
    }

    // Passes a hooked call (its source object first, then its arguments) to the script callback.
    final void track(Object source, ResponseCallback callback, String name, Object... args) {
        // Example: track(view, cb, "onClick", a, b) sends the list [view, a, b] under the name
        // onClick. With no extra arguments the list holds only the source, which may itself be
        // null.
        List<Object> list = new ArrayList<>();
        list.add(source);
        Collections.addAll(list, args);
        callback.onResponse(name, list);
    }
}
