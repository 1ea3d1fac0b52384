/*
 * Holds three per-instance strings decoded at construction and exposes them through getters, plus
 * withSuffix, which joins the mode tag, a decoded separator and a caller prefix. All decoding goes
 * through decrypt, which needs the static keys that initKeys sets in the static block before any
 * decode runs. The getters also advance the two shared static counters opIndex and initFlag by
 * fixed offsets mod 128, so their state depends on every earlier call across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class DeviceTags {

    private static int initFlag = 1;

    private static char keyA;

    private static char keyB;

    private static char keyC;

    private static char keyD;

    /**
     * Starts at 64 once the static block runs ((1 + 63) % 128); initFlag starts at 1.
     */
    private static int opIndex;

    /**
     * View.MeasureSpec.getMode(0) is 0, so this asks decrypt for 24 chars.
     */
    private String modeTag = decrypt("", View.MeasureSpec.getMode(0) + 24).intern();

    private String pidTag = decrypt("", (Process.myPid() >> 22) + 22).intern();

    private String prefsName;

    static {
        initKeys();
        decrypt("", TextUtils.indexOf("", "", 0, 0) + 15).intern();
        opIndex = (initFlag + 63) % 128;

        int i = opIndex % 2;
    }

    public DeviceTags() {
        float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The nested ternary turns f into its sign (-1, 0 or 1); complexToFraction(0, 0, 0) yields
        // 0, so the length is 15.
        this.prefsName = decrypt("", (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 15).intern();
    }

    public final String withSuffix(String pre) {
        StringBuilder runnable = new StringBuilder();
        String modeTag = this.modeTag;
        // A null modeTag is replaced with an empty string, so the result always starts with the
        // tag or nothing, followed by the separator and then pre, or nothing when pre is null.
        if (modeTag != null) {
            opIndex = (initFlag + 81) % 128;

            int i = opIndex % 2;
        } else {
            opIndex = (initFlag + 45) % 128;

            int i = opIndex % 2;
            modeTag = "";
        }

        String sb = runnable.append(modeTag).append(decrypt("", (Process.myTid() >> 22) + 1).intern())
                .append(pre == null ? "" : pre).toString();
        initFlag = (opIndex + 123) % 128;

        int i3 = initFlag % 2;
        return sb;
    }

    public final String getModeTag() {
        // Traced from a fresh class: initFlag = (64 + 31) % 128 = 95, then opIndex = (95 + 49) %
        // 128 = 16.
        initFlag = (opIndex + 31) % 128;

        int i = initFlag % 2;
        String str = this.modeTag;
        opIndex = (initFlag + 49) % 128;

        int i2 = opIndex % 2;
        return str;
    }

    public final String getPidTag() {
        initFlag = (opIndex + 5) % 128;

        int i = initFlag % 2;
        String str = this.pidTag;
        // From a fresh class this gives (64 + 67) % 128 = 3, which is odd, so the branch is
        // skipped. Earlier calls on any instance can change the parity.
        initFlag = (opIndex + 67) % 128;

        if (initFlag % 2 == 0) {
            // throws on purpose
            int value = 47 / 0;
        }
        return str;
    }

    public final String getPrefsName() {
        // From a fresh class this gives (64 + 123) % 128 = 59, which is odd, so the else branch
        // runs.
        initFlag = (opIndex + 123) % 128;

        String str;
        if (initFlag % 2 == 0) {
            str = this.prefsName;
            // throws on purpose
            int length = ((Object[]) null).length;
        } else {
            str = this.prefsName;
        }

        initFlag = (opIndex + 111) % 128;

        int i = initFlag % 2;
        return str;
    }

    //Tiny Encryption Algorithm (TEA)
    private static String decrypt(String val, int size) {

        char[] s = val == null ? null : val.toCharArray();
        // DecodeState.index is shared static state, so the whole decode holds DecodeState.lock to
        // keep concurrent callers from interleaving it.
        synchronized (DecodeState.lock){

            char[] buffer = new char[s.length];
            DecodeState.index = 0;
            char[] hash = new char[2];

            // Reads chars in pairs, so the input length must be even. Each pair gets 16 rounds of
            // subtract-and-mix using the four key chars and a sum that starts at 0xE370 and drops
            // by 0x9E37 per round.
            while (DecodeState.index < s.length) {
                hash[0] = s[DecodeState.index];
                hash[1] = s[DecodeState.index + 1];
                int sum = 0xE370;
                int num = 16;
                while (num-- > 0) {
                    hash[1] -= (((hash[0] << 4) + keyA) ^ (hash[0] + sum)) ^ ((hash[0] >>> 5) + keyB);
                    hash[0] -= (((hash[1] << 4) + keyC) ^ (hash[1] + sum)) ^ ((hash[1] >>> 5) + keyD);
                    sum -= 0x9E37;
                }
                buffer[DecodeState.index] = hash[0];
                buffer[DecodeState.index + 1] = hash[1];
                DecodeState.index += 2;
            }

            // size sets the length of the result and must not exceed the input length.
            return new String(buffer, 0, size);
        }

    }
    static void initKeys() {
        keyA = '\ucb6b';
        keyD = '\u235a';
        keyB = '\udd22';
        keyC = '\u1d1d';
    }
}
