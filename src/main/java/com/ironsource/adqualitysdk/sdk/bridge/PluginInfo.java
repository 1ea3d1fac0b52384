/*
 * Holds plugin settings: a version text, a name set by decrypt when the object is built, an
 * enabled flag that starts true and a visible flag that starts false. Every accessor also advances
 * the static counters opIndex and lastIndex modulo 128, and all instances share these counters.
 * Only getName and setName are synchronized, on the instance. decrypt takes DecodeState.lock, the
 * same lock NotEqualsOperation.decode uses, because both move the shared DecodeState.index cursor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

/**
 * The plugin version the host passes at start, a name, an enabled flag and a visible flag set on auto start.
 */
public final class PluginInfo {

    /**
     * Accessors advance these counters by fixed steps and test the parity of the sum. For example,
     * opIndex 0 sets lastIndex to 81 in getPluginVersion.
     */
    private static int opIndex;

    private static int lastIndex = 1;

    /**
     * Round keys mixed into decrypt's left-shift terms.
     */
    private static char keyC = 0xCF93;

    private static char keyD = 0x30B3;

    /**
     * getPluginVersion returns this empty string until setPluginVersion stores another.
     */
    private String text = "";

    /**
     * Decrypted once per instance at construction, and setName can replace it.
     */
    private String name = decrypt("", Drawable.resolveOpacity(0, 0) + 7).intern();

    private boolean enabled = true;

    private boolean visible = false;

    public final String getPluginVersion() {
        lastIndex = (opIndex + 81) % 128;

        int i = lastIndex % 2;
        String ret = text;
        opIndex = (lastIndex + 97) % 128;

        if (opIndex % 2 != 0) {
            // throws on purpose
            ((Object) null).hashCode();
        }
        return ret;
    }

    public final void setPluginVersion(String text) {
        lastIndex = (opIndex + 75) % 128;

        int i = lastIndex % 2;
        // The reference is stored as given, so null is accepted and later returned.
        this.text = text;
        lastIndex = (opIndex + 89) % 128;

        int i2 = lastIndex % 2;
    }

    /**
     * Synchronized with setName on the same instance, so a name stored by one thread is seen by
     * another.
     */
    public final synchronized String getName() {
        lastIndex = (opIndex + 27) % 128;

        int i = lastIndex % 2;
        String ret = name;
        lastIndex = (opIndex + 1) % 128;

        if (lastIndex % 2 == 0) {
            // throws on purpose
            ((Object) null).hashCode();
        }
        return ret;
    }

    public final synchronized void setName(String name) {
        lastIndex = (opIndex + 103) % 128;

        int i = lastIndex % 2;
        this.name = name;
        opIndex = (lastIndex + 119) % 128;

        if (opIndex % 2 != 0) {
            // throws on purpose
            ((Object) null).hashCode();
        }
    }

    public final boolean isEnabled() {
        lastIndex = (opIndex + 41) % 128;

        boolean enabled = this.enabled;

        if (lastIndex % 2 == 0) {
            // throws on purpose
            int value = 23 / 0;
        }
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        lastIndex = (opIndex + 35) % 128;

        int i = lastIndex % 2;
        this.enabled = enabled;

        if (i == 0) {
            // throws on purpose
            ((Object) null).hashCode();
        }
    }

    public final boolean isVisible() {
        lastIndex = (opIndex + 93) % 128;

        boolean visible = this.visible;

        if (lastIndex % 2 == 0) {
            // throws on purpose
            int length = ((Object[]) null).length;
        }
        lastIndex = (opIndex + 105) % 128;

        int i = lastIndex % 2;
        return visible;
    }

    public final void setVisible(boolean visible) {
        opIndex = (lastIndex + 39) % 128;

        int i = opIndex % 2;
        this.visible = visible;
        opIndex = (lastIndex + 101) % 128;

        int i2 = opIndex % 2;
    }

    /**
     * Round keys mixed into decrypt's right-shift terms.
     */
    private static char keyA = 0xC2FE;

    private static char keyB = 0xE956;

    //Tiny Encryption Algorithm (TEA)
    private static String decrypt(String val, int size) {

        // Chars are taken in pairs, so val must have an even length, and size, at most that
        // length, trims the result.
        char[] s = val == null ? null : val.toCharArray();
        synchronized (DecodeState.lock){

            char[] buffer = new char[s.length];
            DecodeState.index = 0;
            char[] hash = new char[2];

            while (DecodeState.index < s.length) {
                hash[0] = s[DecodeState.index];
                hash[1] = s[DecodeState.index + 1];
                // Each pair gets 16 rounds. The sum starts at 0xE370 and drops by 0x9E37 per
                // round, and each char subtraction wraps modulo 65536.
                int sum = 0xE370;
                int num = 16;
                while (num-- > 0) {
                    hash[1] -= (((hash[0] << 4) + keyC) ^ (hash[0] + sum)) ^ ((hash[0] >>> 5) + keyA);
                    hash[0] -= (((hash[1] << 4) + keyD) ^ (hash[1] + sum)) ^ ((hash[1] >>> 5) + keyB);
                    sum -= 0x9E37;
                }
                buffer[DecodeState.index] = hash[0];
                buffer[DecodeState.index + 1] = hash[1];
                DecodeState.index += 2;
            }

            return new String(buffer, 0, size);
        }

    }
}
