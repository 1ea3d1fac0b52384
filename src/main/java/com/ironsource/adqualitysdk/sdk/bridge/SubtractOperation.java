/*
 * Subtracts two numbers for an ArithmeticOperation and picks the result type from the operand
 * types. It returns a double when either side is a Double, a long when either side is a Long, and
 * an int otherwise. getLabel builds the operator's label through the private decode routine. Every
 * call to either method also advances the shared static counters stateIndex and stateOffset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class SubtractOperation extends ArithmeticOperation {
    private static int stateIndex = 1;
    private static int stateOffset;
    // Lookup table read by decode()
    private static char[] keyTable = new char[] {
        179
    };

    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int keyShift = 134;
    
    public SubtractOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    /**
     * Integer 5 minus Double 2.5 gives 2.5; Long 7 minus Integer 3 gives 4L; Integer 7 minus
     * Integer 3 gives 4. The int path wraps on overflow, so Integer.MIN_VALUE minus 1 gives
     * Integer.MAX_VALUE. A Float operand without a Double takes intValue, so Float 2.5 minus
     * Integer 1 gives 1.
     */
    @Override
    public final Number apply(final Number leftValue, final Number rightValue) {
        int offset = stateOffset;
        int next = offset + 105;
        stateIndex = next % 128;
        int parity = next % 2;
        int notLong = 0;
        if (parity == 0) {
            boolean leftIsDouble = leftValue instanceof Double;
            try {
                int unreachable = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (leftIsDouble) {
                return leftValue.doubleValue() - rightValue.doubleValue();
            }
        } else if (leftValue instanceof Double) {
            return leftValue.doubleValue() - rightValue.doubleValue();
        }
        offset += 99;
        stateIndex = offset % 128;
        if (offset % 2 == 0) {
            boolean rightIsDouble = rightValue instanceof Double;
            try {
                ((SubtractOperation) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (rightIsDouble) {
                return leftValue.doubleValue() - rightValue.doubleValue();
            }
        } else if ((rightValue instanceof Double ? 4 : 11) != 11) {
            return leftValue.doubleValue() - rightValue.doubleValue();
        }
        // Reached only when neither side is a Double. The int result is chosen only when neither
        // side is a Long, so one Long operand forces the long subtraction below.
        if (!(leftValue instanceof Long)) {
            int after = stateIndex + 75;
            stateOffset = after % 128;
            int afterParity = after % 2;
            if ((!(rightValue instanceof Long) ? 1 : notLong) != 0) {
                return leftValue.intValue() - rightValue.intValue();
            }
        }
        return leftValue.longValue() - rightValue.longValue();
    }

    @Override
    public final String getLabel() {
        int next = stateIndex + 3;
        stateOffset = next % 128;
        int parity = next % 2;
        String label = decode(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern();
        int after = stateOffset + 59;
        stateIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            return label;
        }
        try {
            ((SubtractOperation) null).baseHashCode();
            return label;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a string by walking the chosen input from its last element to its first. Each code is
     * adjusted by offset, looked up in keyTable, and then has keyShift subtracted. useBytes picks
     * byteData read as ISO-8859-1, else useChars picks charData, else the codes array. The loop
     * counters are static fields of IndexState, so the whole walk runs under IndexState.lock.
     */
    private static String decode(int offset, int[] codes, String charData, String byteData) {
        // Any failure, including the checked UnsupportedEncodingException that getBytes declares,
        // is rethrown unchanged through sneakyThrow.
        try {
            byte[] bytes = byteData != null ? byteData.getBytes("ISO-8859-1") : null;
            char[] chars = charData != null ? charData.toCharArray() : null;
            String result;
            synchronized (IndexState.lock) {
                char[] table = keyTable;
                int shift = keyShift;
                if (useBytes) {
                    char[] output = new char[IndexState.length = bytes.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        output[IndexState.index] = (char) (table[bytes[IndexState.length - 1 - IndexState.index] + offset] - shift);
                        IndexState.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[IndexState.length = chars.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        output[IndexState.index] = (char) (table[chars[IndexState.length - 1 - IndexState.index] - offset] - shift);
                        IndexState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[IndexState.length = codes.length];
                IndexState.index = 0;
                while (IndexState.index < IndexState.length) {
                    output[IndexState.index] = (char) (table[codes[IndexState.length - 1 - IndexState.index] - offset] - shift);
                    IndexState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Invoked on a null reference, which throws NullPointerException
    private int baseHashCode() {
        return super.hashCode();
    }
}
