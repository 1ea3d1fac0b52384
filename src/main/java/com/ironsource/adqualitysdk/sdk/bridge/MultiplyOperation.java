/*
 * Multiplies two numbers for the expression evaluator and provides a label string assembled at run
 * time by decode. The result type widens with the operands: double if either is a Double, long if
 * either is a Long, and int otherwise. Static counters are stepped modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class MultiplyOperation extends ArithmeticOperation {
    private static int stateIndex = 1;
    private static int stateOffset;
    // Encoded string data read by decode()
    private static byte[] byteKeys = new byte[]{0}; // 0x00
    private static short[] shortKeys;
    private static int keySeedA = 1982456422;
    private static int keySeedB = 102;

    private static int keyShift = -982907782;

    public MultiplyOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final Number apply(final Number leftValue, final Number rightValue) {
        int next = stateIndex + 23;
        stateOffset = next % 128;
        int parity = next % 2;
        // Int and long products wrap on overflow without any error: 100000 * 100000 as ints yields
        // 1410065408, not ten billion.
        if (!(leftValue instanceof Double) && !(rightValue instanceof Double)) {
            if (!(leftValue instanceof Long) && !(rightValue instanceof Long)) {
                return leftValue.intValue() * rightValue.intValue();
            }
            return leftValue.longValue() * rightValue.longValue();
        }
        // A Double on either side promotes both operands, so an Integer 2 times a Double 0.5 gives
        // 1.0.
        Double product = leftValue.doubleValue() * rightValue.doubleValue();
        int after = stateOffset + 5;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return product;
    }

    @Override
    public final String getLabel() {
        int next = stateIndex + 73;
        stateOffset = next % 128;
        int parity = next % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The five arguments are computed from platform queries at call time and passed as offset,
        // first char, length base, addend and XOR key.
        String label = decode(982907783 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                -1982456380 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 101, (short) Drawable.resolveOpacity(0, 0),
                (byte) (-120 - TextUtils.getCapsMode("", 0, 0))).intern();
        int after = stateOffset + 77;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return label;
    }

    /**
     * Builds the string one char at a time. The first char is firstChar plus keySeedA, and each
     * following char is the previous one plus the table value, after adding addend and XORing with
     * xorKey, reading the table backwards from decodeIndex.
     */
    private static String decode(int offset, int firstChar, int lengthBase, short addend, byte xorKey) {
        String result;
        // The position and running chars are shared DecodeState3 fields, so concurrent decodes
        // must hold this lock.
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = keySeedB;
            // A computed length of exactly -1 means the real length is read from the table entry
            // at keyShift + offset.
            int length = lengthBase + shift;
            int noAdjust = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                // byteKeys starts out non-null and the shown code never reassigns it, so the short
                // table is not consulted here.
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    length = (byte) (bytes[keyShift + offset] + shift);
                } else {
                    length = (short) (shortKeys[keyShift + offset] + shift);
                }
            }
            // A length of zero or less skips the loop, giving an empty string.
            if (length > 0) {
                // The loop reads length-1 entries downwards, so it starts at
                // keyShift+offset+length-2 and ends at keyShift+offset. When the length came from
                // the table, the extra one shifts the range up by one, past the entry that held
                // the length. For example, a length of 3 without the table reads
                // keyShift+offset+1, then keyShift+offset.
                DecodeState3.decodeIndex = offset + length - 2 + keyShift + (lengthFromTable != 0 ? 1 : noAdjust);
                DecodeState3.flag = xorKey;
                DecodeState3.currChar = (char) (firstChar + keySeedA);
                builder.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                while (DecodeState3.length < length) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.decodeIndex--];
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
}
