/*
 * Holds five display settings read once from a JSON object: four strings and one flag, exposed by
 * getters with no setters. Each JSON key is produced by decodeString from a four-char key string,
 * a seed char and a seed int computed from platform calls. A null JSON object leaves the strings
 * null and the flag false. decodeString keeps its loop state in static CharState fields and guards
 * them with CharState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class LocalizedSettings {

    private String label;
    private String hint;
    private String title;
    private String subtitle;
    private boolean enabled;

    public LocalizedSettings(final JSONObject json) {
        if (json != null) {
            float labelOffset = PointF.length(0.0F, 0.0F);
            // optString returns an empty string, not null, for a missing key, so only a null JSON
            // object leaves these fields null.
            this.label = json.optString(decodeString("", "\0\0\0\0",
                    "", (char) (labelOffset > 0.0F ? 1 : labelOffset == 0.0F ? 0 : -1),
                    TextUtils.lastIndexOf("", '0', 0) - 269213725).intern());

            this.hint = json.optString(decodeString("", "\0\0\0\0", "",
                    (char) (20176 - (ViewConfiguration.getTapTimeout() >> 16)), Color.red(0)).intern());

            char titleChar = (char) (Color.red(0) + 53673);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            this.title = json.optString(decodeString("", "\0\0\0\0", "", titleChar,
                    136784833 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern());

            char subtitleChar = (char) View.getDefaultSize(0, 0);
            float subtitleOffset = PointF.length(0.0F, 0.0F);
            this.subtitle = json.optString(decodeString("", "\0\0\0\0",
                    "", subtitleChar, (subtitleOffset > 0.0F ? 1 : subtitleOffset == 0.0F ? 0 : -1) + 1601267979)
                    .intern());

            float enabledOffset = TypedValue.complexToFloat(0);
            // optBoolean yields false when the key is missing or its value cannot be read as a
            // boolean.
            this.enabled = json.optBoolean(decodeString("", "\0\0\0\0",
                    "", (char) (enabledOffset > 0.0F ? 1 : enabledOffset == 0.0F ? 0 : -1),
                    ViewConfiguration.getPressedStateDuration() >> 16).intern());
        }
    }


    public final String getLabel() {
        return label;
    }

    public final String getHint() {
        return hint;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Static values XORed into every output char alongside the running stream.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar = (char) 2961;
    // Decodes an obfuscated string constant with a linear-congruential keystream.
    private static String decodeString(String input, String keyString, String prefix, char secretChar1, int secretInt1) {
        // A null prefix or key string leaves its array null, and the clone below then throws
        // NullPointerException. Both need at least four chars, because the state is indexed modulo
        // 4.
        char[] prefixChars = prefix != null ? prefix.toCharArray() : null;
        char[] keyChars = keyString != null ? keyString.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (CharState.lock) {
            char[] state1 = prefixChars.clone();
            char[] state2 = keyChars.clone();
            // The seeds perturb the starting state. The compound += on a char truncates the sum to
            // 16 bits, so a large secretInt1 wraps.
            state1[0] ^= secretChar1;
            state2[2] += secretInt1;
            int length = inputChars.length;
            char[] result = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                // Addition binds tighter than &, so these are (index + 2) & 3 and (index + 3) & 3.
                // At index 0, j is 2 and k is 3; at index 1, j is 3 and k is 0; they keep cycling
                // through the four slots.
                int j = 2 + CharState.index & 3;
                int k = 3 + CharState.index & 3;
                // Multiply-with-carry step: the remainder becomes the next stream char and the
                // quotient is kept in state2 as the carry. state1[k] on the next line is still the
                // old value, read before it is replaced.
                CharState.current = (char) ((state1[CharState.index & 3] * 32718 + state2[j]) % 65535);
                state2[k] = (char) ((state1[k] * 32718 + state2[j]) / 65535);
                state1[k] = CharState.current;
                // The input char is XORed with the fresh stream char and the three static keys,
                // and the widened result is narrowed back to char.
                result[CharState.index] = (char) (inputChars[CharState.index] ^ state1[k] ^ keyLong ^ keyInt ^ keyChar);
                CharState.index++;
            }
            return new String(result);
        }
    }
}
