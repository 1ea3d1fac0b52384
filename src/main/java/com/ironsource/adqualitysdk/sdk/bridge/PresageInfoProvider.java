/*
 * Provides SdkInfo for the Presage SDK: Presage.class, a name pair, a PresageAdapter and its
 * names. Its strings come from the same key-stream decrypt as MaioInfoProvider, but with its own
 * mask char. getAdapterName and getSdkName choose their decrypt mask and offset from the parity of
 * the shared counters, so earlier calls on the class decide which inputs are used. Every call
 * updates step and seed modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import io.presage.Presage;

public final class PresageInfoProvider implements SdkInfo {
    // Counters updated on each call to vary the control flow
    private static int seed = 1;
    private static char maskChar = '\ua637';
    private static long maskLong;
    private static int maskInt;
    private static int step;

    @Override
    public final String getAdapterName() {
        int i = step + 107;
        seed = i % 128;
        char indexOfLast;
        int i1;
        // An even sum takes the first branch; on an odd sum, lastIndexOf gives -1 and
        // getMirror('0') returns '0', so the mask is 63778 and the offset 0.
        if ((i % 2 == 0 ? 85 : 78) != 78) {
            indexOfLast = (char) (TextUtils.lastIndexOf("", 'U', 1) * 63777);
            i1 = 53 << AndroidCharacter.getMirror('Z');
        } else {
            indexOfLast = (char) (63777 - TextUtils.lastIndexOf("", '0', 0));
            i1 = AndroidCharacter.getMirror('0') - 48;
        }
        String strIntern = decrypt("",
                "\0\0\0\0", "", indexOfLast, i1).intern();
        int i2 = seed + 33;
        step = i2 % 128;
        int i3 = i2 % 2;
        return strIntern;
    }

    @Override
    public final Class getSdkClass() {
        int i = seed + 29;
        step = i % 128;
        Class<Presage> cls;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            cls = Presage.class;
        } else {
            cls = Presage.class;
            try {
                ((PresageInfoProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = step + 43;
        seed = i2 % 128;
        if ((i2 % 2 == 0 ? 8 : 93) != 8) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        // getOffsetBefore("", 0) is 0, so the first mask is 48256. Color.rgb(0, 0, 0) is
        // -16777216, so the second mask is 17235, and indexOf on an empty string is -1, which
        // makes the second offset 1027240422.
        Tracker.NamePair namePair = new Tracker.NamePair(decrypt("",
                "\0\0\0\0", "", (char) (48256 - TextUtils.getOffsetBefore("", 0)),
                android.os.Process.myTid() >> 22).intern(),
                decrypt("", "\0\0\0\0", "",
                (char) (Color.rgb(0, 0, 0) + 16794451), 1027240421 - TextUtils.indexOf("", '0', 0, 0)).intern());
        int i = step + 105;
        seed = i % 128;
        int i2 = i % 2;
        return namePair;
    }

    @Override
    public final BridgeBase getAdapter() {
        // getSize(0) is 0 and the touch slop shifted right by 8 is 0, so the mask is 30083 and the
        // offset 1306717292.
        PresageAdapter presageAdapter = new PresageAdapter(decrypt("", "\0\0\0\0", "",
                (char) (View.MeasureSpec.getSize(0) + 30083),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1306717292).intern());
        int i = step + 125;
        seed = i % 128;
        int i2 = i % 2;
        return presageAdapter;
    }

    @Override
    public final String getSdkName() {
        int i2 = seed + 35;
        step = i2 % 128;
        char secretCount;
        int i;
        // On an odd sum, priority + 40 lies in 20..59, so the divisor is never zero. On an even
        // sum, the mask is 30083 and the offset 1306717292, the same pair that getAdapter passes.
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            secretCount = (char) (15687 / ((android.os.Process.getThreadPriority(0) + 40) % 100));
            i = 1306717340 % AndroidCharacter.getMirror('I');
        } else {
            secretCount = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 30083);
            i = 1306717340 - AndroidCharacter.getMirror('0');
        }
        return decrypt("", "\0\0\0\0", "", secretCount, i).intern();
    }

    // Decodes chars with a key stream seeded from the key and state arrays
    private static String decrypt(String data, String key, String state, char stateMask, int keyOffset) {
        char[] stateChars = state == null ? null : state.toCharArray();
        char[] keyChars = key == null ? null : key.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        String result;
        // The index and current value are shared CharState fields, so concurrent callers must take
        // turns.
        synchronized (CharState.lock) {
            char[] mixed = stateChars.clone();
            char[] carry = keyChars.clone();
            // The mask is folded into state slot 0, and the offset is added as a char to carry
            // slot 2, so only its low 16 bits matter.
            mixed[0] = (char) (stateMask ^ mixed[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                int i4 = (CharState.index + 2) % 4;
                int i5 = (CharState.index + 3) % 4;
                // Each step refreshes slot (index + 3) % 4 from a multiply by 32718 plus the carry
                // in slot (index + 2) % 4, keeping the remainder modulo 65535 as the value and the
                // quotient as the next carry.
                CharState.current = (char) ((mixed[CharState.index % 4] * 32718 + carry[i4]) % 65535);
                carry[i5] = (char) ((mixed[i5] * 32718 + carry[i4]) / 65535);
                mixed[i5] = CharState.current;
                int position = CharState.index;
                char c = dataChars[CharState.index];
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
