/*
 * Reads two boolean flags and one string from a JSONObject once, in the constructor, using keys
 * built at run time by decodeString from seed strings and values returned by Android framework
 * calls. The getters return those stored values and also update two static counters, flowCounter
 * and flowState, which all instances share. decodeString runs its keystream loop while holding
 * CipherState2.lock, because the loop index and the intermediate value live in static fields of
 * CipherState2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdSettings {

    /**
     * Static and shared by all instances, so each getter call changes what the next getter call
     * computes; every write keeps the value in 0..127 through % 128.
     */
    private static int flowCounter = 1;
    private static int flowState;
    private static char xorChar = '\u8b77';
    private static int xorInt;
    private static long xorLong;
    private final boolean enabled;
    private final boolean debugMode;
    private final String endpointUrl;

    /**
     * configJson must be non-null; a missing key falls back to the opt* default instead of
     * throwing.
     */
    public AdSettings(JSONObject configJson) {
        this.enabled = configJson.optBoolean(decodeString("", "\0\0\0\0", "", (char) View.MeasureSpec.getMode(0), View.getDefaultSize(0, 0)).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed position is reduced to its sign (-1, 0 or 1) and then incremented, so a
        // result of 0 gives seed mask 1 and a positive result gives 2.
        this.debugMode = configJson.optBoolean(decodeString("", "\0\0\0\0", "", (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1), 890005283 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        this.endpointUrl = StringCache.intern(configJson.optString(decodeString("", "\0\0\0\0", "", (char) (16550 - KeyEvent.normalizeMetaState(0)), KeyEvent.getDeadChar(0, 0)).intern()));
    }

    public final boolean isEnabled() {
        int counter = flowCounter;
        int next = counter + 1;
        flowState = next % 128;
        if ((next % 2 != 0 ? 63 : 37) != 37) {
            boolean value = this.enabled;
            int trap = 12 / 0;
            return value;
        }
        // An even next leads here: with the starting flowCounter of 1, next is 2, so flowState
        // becomes 2 and then 48.
        boolean value = this.enabled;
        int after = counter + 47;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Reads flowState and writes flowCounter, the reverse of isEnabled and getEndpointUrl.
     */
    public final boolean isDebugMode() {
        int next = flowState + 109;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 62 : 32) != 32) {
            boolean value = this.debugMode;
            int length = ((Object[]) null).length;
            return value;
        }
        // An odd next leads here: flowState 0 gives 109, which selects 32, so flowCounter becomes
        // 109.
        return this.debugMode;
    }

    public final String getEndpointUrl() {
        int counter = flowCounter;
        int next = counter + 69;
        flowState = next % 128;
        int parity = next % 2;
        String value = this.endpointUrl;
        // The second write replaces the first, so with a counter of 1 flowState is briefly 70 and
        // ends as 96.
        int after = counter + 95;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    // Decodes an obfuscated string literal from its encoded text and two four-character seeds.
    private static String decodeString(String encoded, String seedB, String seedA, char seedMask, int seedShift) {
        // All three strings must be non-null, and both seeds must have at least four chars, or the
        // clone or the indexing below throws.
        char[] seedAChars = seedA != null ? seedA.toCharArray() : null;
        char[] seedBChars = seedB != null ? seedB.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Without the lock, concurrent calls would overwrite each other's shared
        // CipherState2.index and x.
        synchronized (CipherState2.lock) {
            char[] stateA = seedAChars.clone();
            char[] stateB = seedBChars.clone();
            stateA[0] = (char) (seedMask ^ stateA[0]);
            stateB[2] += (char) seedShift;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int mixIndex = (CipherState2.index + 2) % 4;
                int targetIndex = (CipherState2.index + 3) % 4;
                // Multiply-with-carry step: the remainder mod 65535 becomes the new stateA slot
                // and the quotient becomes the carry in stateB. At index 0 it reads stateA[0] and
                // stateB[2] and writes slot 3.
                CipherState2.x = (char) ((stateA[CipherState2.index % 4] * 32718 + stateB[mixIndex]) % 65535);
                stateB[targetIndex] = (char) ((stateA[targetIndex] * 32718 + stateB[mixIndex]) / 65535);
                stateA[targetIndex] = CipherState2.x;
                decoded[CipherState2.index] = (char) (int) (stateA[targetIndex] ^ encodedChars[CipherState2.index] ^ xorLong ^ xorInt ^ xorChar);
                CipherState2.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
