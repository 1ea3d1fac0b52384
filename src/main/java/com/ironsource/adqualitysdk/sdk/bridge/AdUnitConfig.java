/*
 * Reads an ad unit's settings once from a JSON object in the constructor and exposes them through
 * plain getters, with no setters. Each JSON key is produced at run time by decodeString. String
 * values pass through StringCache.intern, so equal values share one instance. decodeString keeps
 * its block state in static BlockCipher fields and locks BlockCipher.lock, so concurrent
 * constructions decode one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnitConfig {

    private String appKey;
    /**
     * Stays UNKNOWN when the JSON has no ad type or an empty one, because the constructor
     * overwrites it only for a non-empty string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject extras;
    private List<String> tags;
    private String url;

    public AdUnitConfig(final JSONObject json) {
        this.appKey = StringCache.intern(json.optString(decodeString(new int[]{}, android.os.Process.getGidForName("") + 5).intern()));
        final String adTypeStr = StringCache.intern(json.optString(decodeString(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern()));
        // optString yields an empty string for a missing key, so the parse is skipped in that
        // case. A non-numeric value makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        if (!TextUtils.isEmpty(adTypeStr)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeStr));
        }
        // optJSONObject returns null when the key is missing or holds no object, so getExtras can
        // return null.
        this.extras = json.optJSONObject(decodeString(new int[]{}, 6 - View.MeasureSpec.getMode(0)).intern());
        this.tags = JsonUtils.getStringList(json, decodeString(new int[]{}, 10 - Color.red(0)).intern(), new ArrayList<String>());
        this.url = StringCache.intern(json.optString(decodeString(new int[]{}, 10 - (android.os.Process.myPid() >> 22)).intern()));
    }

    public final String getAppKey() {
        return appKey;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Subkey table for decodeString. It is cloned for each call, and the loop reads indices 0
     * through 17, so it needs at least 18 entries.
     */
    private static int[] xorKeys = {};

    // Decodes an obfuscated string constant with an 18-subkey Feistel network.
    private static String decodeString(final int[] input, final int length) {
        // The halves and the loop index live in static BlockCipher fields, so this lock keeps
        // concurrent calls from overwriting each other's working state.
        synchronized (BlockCipher.lock) {
            char[] temp = new char[4];
            char[] decryptedBytes = new char[input.length << 1];
            int[] keys = xorKeys.clone();

            // Each pass takes two ints, one 64-bit block, and emits four chars. An odd-length
            // input would read past the end at third + 1.
            for (BlockCipher.third = 0; BlockCipher.third < input.length; BlockCipher.third += 2) {

                temp[0] = (char) (input[BlockCipher.third] >> 16);
                temp[1] = (char) input[BlockCipher.third];
                temp[2] = (char) (input[BlockCipher.third + 1] >> 16);
                temp[3] = (char) input[BlockCipher.third + 1];

                BlockCipher.first = (temp[0] << 16) + temp[1];
                BlockCipher.second = (temp[2] << 16) + temp[3];

                // Reversing makes the round loop take the subkeys from the end of the table. The
                // matching reverse after the block restores the order, so every block starts from
                // the same schedule.
                BlockCipher.reverseArray(keys);

                for (int j = 0; j < 16; j++) {
                    BlockCipher.first ^= keys[j];
                    BlockCipher.second ^= BlockCipher.substituteWord(BlockCipher.first);
                    int t = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = t;
                }

                // Undoes the swap made by the last round, so the halves leave the network
                // unswapped before the final two subkeys are mixed in.
                int t = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = t;

                BlockCipher.second ^= keys[16];
                BlockCipher.first ^= keys[17];

                temp[0] = (char) (BlockCipher.first >>> 16) ;
                temp[1] = (char) BlockCipher.first;
                temp[2] = (char) (BlockCipher.second >>> 16);
                temp[3] = (char) BlockCipher.second;

                BlockCipher.reverseArray(keys);

                decryptedBytes[BlockCipher.third << 1] = temp[0];
                decryptedBytes[(BlockCipher.third << 1) + 1] = temp[1];
                decryptedBytes[(BlockCipher.third << 1) + 2] = temp[2];
                decryptedBytes[(BlockCipher.third << 1) + 3] = temp[3];
            }

            // Only the first length chars are kept, which trims the padding in the last block. A
            // length above twice the input length throws StringIndexOutOfBoundsException.
            return new String(decryptedBytes, 0, length);
        }
    }
}
