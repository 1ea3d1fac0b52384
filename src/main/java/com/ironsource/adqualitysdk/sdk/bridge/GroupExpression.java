/*
 * Wraps one inner expression as a group. evaluate hands the environment and call context straight
 * to the inner expression's resolve and returns its result unchanged. equals and hashCode follow
 * the inner expression only, and toString places the inner text between two decoded fragments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.MotionEvent;

public final class GroupExpression extends Expression {

    /**
     * Set by the constructor and never reassigned. It may be null, which equals and hashCode
     * handle, but evaluate requires it to be non-null.
     */
    private Expression inner;
    private static int opCounterA = 1;
    private static int opCounterB;
    private static long keyLong = 1794270647359526106L;

    public GroupExpression(Expression inner, EvalContext context) {
        super(context);
        this.inner = inner;
    }

    @Override
    public final ValueWrapper evaluate(Environment request, CallContext context) {
        opCounterA = (opCounterB + 97) % 128;
        ValueWrapper resolve = this.inner.resolve(request, context);
        opCounterA = (opCounterB + 5) % 128;
        return resolve;
    }

    @Override
    public final String toString() {
        // Built from the opening fragment, the inner expression's own toString and the closing
        // fragment. Each fragment is decoded anew and interned on every call.
        String str = decryptString("", KeyEvent.getMaxKeyCode() >> 16).intern() + this.inner + decryptString("", MotionEvent.axisFromString("") + 1).intern();
        int i = opCounterA + 71;
        opCounterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            opCounterB = (opCounterA + 43) % 128;
            return true;
        }
        // The exact class is compared. Two groups are equal only when both inner expressions are
        // null, or when the inner expressions are equal by their own equals.
        if (o != null && getClass() == o.getClass()) {
            GroupExpression group = (GroupExpression) o;
            Expression current = this.inner;
            Expression other = group.inner;
            if (current == null) {
                if (other == null) {
                    int i1 = opCounterB;
                    opCounterA = (i1 + 91) % 128;
                    int i4 = i1 + 97;
                    opCounterA = i4 % 128;
                    if (i4 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }
                return false;
            }
            return current.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = opCounterB;
        int i1 = i + 95;
        opCounterA = i1 % 128;
        if (i1 % 2 == 0) {
            Expression current = this.inner;
            int length = ((Object[]) null).length;
            if (current == null) {
                return 0;
            }
        } else if (this.inner == null) {
            return 0;
        }
        opCounterA = (i + 117) % 128;
        // Equal groups share the inner expression's hash, and a null inner hashes to 0, which
        // matches the null case of equals.
        int hashCode = this.inner.hashCode();
        int i3 = opCounterA + 13;
        opCounterB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 35 / 0;
        }
        return hashCode;
    }

    // Decodes an obfuscated string literal; the first four chars of the scrambled buffer act as the key.
    private static String decryptString(String input, int index) {
        char[] charArray = input != null ? input.toCharArray() : null;
        String result;
        synchronized (CharScrambler.lock) {
            // shuffle rearranges the characters under keyLong and index. The loop then unmasks
            // every position from 4 on against one of the first four characters, chosen by
            // position modulo 4.
            char[] decoded = CharScrambler.shuffle(keyLong, charArray, index);
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < decoded.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                // For position 6, the character is XORed with decoded[2] and with 2 * keyLong;
                // only the low 16 bits of that remain after the cast to char.
                decoded[CharScrambler.decodeIndex] = (char) (int) (decoded[CharScrambler.decodeIndex] ^ decoded[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * keyLong);
                CharScrambler.decodeIndex++;
            }
            // The result skips the first four characters, which served only as mask. A buffer of
            // exactly four characters gives an empty string.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
