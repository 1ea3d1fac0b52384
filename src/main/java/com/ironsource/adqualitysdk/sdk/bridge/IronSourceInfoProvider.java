/*
 * Supplies SdkInfo details for the IronSource mediation SDK: its class, a name pair, an adapter
 * bridge and its names. Each string comes from decrypt and is interned. Every method advances the
 * static step and seed counters, which stay in 0..127 and are shared by all methods, so the branch
 * chosen by their parity depends on earlier calls. decrypt keeps its loop index in
 * BlockCipher.index and holds BlockCipher.lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceInfoProvider implements SdkInfo {
    // Counters updated on each call to vary the control flow
    private static int seed = 1;
    private static char key3 = '\u128c';
    private static int step;
    private static char key0 = '\uf82f';
    private static char key2 = '\u8786';
    private static char key1 = '\u9fbf';

    @Override
    public final String getAdapterName() {
        int i = seed + 109;
        step = i % 128;
        String str = decrypt("",
                (i % 2 != 0 ? 1 : 0) != 0 ? 14 << TextUtils.lastIndexOf("", 'v', 0)
                : TextUtils.lastIndexOf("", '0', 0) + 39).intern();
        int i2 = seed + 87;
        step = i2 % 128;
        if ((i2 % 2 != 0 ? 73 : 30) != 30) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = step + 45;
        seed = i % 128;
        if ((i % 2 == 0 ? 33 : 71) != 71) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return IronSource.class;
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        Tracker.NamePair namePair = new Tracker.NamePair(decrypt("",
                20 - TextUtils.indexOf("", '0')).intern(),
                decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3).intern());
        int i = seed + 51;
        step = i % 128;
        if ((i % 2 != 0 ? 56 : 6) != 6) {
            try {
                int length = ((Object[]) null).length;
                return namePair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return namePair;
    }

    @Override
    public final BridgeBase getAdapter() {
        IronSourceBridge bridge = new IronSourceBridge(decrypt("",
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10).intern());
        int i = seed + 109;
        step = i % 128;
        int i2 = i % 2;
        return bridge;
    }

    @Override
    public final String getSdkName() {
        int i = step + 109;
        seed = i % 128;
        int i1 = i % 2;
        String name = decrypt("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10).intern();
        int i2 = seed + 37;
        step = i2 % 128;
        int i3 = i2 % 2;
        return name;
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher
    private static String decrypt(String str, int length) {
        // The loop copies two chars per step, so the input length must be even; an odd length
        // would read one past the end.
        char[] charArray = str == null ? null : str.toCharArray();
        String result;
        synchronized (BlockCipher.lock) {
            char[] plain = new char[charArray.length];
            BlockCipher.index = 0;
            char[] block = new char[2];
            while (BlockCipher.index < charArray.length) {
                block[0] = charArray[BlockCipher.index];
                block[1] = charArray[BlockCipher.index + 1];
                // sum restarts for every pair, so each pair decrypts on its own and does not
                // depend on the pairs before it.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The compound subtraction truncates to char, so all block arithmetic wraps at
                    // 16 bits even though sum and the keys are promoted to int.
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key1);
                    // Over 16 rounds, sum falls from 58224 by 40503 per round; this is plain int
                    // arithmetic, and each use of it is truncated through the char subtraction.
                    sum -= 40503;
                }
                plain[BlockCipher.index] = block[0];
                plain[BlockCipher.index + 1] = block[1];
                BlockCipher.index += 2;
            }
            // Only the first length chars of the decrypted buffer are kept, so length must not
            // exceed the input length.
            result = new String(plain, 0, length);
        }
        return result;
    }
}
