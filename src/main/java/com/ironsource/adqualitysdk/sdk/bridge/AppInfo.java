/*
 * A key-value store for the scripts, keyed by call name: a call stores its first argument, and a
 * call without arguments returns what was stored, or null if nothing was.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A script's record of app details: a call with an argument stores it under the call's name,
 * a call without one reads it back.
 */
public final class AppInfo extends ArgumentHelper implements MessageHandler {
    private final Map<String, Object> values = new HashMap<>();

    public AppInfo() {
    }

    @Override
    public final Object handle(String name, List<Object> args, ResponseCallback callback) {
        // A null or empty argument list means a read; a write always returns null to the script.
        if (args != null && !args.isEmpty()) {
            this.values.put(name, getArgument(args, 0, Object.class));
            return null;
        }
        return this.values.get(name);
    }
}
