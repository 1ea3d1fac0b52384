/*
 * Wraps one private SharedPreferences file. Every read, write and removal goes through fullKey, so
 * callers pass short keys and the file stores the prefix followed by the key. Values are kept as
 * strings, and getInt parses them on the way out. getMap differs: it reads any named file with no
 * prefix applied.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores string values in one SharedPreferences file, each key under a common prefix.
 */
public final class PrefStore {
    private final Context context;
    private final SharedPreferences preferences;
    private final String prefix;

    public PrefStore(Context context, String name, String prefix) {
        // Keeping the application context means a short-lived context such as an activity is not
        // held by the store.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    private String fullKey(String key) {
        return prefix + key;
    }

    public final int getInt(String key) {
        String value = getString(key);
        // A missing key reads as 0. A stored value that is not a decimal int makes parseInt throw
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Every string entry of the preferences file {@code name}, opened with {@code mode}.
     */
    public final HashMap<String, String> getMap(String name, int mode) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, mode).getAll().entrySet()) {
            // Entries of other types, such as ints or booleans, are left out.
            if (entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    public final String getString(String key) {
        return preferences.getString(fullKey(key), null);
    }

    public final void put(String key, String value) {
        // commit blocks until the write finishes, and its boolean result is not used.
        preferences.edit().putString(fullKey(key), value).commit();
    }

    public final void remove(String key) {
        preferences.edit().remove(fullKey(key)).commit();
    }
}
