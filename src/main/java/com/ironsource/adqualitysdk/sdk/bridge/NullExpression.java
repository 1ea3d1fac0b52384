/*
 * Expression node whose evaluation always yields a wrapper around null. A shared instance is
 * created once, in the static initializer, after the char table is set. toString builds its text
 * with decryptChars, which copies a slice of that table and then reshapes it in fixed order. The
 * steps are: optional chained expansion driven by a byte mask, left rotation, optional reversal,
 * and finally a subtraction of the spec's third value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Expression that returns null.
 */
public final class NullExpression extends Expression {

    /**
     * The shared instance is assigned only in the static block below.
     */
    private static NullExpression instance;

    static void initTable() {
        table = new char[]{};
    }

    private static char[] table;

    static {
        // The table is initialized before the instance is built, so the table exists by the time
        // any method can run.
        initTable();
        instance = new NullExpression();
    }

    public NullExpression() {
        super(EvalContext.create("", -1));
    }

    /**
     * Each call returns the same object; a fresh NullExpression from the public constructor is a
     * separate instance.
     */
    public static synchronized NullExpression getInstance() {
        return instance;
    }

    @Override
    public final ValueWrapper evaluate(final Environment environment, final CallContext context) {
        // A new wrapper is returned on every call, so callers never share one mutable result.
        return new ValueWrapper(null);
    }

    @Override
    public final String toString() {
        return decryptChars(new int[]{}, true, "").intern();
    }

    // Decodes an obfuscated string from a slice of the char table.
    private static String decryptChars(int[] spec, boolean reverse, String mask) {
        try {
            // String.getBytes with a charset name declares a checked exception, which the catch
            // below rethrows unchecked.
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState2.lock) {
                // The spec layout is {start, length, type, shift}, and the table slice must cover
                // start + length.
                int start = spec[0];
                int length = spec[1];
                int type = spec[2];
                int shift = spec[3];
                char[] table = NullExpression.table;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState2.position = 0;
                    char previous = '\0';
                    // Each output char is twice the input char, plus the mask bit, minus the
                    // previous output char, so each char depends on all earlier ones: input 5 with
                    // bit 1 and previous 0 gives 11.
                    while (DecodeState2.position < length) {
                        if (bytes[DecodeState2.position] == 1) {
                            decoded[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) - previous);
                        }
                        previous = decoded[DecodeState2.position];
                        DecodeState2.position++;
                    }
                    chars = decoded;
                }
                // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
                if (shift > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - shift;
                    System.arraycopy(copy, 0, chars, split, shift);
                    System.arraycopy(copy, shift, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        reversed[DecodeState2.position] = chars[length - DecodeState2.position - 1];
                        DecodeState2.position++;
                    }
                    chars = reversed;
                }
                // The subtraction runs last, after the rotation and the reversal.
                if (type > 0) {
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        chars[DecodeState2.position] = (char) (chars[DecodeState2.position] - spec[2]);
                        DecodeState2.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape undeclared. The RuntimeException return
     * type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
