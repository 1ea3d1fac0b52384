/*
 * Decides the greater-or-equal case of an ordering comparison and supplies the operator's label.
 * matchesResult receives an integer comparison result and answers true for zero or positive
 * values. getLabel builds its text through decode, which rebuilds a string from byteKeys using the
 * seed fields below. decode keeps its working values in the shared DecodeState3 fields and holds
 * DecodeState3.lock for the whole run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class GreaterOrEqualOperation extends OrderingOperation {
    /**
     * The code shown only reads stateIndex, so it keeps its starting value 1; stateOffset receives
     * each (stateIndex + constant) % 128.
     */
    private static int stateIndex = 1;
    private static int stateOffset;
    // Encoded string data read by decode()
    private static byte[] byteKeys = new byte[]{-113, 0}; // 0x8F, 0x00
    /**
     * Never assigned here, so it stays null; because byteKeys is set, decode always takes its byte
     * branches.
     */
    private static short[] shortKeys;
    /**
     * decode adds keySeedA to its offset argument to get a table position, and adds keySeedB to
     * its first-character argument to get the first character.
     */
    private static int keySeedA = -892414764;
    private static int keySeedB = 828742012;

    private static int keyShift = 95;

    public GreaterOrEqualOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesResult(final int compareResult) {
        // With stateIndex at 1, next is 92, which is even, so the test below is false and the
        // else-if decides. A compareResult of 0 or 3 gives true; -1 gives false.
        int next = stateIndex + 91;
        stateOffset = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int marker;
            try {
                ((GreaterOrEqualOperation) null).baseHashCode();
                marker = compareResult >= 0 ? 36 : 50;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 36) {
                return true;
            }
        } else if (compareResult >= 0) {
            return true;
        }
        int after = stateIndex + 1;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    public final String getLabel() {
        int next = stateIndex + 31;
        stateOffset = next % 128;
        int parity = next % 2;
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 892414764;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String label = decode(offset, -828741949 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 94,
                (short) (TextUtils.indexOf("", "") - 101), (byte) (-43 - TextUtils.indexOf("", "", 0, 0))).intern();
        int after = stateIndex + 9;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return label;
    }

    private static String decode(int offset, int firstChar, int lengthBase, short addend, byte xorKey) {
        String result;
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = keyShift;
            // keyShift is added to lengthBase. A sum of exactly -1 means the caller gives no
            // length, and the length is read from the table instead.
            int length = lengthBase + shift;
            int noAdjust = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    // The table byte plus keyShift is cast back to byte, so the length wraps into
                    // -128..127. A result of 0 or less yields an empty string.
                    length = (byte) (bytes[keySeedA + offset] + shift);
                } else {
                    length = (short) (shortKeys[keySeedA + offset] + shift);
                }
            }
            if (length > 0) {
                // Let p = keySeedA + offset. Reading starts at p + length - 2 and moves down, so
                // length - 1 bytes are read, ending at p. When p held the length, the extra 1
                // shifts the run up so that it ends at p + 1.
                DecodeState3.decodeIndex = offset + length - 2 + keySeedA + (lengthFromTable != 0 ? 1 : noAdjust);
                DecodeState3.flag = xorKey;
                DecodeState3.currChar = (char) (firstChar + keySeedB);
                builder.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                while (DecodeState3.length < length) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.decodeIndex--];
                        // Each character is the previous one plus the XOR of (value + addend, cut
                        // to a byte) with flag. For example, a previous char of 100 with a masked
                        // delta of 3 and flag 1 gives 100 + (3 ^ 1) = 102.
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (value + addend) ^ DecodeState3.flag));
                    } else {
                        short value = shortKeys[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (value + addend) ^ DecodeState3.flag));
                    }
                    builder.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Invoked on a null reference, which throws NullPointerException
    private int baseHashCode() {
        return super.hashCode();
    }
}
