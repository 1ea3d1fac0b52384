/*
 * Supplies the strictly-less-than test and its label for an ordering operation; each call updates
 * the static counters flowState and flowCounter from one another modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

 public final class LessThanOperation extends OrderingOperation {
    private static int flowCounter;
    private static int flowState = 1;
    private static long xorKey = -6109050572716162701L;
    private static char[] table = {60};
    public LessThanOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    /**
     * Returns true only for a negative comparison result; zero and positive results return false
     * on either branch.
     */
    @Override final boolean matchesResult(int offset) {
        flowState = (flowCounter + 11) % 128;
        if (flowState % 2 == 0) {
            ((LessThanOperation) null).superHashCode();
            if (offset >= 0)
                return false;
        } else if (offset >= 0) {
            return false;
        }

        flowCounter = (flowState + 99) % 128;
        return true;

    }


    @Override
    public final String getLabel() {
        flowState = (flowCounter + 51) % 128;
        // The arguments come from system values: any double-tap timeout below 65536 ms shifts to
        // offset 0, and a positive elapsedRealtime gives key = 1 - 1 = 0.
        int offSet = ViewConfiguration.getDoubleTapTimeout() >> 16;
        int limit = -TextUtils.indexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
        String sb = decodeText(offSet, limit, key).intern();
        flowCounter = (flowState + 119) % 128;
        return sb;
    }

    /**
     * Builds limit chars, each being table[i + offset] XORed with i * xorKey and with key, then
     * narrowed to a char. DecodeState's shared index is the loop counter, hence the lock. offset +
     * limit must not exceed table.length.
     */
    private static String decodeText(int offset, int limit, char key) {
        synchronized (DecodeState.lock) {
            char[] charBuff = new char[limit];
            DecodeState.index = 0;

            while (DecodeState.index < limit) {
                charBuff[DecodeState.index] = (char) (int) (table[DecodeState.index + offset] ^ DecodeState.index * xorKey ^ key);
                DecodeState.index++;
            }

            return new String(charBuff);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
