/*
 * Computes the remainder of two numbers for the expression evaluator, choosing double, int or long
 * arithmetic from the runtime types of the operands, and supplies a label string built at run time
 * by decode. The static counters are stepped modulo 128 on each call, and the parity of a step
 * chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloOperation extends ArithmeticOperation {
    private static int stateIndex = 1;
    private static int stateOffset;
    private static long seed = 2595856831691130095L;
    
    public ModuloOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    /**
     * A Double on either side gives a double remainder, so 7.5 % 2 gives 1.5 and a zero divisor
     * gives NaN. For integer operands Java's % keeps the sign of the dividend, so -7 % 3 gives -1,
     * and a zero divisor throws ArithmeticException.
     */
    @Override
    public final Number apply(final Number leftValue, final Number rightValue) {
        int offset = stateOffset;
        int next = offset + 107;
        stateIndex = next % 128;
        int parity = next % 2;
        if (!(leftValue instanceof Double) && !(rightValue instanceof Double)) {
            if ((!(leftValue instanceof Long) ? 47 : 18) != 18) {
                offset += 27;
                stateIndex = offset % 128;
                if (offset % 2 == 0) {
                    boolean rightIsLong = rightValue instanceof Long;
                    int marker;
                    try {
                        int length = ((Object[]) null).length;
                        marker = rightIsLong ? 82 : 90;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 90) {
                        return leftValue.intValue() % rightValue.intValue();
                    }
                } else if ((rightValue instanceof Long ? 1 : 0) != 1) {
                    return leftValue.intValue() % rightValue.intValue();
                }
            }
            // This is reached when the left operand is a Long, or when the right one is a Long, so
            // a mix of Integer and Long keeps its full 64-bit range.
            Long remainder = leftValue.longValue() % rightValue.longValue();
            int after = stateOffset + 53;
            stateIndex = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return remainder;
            }
            try {
                int unreachable = 98 / 0;
                return remainder;
            } catch (Throwable e) {
                throw e;
            }
        }
        return leftValue.doubleValue() % rightValue.doubleValue();
    }

    @Override
    public final String getLabel() {
        int next = stateOffset + 47;
        stateIndex = next % 128;
        return ((next % 2 == 0 ? 0 : 1) != 0
                ? decode("", 1 - (android.os.Process.myPid() >> 22))
                : decode("", 0 >>> android.os.Process.myPid() * 57)).intern();
    }

    /**
     * Takes the array from CharScrambler.shuffle and uses its first four chars as a key. Each
     * later char is XORed with key[i % 4] and with (i - 4) * seed, keeping only the low 16 bits.
     * The key chars are then dropped, so a 6-char array yields a 2-char string.
     */
    private static String decode(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // The loop position and temporary value are shared CharScrambler fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (CharScrambler.lock) {
            char[] output = CharScrambler.shuffle(seed, chars, length);
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < output.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                output[CharScrambler.decodeIndex] = (char) (output[CharScrambler.decodeIndex] ^ output[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * seed);
                CharScrambler.decodeIndex++;
            }
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }
}
