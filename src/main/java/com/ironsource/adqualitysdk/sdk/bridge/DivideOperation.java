/*
 * Divides two numeric operands, picking double, long or int arithmetic from the operands' boxed
 * types. Its display label is produced by decodeSymbol, which rebuilds characters from static
 * tables using static DecodeState3 fields guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

 public final class DivideOperation extends ArithmeticOperation {
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * indexBase, lengthBase and charBase offset the table position, the decoded length and the
     * first character inside decodeSymbol.
     */
    private static int indexBase = -1186216784;
    private static int lengthBase = 99;
    private static short[] shortTable;
    private static int charBase = -2005248098;
    private static byte[] byteTable = {0};

    public DivideOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // If either are doubles, use double math
        if (left instanceof Double || right instanceof Double) {
            // Double math applies when either side is Double, so 7 / 2.0 gives 3.5, and a zero
            // divisor gives Infinity or NaN instead of throwing.
            Double divideDouble = left.doubleValue() / right.doubleValue();
            flowState = (flowCounter + 99) % 128;
            if (flowState % 2 == 0) {
                int trap = 38 / 0;
            }
            return divideDouble;
        }

        // If either are Longs, use long math, otherwise int math
        if (!(left instanceof Long)) {
            flowState = (flowCounter + 35) % 128;
            if (flowState % 2 == 0) {
                boolean rightIsLong = right instanceof Long;
                int trap = ((Object[]) null).length;
                if (!rightIsLong) {
                    return left.intValue() / right.intValue();
                }
            } else if (!(right instanceof Long)) {
                // Int division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3, and a
                // zero divisor throws ArithmeticException; a Float is not a Double, so 7.5f / 2
                // also lands here and gives 3.
                return left.intValue() / right.intValue();
            }
        }

        // Reached when either side is Long, so a Long 10000000000 divided by 3 is computed without
        // first being cut down to int.
        return left.longValue() / right.longValue();
    }

    @Override
    public final String getLabel() {
        flowState = (flowCounter + 77) % 128;
        // One of two argument sets is chosen by flowState parity, and the decoded label is
        // interned so equal labels share one String instance.
        String symbol =
                (flowState % 2 != 0 ? decodeSymbol(1186216832 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", '0') + 2005248146,
                        (ViewConfiguration.getTapTimeout() >> 16) - 98, (short) TextUtils.getOffsetAfter("", 0),
                        (byte) TextUtils.getOffsetAfter("", 0))
                        : decodeSymbol(AndroidCharacter.getMirror('9') * 1186216832, 2005248146 % TextUtils.indexOf("", 'u'),
                        85 / (ViewConfiguration.getTapTimeout() / 96), (short) TextUtils.getOffsetAfter("", 0),
                        (byte) TextUtils.getOffsetAfter("", 0))).intern();
        flowCounter = (flowState + 51) % 128;
        return symbol;
    }

    /**
     * Builds p = lengthBase + length characters: the first is firstChar + charBase, and each later
     * one is the previous character plus ((table entry + keySeed) XOR keyValue), reading the table
     * backward. A computed length of -1 means the real length is read from the table at indexBase
     * + tableIndex.
     */
    private static String decodeSymbol(int tableIndex, int firstChar, int length, short keySeed, byte keyValue) {
        StringBuilder sb;

        // The position and running characters live in static DecodeState3 fields, so the whole
        // decode holds its lock to keep concurrent callers from interleaving.
        synchronized (DecodeState3.lock) {
            sb = new StringBuilder();
            int p = lengthBase + length;

            // -1 means the length is stored in the table
            boolean lengthFromTable = p == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    p = (byte) (byteTable[indexBase + tableIndex] + lengthBase);
                } else {
                    p = (short) (shortTable[indexBase + tableIndex] + lengthBase);
                }
            }

            // A length of zero or below yields an empty string.
            if (p > 0) {
                DecodeState3.decodeIndex = tableIndex + p - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DecodeState3.flag = keyValue;
                DecodeState3.currChar = (char) (firstChar + charBase);
                sb.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                while (DecodeState3.length < p) {
                    if (byteTable != null) {
                        byte c = byteTable[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (c + keySeed) ^ DecodeState3.flag));
                    } else {
                        short c = shortTable[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (c + keySeed) ^ DecodeState3.flag));
                    }
                    sb.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }
        }
        return sb.toString();
    }

}
