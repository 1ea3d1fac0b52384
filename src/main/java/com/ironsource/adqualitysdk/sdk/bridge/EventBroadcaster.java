/*
 * Sends a local broadcast whose Intent carries the payload JSON, as a string, under
 * Constants.EXTRA_JSON. The static block sets seed before anything else in the class runs. decrypt
 * XORs each char with its index times the offset and with seed, under SyncState.lock, because the
 * loop counter and offset are shared SyncState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBroadcaster {
    private static long seed;

    static {
        initSeed();
    }

    private static Map<String, Object> extras = new HashMap<>();
    private static Map<String, Integer> codes = new HashMap<>();
    private static Map<String, Integer> flags = new HashMap<>();

    public static void sendBroadcast(Context context, String action, JSONObject payload, Object... args) {
        LocalBroadcaster.getInstance(context).send(new Intent(action).putExtra(Constants.EXTRA_JSON, payload.toString()));
    }

    private static String decrypt(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (SyncState.lock) {
            SyncState.offset = offset;
            char[] decoded = new char[chars.length];
            SyncState.sequence = 0;
            while (SyncState.sequence < chars.length) {
                // For example, with offset 3 the char at index 2 is XORed with 6 and with seed,
                // and the cast keeps only the low 16 bits.
                decoded[SyncState.sequence] = (char) (int) (((long) chars[SyncState.sequence]) ^ ((long) (SyncState.sequence * SyncState.offset)) ^ seed);
                SyncState.sequence++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initSeed() {
        seed = 7986790388187156344L;
    }
}
