/*
 * Evaluates a logical AND of the two subexpressions held by BinaryExpression and wraps the boolean
 * result, and gives a label string decoded from a static char table under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class AndExpression extends BinaryExpression {

    private static int opCounterA = 1;
    private static int opCounterB;
    private static char[] keyChars = {'&', '\u54ac'};
    private static long keyLong = 4645097085818066058L;

    public AndExpression(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final ValueWrapper evaluate(Environment request, CallContext adContext) {
        // Java's && short-circuits, so the right operand is never resolved when the left one is
        // false, and its side effects are skipped.
        return new ValueWrapper(getLeft().resolve(request, adContext).toBoolean() && getRight().resolve(request, adContext).toBoolean());
    }

    @Override
    public final String getLabel() {
        opCounterB = (opCounterA + 5) % 128;
        // Color.green(0) is 0, so decoding starts at the first table entry; the length and key
        // come from platform values shifted right by 16.
        String intern = decryptString(Color.green(0), 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        opCounterB = (opCounterA + 101) % 128;
        return intern;
    }

    // Decodes an obfuscated string literal from the key table.
    private static String decryptString(int offset, int length, char key) {
        String result;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each char is the table entry XOR index times keyLong XOR key, cut to its low 16
                // bits by the casts.
                cArr[DecodeState.index] = (char) (int) (keyChars[DecodeState.index + offset] ^ DecodeState.index * keyLong ^ key);
                DecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
