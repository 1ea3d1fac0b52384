/*
 * Builds the settings of one module from a JSON object in a single constructor pass: a name, a URL
 * string, an enabled flag, a list of tag strings, a list of AdUnitConfig items, and two keyed maps
 * of AdSettings and ScriptFunction entries. Each JSON key is produced at run time by decodeString
 * and interned before it is looked up. Any null result from the JSON mapping becomes an empty
 * collection, so no collection getter returns null. The getters hand out the internal collections
 * themselves, so a change made by one caller is seen by every other holder of this config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * The configuration of one script module, decoded from JSON.
 */
public final class ModuleConfig {
    private String name;
    private String url;
    private boolean enabled;
    private List<String> tags;
    private List<AdUnitConfig> items;
    private Map<String, AdSettings> adUnits;
    private Map<String, ScriptFunction> placements;

    /**
     * The name is interned as given, not read from the JSON, and adId is only passed on to each
     * ScriptFunction placement.
     */
    public ModuleConfig(final String adId, String name, JSONObject json) {
        this.name = StringCache.intern(name);
        // When the key is missing, optString passes an empty string rather than null to
        // StringCache.intern.
        this.url = StringCache.intern(json.optString(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null, "").intern()));
        // A missing key gives false, so a module is disabled unless the JSON sets the flag.
        this.enabled = json.optBoolean(decodeString(126 - TextUtils.indexOf("", '0'), null, null, "").intern());
        // Each element is read with optString, so a non-string element arrives as its string form
        // and a missing one as an empty string; every tag is interned.
        this.tags = nonNullList(JsonUtils.mapArray(json.optJSONArray(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern()), new JsonUtils.ArrayItemExtractor() {
            @Override
            public final Object extract(JSONArray obj, int i) {
                return StringCache.intern(obj.optString(i));
            }
        }));
        // optJSONObject gives null for an element that is not an object, and that null is passed
        // straight to the AdUnitConfig constructor.
        this.items = nonNullList(JsonUtils.mapArray(json.optJSONArray(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 127, null, null, "").intern()), new JsonUtils.ArrayItemExtractor() {
            @Override
            public final Object extract(JSONArray obj, int i) {
                return new AdUnitConfig(obj.optJSONObject(i));
            }
        }));
        // Keys of the nested object become the map keys, and each value is built from its own
        // sub-object, which is null when the value is not an object.
        this.adUnits = nonNullMap(JsonUtils.mapObject(json.optJSONObject(decodeString((android.os.Process.myTid() >> 22) + 127, null, null, "").intern()), new JsonUtils.ObjectValueExtractor() {
            @Override
            public final Object extract(JSONObject obj, String key) {
                return new AdSettings(obj.optJSONObject(key));
            }
        }));
        // Each ScriptFunction also receives the adId and the key it is stored under, so a
        // placement knows both its ad and its own name.
        this.placements = nonNullMap(JsonUtils.mapObject(json.optJSONObject(decodeString(127 - View.combineMeasuredStates(0, 0), null, null, "").intern()), new JsonUtils.ObjectValueExtractor() {
            @Override
            public final Object extract(JSONObject obj, String key) {
                return new ScriptFunction(adId, key, obj.optJSONObject(key));
            }
        }));
    }

    /**
     * Replaces a null from the JSON mapping with a new empty ArrayList; a non-null list is kept as
     * it is, not copied.
     */
    private static <T> List<T> nonNullList(List<T> input) {
        if (input == null) {
            return new ArrayList<>();
        }
        return input;
    }

    /**
     * Replaces a null map with a new empty HashMap; a non-null map is kept as it is.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> input) {
        if (input == null) {
            return new HashMap<>();
        }
        return input;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the live internal list, so a caller that adds to it changes this config.
     */
    public final List<String> getTags() {
        return this.tags;
    }

    public final Map<String, ScriptFunction> getPlacements() {
        return this.placements;
    }

    public final List<AdUnitConfig> getItems() {
        return this.items;
    }

    public final Map<String, AdSettings> getAdUnits() {
        return this.adUnits;
    }

    /**
     * The shown code never reassigns useBytes, so decodeString always takes its first branch and
     * reads the bytes argument.
     */
    private static boolean useBytes = true;
    private static int rounds = 90;
    private static char[] table = {};
    private static boolean useChars = true;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
        throw (T) x;
    }

    // Decodes an obfuscated string by reading the input backwards through a lookup table.
    private static String decodeString(int shift, int[] key2, String chars, String bytes) {
        // Output is built in reverse: character i comes from input element length-1-i, moved by
        // shift into the table and then lowered by rounds. For three elements e0, e1, e2 the
        // result is table[e2+shift]-rounds, then table[e1+shift]-rounds, then
        // table[e0+shift]-rounds.
        try {
            byte[] decodeBytes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] decodeChars = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // The loop position lives in the shared IndexState fields, so the lock stops two
            // concurrent decodes from overwriting each other's position.
            synchronized (IndexState.lock) {
                char[] keyTable = table;
                int base = rounds;
                if (useBytes) {
                    char[] output = new char[IndexState.index = decodeBytes.length];
                    IndexState.count = 0;
                    while (IndexState.count < IndexState.index) {
                        output[IndexState.count] = (char) (keyTable[decodeBytes[IndexState.index - 1 - IndexState.count] + shift] - base);
                        IndexState.count++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output2 = new char[IndexState.index = decodeChars.length];
                    IndexState.count = 0;
                    while (IndexState.count < IndexState.index) {
                        // The char and int paths subtract shift from each element, while the byte
                        // path adds it.
                        output2[IndexState.count] = (char) (keyTable[decodeChars[IndexState.index - 1 - IndexState.count] - shift] - base);
                        IndexState.count++;
                    }
                    return new String(output2);
                }
                char[] output3 = new char[IndexState.index = key2.length];
                IndexState.count = 0;
                while (IndexState.count < IndexState.index) {
                    output3[IndexState.count] = (char) (keyTable[key2[IndexState.index - 1 - IndexState.count] - shift] - base);
                    IndexState.count++;
                }
                result = new String(output3);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through the generic cast unchanged and is not
            // wrapped.
            throw sneakyThrow(th);
        }
    }
}
