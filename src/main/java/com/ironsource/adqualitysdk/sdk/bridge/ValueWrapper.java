/*
 * Wraps one value together with three flags that callers set through chainable methods, and
 * converts the value to a boolean, a Number or a display string. setReturn can set or clear its
 * flag, while markBreak and markContinue can only set theirs, so a wrapper stays marked once
 * flagged. toString puts string values between two strings produced by decodeText, which keeps its
 * counter in CounterLock and locks on CounterLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class ValueWrapper {

    private Object value;
    private boolean returning;
    private boolean breaking;
    private boolean continuing;

    public ValueWrapper(final Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Null is false, numbers are false only when zero, strings only when empty, and any other
     * type, including Float, counts as true. For a Double, -0.0 != 0.0 is false, so it gives
     * false, while NaN gives true.
     */
    public final boolean toBoolean() {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Integer) {
            return (Integer) value != 0;
        } else if (value instanceof Long) {
            return (Long) value != 0;
        } else if (value instanceof Double) {
            return (Double) value != 0.0;
        } else if (value instanceof String) {
            final boolean result = !TextUtils.isEmpty((String) value);
                return result;
        }
        return true;
    }

    /**
     * Returns null for anything but Integer, Long or Double, so a Float or Short value yields null
     * rather than a Number.
     */
    public final Number toNumber() {
        Object obj = null;
        if (value instanceof Integer) {
            obj = (Integer) value;
        } else if (value instanceof Long) {
            obj = (Long) value;
        } else if (value instanceof Double) {
            obj = (Double) value;
        }
        return (Number)obj;
    }

    public final boolean isReturn() {
        return returning;
    }

    public final ValueWrapper setReturn(final boolean returning) {
        this.returning = returning;
        return this;
    }

    public final boolean isBreak() {
        return breaking;
    }

    public final ValueWrapper markBreak() {
        this.breaking = true;
        return this;
    }

    public final boolean isContinue() {
        return continuing;
    }

    public final ValueWrapper markContinue() {
        this.continuing = true;
        return this;
    }

    @Override
    public final String toString() {
        if (value instanceof String) {
                return decodeText("", 1 - View.combineMeasuredStates(0, 0)).intern() + value
                        + decodeText("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern();

        }
        // Non-string values, null included, go through string concatenation, so null renders as
        // the text null.
        return "" + value;
    }
/**
 * Four 16-bit constants mixed into both halves on every round of decodeText.
 */
private static char seedA = 6858;
private static char seedB = 35731;
private static char seedC = 63337;
private static char seedD = 56436;

// Decodes an obfuscated string constant, two chars per block.
private static String decodeText(String input, int expectedLength) {

    // A null input leaves text null, and the first use of text.length below throws
    // NullPointerException. An odd length makes the last pair read one past the end.
    char[] text = input != null ? input.toCharArray() : null;
    synchronized (CounterLock.lock) {
        char[] output = new char[text.length];
        CounterLock.counter = 0;
        char[] v = new char[2];
        while (CounterLock.counter < text.length) {
            v[0] = text[CounterLock.counter];
            v[1] = text[CounterLock.counter + 1];
            int m = 58224;
            // Each of the sixteen rounds updates one half from the other, v[1] first and then
            // v[0]. The compound -= on a char keeps every result in 16 bits, and m drops by a
            // fixed step per round.
            for (int j = 0; j < 16; j++) {
                v[1] -= (v[0] + m) ^ ((v[0] << 4) + seedC) ^ ((v[0] >>> 5) + seedA);
                v[0] -= (v[1] + m) ^ ((v[1] << 4) + seedD) ^ ((v[1] >>> 5) + seedB);
                m -= 40503;
            }
            output[CounterLock.counter] = v[0];
            output[CounterLock.counter + 1] = v[1];
            CounterLock.counter += 2;
        }
        // The result is cut to expectedLength chars, which must not exceed the input length.
        return new String(output, 0, expectedLength);
    }
}
}
