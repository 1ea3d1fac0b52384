/*
 * Turns monitor start and stop notifications into events sent to the owning EventController, each
 * with an empty JSONObject as its payload. Each event name comes from decryptString, which mixes
 * the stored key into the characters returned by CharScrambler.shuffle. The decode holds
 * CharScrambler.lock because its loop counters are static fields on CharScrambler that other
 * callers share. Each callback also sets the static index to (counter + step) mod 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class ClickReporter implements MonitorListener {
    private static int counter;
    /**
     * Seed passed to CharScrambler.shuffle; it is also XORed, scaled by position, into every
     * decoded character.
     */
    private static long key = 4893320504655088988L;
    private static int index = 1;
    private EventController owner;

    ClickReporter(EventController controller) {
        this.owner = controller;
    }

    @Override
    public final void onMonitorStopped() {
        this.owner.sendEvent(decryptString("", -1 - TextUtils.lastIndexOf("", '0')).intern(), new JSONObject());
        int nextEvent = counter + 91;
        index = nextEvent % 128;
        // Opaque branch: dereferences null when the value is even
        if ((nextEvent % 2 == 0 ? 24 : 49) != 49) {
            try {
                ((ClickReporter) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onMonitorStarted() {
        this.owner.sendEvent(decryptString("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), new JSONObject());
        int nextEvent = counter + 15;
        index = nextEvent % 128;
        int parity = nextEvent % 2;
    }

    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The lock must be held for the whole loop, since decodeIndex and decodeTemp are shared
        // statics and a concurrent decode would overwrite them mid-loop.
        synchronized (CharScrambler.lock) {
            char[] shuffled = CharScrambler.shuffle(key, charArray, i);
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < shuffled.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                // From position 4 on, each char is XORed with one of the first four chars
                // (position mod 4) and with (position - 4) * key, truncated to char; for position
                // 6 that is shuffled[2] and 2 * key.
                shuffled[CharScrambler.decodeIndex] = (char) (shuffled[CharScrambler.decodeIndex] ^ shuffled[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * key);
                CharScrambler.decodeIndex++;
            }
            // The first four chars act only as the mixing block and are dropped from the result.
            result = new String(shuffled, 4, shuffled.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
