/*
 * Resolves a device identifier. getDeviceId first reads a value from the system's secure settings.
 * When that returns null, it logs a warning and falls back to a random UUID that loadOrCreateId
 * keeps in private shared preferences, so later calls reuse it. Every setting name, preference key
 * and log text comes from decrypt, which holds CharScrambler.lock while it works with the shared
 * CharScrambler fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdentity {
    /**
     * Fixed key passed to CharScrambler.shuffle and mixed into each decoded char.
     */
    private static long key = -244773631843885794L;

    public static void logInfo(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Logger.warning(tag, message);
    }

    public static String getDeviceId(Context context) {
        String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decrypt("", -1 - android.os.Process.getGidForName("")).intern());
        if (string == null) {
            logWarning(decrypt("", (int) (ViewConfiguration.getTapTimeout() >> 16)).intern(), decrypt("", (int) KeyEvent.normalizeMetaState(0)).intern());
            // Only reached when the setting is null; an empty setting value is returned as it is.
            string = loadOrCreateId(context);
        }
        return string;
    }

    // Falls back to a random id persisted in shared preferences.
    private static String loadOrCreateId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(decrypt("", (int) TextUtils.getOffsetBefore("", 0)).intern(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(decrypt("", (int) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), null);
        // A null or an empty stored value both produce a new UUID. commit writes synchronously, so
        // the id is persisted before it is returned.
        if (TextUtils.isEmpty(string)) {
            string = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), string).commit();
        }
        return string;
    }

    private static String decrypt(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharScrambler.lock) {
            char[] shuffle = CharScrambler.shuffle(key, chars, offset);
            // The first four shuffled chars are a repeating mask, picked by index % 4, and are
            // dropped from the result.
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < shuffle.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                // Each char is XORed with its mask char and with key times its position past the
                // first four, then cut to 16 bits.
                shuffle[CharScrambler.decodeIndex] = (char) (int) (((long) CharScrambler.decodeTemp) * key ^ (((long) shuffle[CharScrambler.decodeIndex]) ^ ((long) shuffle[CharScrambler.decodeIndex % 4])));
                CharScrambler.decodeIndex++;
            }
            result = new String(shuffle, 4, shuffle.length - 4);
        }
        return result;
    }
}
