/*
 * Helpers for org.json trees: copying and merging objects, with optional removal of the external
 * device id key; turning arrays and objects into Java lists and maps through extractor callbacks;
 * shortening long strings in place; and building a four-field telemetry object. List and map
 * conversion goes through mapArray and mapObject. Truncation recurses through truncateToLength,
 * which chooses what to do by value type. Key names, log texts and the truncation suffix come from
 * decryptString at call time, which uses the static counter guarded by CounterLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Callback that mapArray uses to turn one array slot into a list element; returning null
     * leaves that slot out of the list.
     */
    public interface ArrayItemExtractor<T> {
        T extract(JSONArray array, int index);
    }

    /**
     * Callback that mapObject uses to produce the map value for one key; a null result is still
     * stored.
     */
    public interface ObjectValueExtractor<T> {
        T extract(JSONObject object, String key);
    }

    public static JSONObject copy(JSONObject source) {
        return copyJsonMaybeStripped(source, false);
    }

    /**
     * Makes a deep copy by serializing to text and parsing it again, so nested objects are not
     * shared with the source. A null source or a parse failure yields an empty object. Stripping
     * removes the key from the copy only and leaves the source unchanged.
     */
    public static JSONObject copyJsonMaybeStripped(JSONObject source, boolean stripDeviceId) {
        if (source == null) {
            return new JSONObject();
        }
        try {
            JSONObject result = new JSONObject(source.toString());
            if (stripDeviceId) {
                result.remove(JsonKeys.EXTERNAL_DEVICE_ID);
            }
            return result;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public static void mergeInto(JSONObject target, JSONObject source) {
        mergeIntoMaybeStripped(target, source, false);
    }

    /**
     * Shallow merge: the source values are put as they are, so nested objects end up shared, and
     * source keys overwrite target keys with the same name. Does nothing if either argument is
     * null.
     */
    public static void mergeIntoMaybeStripped(JSONObject target, JSONObject source, boolean stripDeviceId) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
        // Runs after the merge, so the device id key is gone whether it came from the target or
        // the source.
        if (stripDeviceId) {
            target.remove(JsonKeys.EXTERNAL_DEVICE_ID);
        }
    }

    /**
     * Elements are returned as stored through an unchecked cast, so the list can hold non-String
     * values despite its declared type.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array != null) {
            return toList(array);
        }
        return null;
    }

    public static <T> List<T> toList(JSONArray array) {
        return mapArray(array, new ArrayItemExtractor<T>() {
            @Override
            public final T extract(JSONArray items, int index) {
                return (T) items.opt(index);
            }
        });
    }

    /**
     * Returns null for a null array; otherwise the list can be shorter than the array, because
     * null extractor results are skipped.
     */
    public static <T> List<T> mapArray(JSONArray array, ArrayItemExtractor<T> extractor) {
        if (array == null) {
            return null;
        }
        ArrayList result = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            T item = extractor.extract(array, i);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The fallback is used only when the key is missing or its value is not an array; the object
     * itself must not be null.
     */
    public static List<String> getStringList(JSONObject object, String key, List<String> fallback) {
        JSONArray array = object.optJSONArray(key);
        return array == null ? fallback : toStringList(array);
    }

    private static void truncateAllStrings(JSONObject object, int maxLength) {
        truncateStrings(object, maxLength, null);
    }

    /**
     * Exclusions apply only to this object's own keys. Nested objects go through
     * truncateAllStrings, which excludes nothing. The names() snapshot lets keys be replaced or
     * removed during the loop. A JSONException is logged rather than thrown.
     */
    public static void truncateStrings(JSONObject object, int maxLength, List<String> excludedKeys) {
        try {
            JSONArray names = object.names();
            if (names == null) {
                return;
            }
            for (int i = 0; i < names.length(); i++) {
                String name = names.optString(i);
                if (excludedKeys == null || !excludedKeys.contains(name)) {
                    truncateValue(object, name, maxLength);
                }
            }
        } catch (JSONException e) {
            Logger.error(decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 9).intern(),
                    decryptString("", 21 - TextUtils.getTrimmedLength("")).intern(), e);
        }
    }

    private static void truncateValue(JSONObject object, String key, int maxLength) throws JSONException {
        // Numbers, booleans and nested containers give null here, so their slots are not
        // rewritten.
        String truncated = truncateToLength(object.opt(key), maxLength);
        if (truncated != null) {
            // An empty string is stored as null, which removes the key
            if (truncated.equals("")) {
                // Example: a value of "" becomes a null put, which removes the key from the
                // object. Strings within the limit are put back unchanged.
                truncated = null;
            }
            object.put(key, truncated);
        }
    }

    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateArrayItem(array, i, maxLength);
        }
    }

    /**
     * Unlike truncateValue, an empty string stays in its array slot.
     */
    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        String truncated = truncateToLength(array.opt(index), maxLength);
        if (truncated != null) {
            array.put(index, truncated);
        }
    }

    // Nested objects and arrays are truncated in place and yield null; strings are returned, shortened if needed
    private static String truncateToLength(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateAllStrings((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String text = (String) value;
            // Example: with maxLength 5, "abcdefgh" becomes "abcde" followed by the decoded
            // suffix, so the result can be longer than maxLength.
            if (text.length() > maxLength) {
                return text.substring(0, maxLength) + decryptString("", 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            }
            return text;
        }
        return null;
    }

    /**
     * Each value comes from optString, so non-string values are stored in their string form.
     */
    public static Map<String, String> toStringMap(JSONObject object) {
        return mapObject(object, new ObjectValueExtractor() {
            @Override
            public final Object extract(JSONObject source, String key) {
                return source.optString(key, null);
            }
        });
    }

    /**
     * Returns null for a null object. Keys are copied in iteration order into a HashMap, which
     * keeps no order.
     */
    public static <T> Map<String, T> mapObject(JSONObject object, ObjectValueExtractor<T> extractor) {
        if (object == null) {
            return null;
        }
        HashMap result = new HashMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, extractor.extract(object, key));
        }
        return result;
    }

    /**
     * When thirdValue is -1 or lower, the four arguments are ignored and four decoded keys are
     * each set to -1. Otherwise each argument is stored under its own decoded key. A put failure
     * is logged, and the object built so far is returned.
     */
    public static JSONObject buildTelemetry(int firstValue, int secondValue, long thirdValue, long fourthValue) {
        JSONObject result = new JSONObject();
        if (thirdValue > -1) {
            try {
                result.put(decryptString("", Long.signum(SystemClock.elapsedRealtime())).intern(), firstValue);
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                result.put(decryptString("", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1).intern(), secondValue);
                result.put(decryptString("", 1 - View.resolveSize(0, 0)).intern(), thirdValue);
                result.put(decryptString("", -MotionEvent.axisFromString("")).intern(), fourthValue);
            } catch (JSONException e) {
                Logger.error(decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 9).intern(),
                        decryptString("", 28 - android.os.Process.getGidForName("")).intern(), e);
            }
        } else {
            try {
                result.put(decryptString("", -Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern(), -1);
                result.put(decryptString("", 1 - View.combineMeasuredStates(0, 0)).intern(), -1);
                result.put(decryptString("", -ImageFormat.getBitsPerPixel(0)).intern(), -1);
                result.put(decryptString("", KeyEvent.normalizeMetaState(0) + 1).intern(), -1);
            } catch (JSONException e) {
                Logger.error(decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 9).intern(),
                        decryptString("", 28 - android.os.Process.getGidForName("")).intern(), e);
            }
        }
        return result;
    }

    /**
     * Four key words that decryptString mixes into each round.
     */
    private static char cipherKeyB = '\u61d2', cipherKeyC = '\u87b1', cipherKeyD = '\u9bbc', cipherKeyA = '\u27b8';

    // Decodes an embedded string constant, two chars per 16-round block
    private static String decryptString(String str, int length) {
        // Each pass of the outer loop takes two chars and runs 16 rounds. In each round the second
        // char and then the first are reduced by a mix of the other char's shifts, the running sum
        // and two key words. The sum starts at 58224 and drops by 40503 each round. The position
        // is kept in the shared CounterLock.counter, which is why the whole decode runs inside the
        // lock. The result is cut to the first length chars.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CounterLock.lock) {
            char[] result = new char[chars.length];
            CounterLock.counter = 0;
            char[] block = new char[2];
            while (CounterLock.counter < chars.length) {
                block[0] = chars[CounterLock.counter];
                block[1] = chars[CounterLock.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (((cipherKeyC + (block[0] >>> 5)) ^ (block[0] + sum)) ^ (cipherKeyB + (block[0] << 4))));
                    block[0] = (char) (block[0] - (((cipherKeyD + (block[1] >>> 5)) ^ (sum + block[1])) ^ (cipherKeyA + (block[1] << 4))));
                    sum -= 40503;
                }
                result[CounterLock.counter] = block[0];
                result[CounterLock.counter + 1] = block[1];
                CounterLock.counter += 2;
            }
            return new String(result, 0, length);
        }
    }
}
