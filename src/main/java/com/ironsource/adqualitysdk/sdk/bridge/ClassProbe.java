/*
 * A BridgeBase subclass that hands its string argument to the superclass, always reports itself
 * enabled, resolves no class and supplies an empty handler map. Its name comes from a private
 * decoder that works on character pairs under the shared CipherState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class ClassProbe extends BridgeBase {
    /**
     * These four characters feed each decoding round: keyA and keyB adjust the second character of
     * a pair, and keyC and keyD adjust the first.
     */
    private static char keyA = '\u0904';
    private static char keyB = '\u253d';
    private static char keyC = '\u0364';
    private static char keyD = '\u65a0';

    public ClassProbe(String str) {
        super(str);
    }

    @Override
    public final String getName() {
        // The second argument sets how many decoded characters are kept: the fading edge length
        // shifted right 16 bits, plus 7.
        return decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 7).intern();
    }

    @Override
    final Class resolveClass(String str) {
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        // A new map is built on every call, so each caller gets its own empty, mutable map.
        return new HashMap();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    // Decrypts an obfuscated string with 16 TEA-style rounds over character pairs.
    private static String decryptString(String str, int i) {
        char[] cs = str != null ? str.toCharArray() : null;
        String result;
        // CipherState2.index is a shared static cursor, so the whole pass runs under its lock to
        // stop other decoders from moving it mid-loop.
        synchronized (CipherState2.lock) {
            char[] out = new char[cs.length];
            CipherState2.index = 0;
            char[] pair = new char[2];
            while (CipherState2.index < cs.length) {
                pair[0] = cs[CipherState2.index];
                // Characters are read two at a time, so the input length must be even.
                pair[1] = cs[CipherState2.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    // sum starts at 58224 and falls by 40503 each round as an int, giving 17721
                    // after round one and -22782 after round two.
                    sum -= 40503;
                }
                out[CipherState2.index] = pair[0];
                out[CipherState2.index + 1] = pair[1];
                CipherState2.index += 2;
            }
            // Only the first i characters are kept, so i must not exceed the input length.
            result = new String(out, 0, i);
        }
        return result;
    }
}
