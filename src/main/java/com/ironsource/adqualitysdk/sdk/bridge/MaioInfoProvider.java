/*
 * Gives SdkInfo for the Maio SDK: the MaioAds class, a name pair, a MaioAdapter and its names.
 * Each string comes from decrypt, which runs a four-slot multiply-with-carry style key stream,
 * seeded from key and state strings, a mask char and an offset, and xors that stream into the
 * data. Like the other providers, each call advances the shared step and seed counters modulo 128.
 * decrypt holds CharState.lock because its loop index and current value live in CharState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import jp.maio.sdk.android.MaioAds;

public final class MaioInfoProvider implements SdkInfo {
    private static long maskLong;
    private static int maskInt;
    /**
     * Xored into every output char of decrypt, together with maskLong and maskInt.
     */
    private static char maskChar = '\u47ab';
    // Counters updated on each call to vary the control flow
    private static int step;
    private static int seed = 1;

    @Override
    public final String getAdapterName() {
        int i = seed + 103;
        step = i % 128;
        int i1 = i % 2;
        // getPackedPositionType(0L) is the group type 0 and argb(0,0,0,0) is 0, so the mask is
        // 47211 and the offset 1663130587.
        String name = decrypt("",
                "\0\0\0\0", "", (char) (ExpandableListView.getPackedPositionType(0L) + 47211),
                1663130587 - Color.argb(0, 0, 0, 0)).intern();
        int i2 = seed + 125;
        step = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            return name;
        }
        try {
            ((MaioInfoProvider) null).superHashCode();
            return name;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = step + 37;
        seed = i % 128;
        if ((i % 2 == 0 ? 62 : 48) == 62) {
            try {
                ((MaioInfoProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i1 = step + 37;
        seed = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            return MaioAds.class;
        }
        try {
            int length = ((Object[]) null).length;
            return MaioAds.class;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        // The drawing-cache size shifted right by 24, getDefaultSize(0, 0), the max key code
        // shifted right by 16 and getOffsetBefore("", 0) all come to 0, so the masks are 4645 and
        // 17006 and the offsets 777872285 and 419572900.
        Tracker.NamePair namePair = new Tracker.NamePair(decrypt("",
                "\0\0\0\0", "",
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4645),
                777872285 - View.getDefaultSize(0, 0)).intern(),
                decrypt("", "\0\0\0\0", "",
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 17006), TextUtils.getOffsetBefore("", 0) + 419572900)
                .intern());
        int i = seed + 91;
        step = i % 128;
        int i2 = i % 2;
        return namePair;
    }

    @Override
    public final BridgeBase getAdapter() {
        // Thread priority + 20 lies in 0..39, so the shift gives 0 and the mask is 50737;
        // Color.alpha(0) makes the offset 0.
        MaioAdapter maioAdapter = new MaioAdapter(decrypt("", "\0\0\0\0", "",
                (char) (50737 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), Color.alpha(0)).intern());
        int i = seed + 97;
        step = i % 128;
        if ((i % 2 != 0 ? 87 : 20) != 20) {
            try {
                ((MaioInfoProvider) null).superHashCode();
                return maioAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return maioAdapter;
    }

    @Override
    public final String getSdkName() {
        int i = seed + 89;
        step = i % 128;
        int i2 = i % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Once the clock is running, the sign of uptimeMillis is 1, so the mask is 50737.
        String name = decrypt("", "\0\0\0\0", "",
                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50736),
                android.os.Process.getGidForName("") + 1).intern();
        int i3 = step + 11;
        seed = i3 % 128;
        if ((i3 % 2 == 0 ? 45 : 23) != 23) {
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    // Decodes chars with a key stream seeded from the key and state arrays
    private static String decrypt(String data, String key, String state, char stateMask, int keyOffset) {
        char[] stateChars = state == null ? null : state.toCharArray();
        char[] keyChars = key == null ? null : key.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        String result;
        synchronized (CharState.lock) {
            // Copies are mixed so that the arrays built from key and state are not changed; both
            // must hold at least four chars, since the slots indexed run from 0 to 3.
            char[] mixed = stateChars.clone();
            char[] carry = keyChars.clone();
            mixed[0] = (char) (stateMask ^ mixed[0]);
            // The offset is cast to char before it is added, so only its low 16 bits affect carry
            // slot 2.
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                int i4 = (CharState.index + 2) % 4;
                int i5 = (CharState.index + 3) % 4;
                // At index i, the new value is (mixed[i % 4] * 32718 + carry[(i + 2) % 4]) mod
                // 65535, and the carry for slot (i + 3) % 4 is the quotient of that slot's product
                // over 65535. At i = 0, for example, it reads mixed[0] and carry[2] and writes
                // slot 3.
                CharState.current = (char) ((mixed[CharState.index % 4] * 32718 + carry[i4]) % 65535);
                carry[i5] = (char) ((mixed[i5] * 32718 + carry[i4]) / 65535);
                mixed[i5] = CharState.current;
                int position = CharState.index;
                char c = dataChars[CharState.index];
                // The output char uses the slot just refreshed, so every data char is xored with a
                // fresh key-stream value.
                out[position] = (char) (mixed[i5] ^ c ^ maskLong ^ maskInt ^ maskChar);
                CharState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Returns the hash code inherited from Object for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
