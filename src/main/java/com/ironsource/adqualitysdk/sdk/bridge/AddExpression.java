/*
 * Evaluates a binary + node. Both operands are resolved against the environment first. If either
 * value is a String, the result is concatenation. Otherwise it is numeric addition in the widest
 * type among Double, Long and int. getLabel builds the node's label through the static keys and
 * the private block-decoding routine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Expression node for +.
 */
public final class AddExpression extends BinaryExpression {

    /**
     * Four key chars that each decrypt round mixes into both halves of a two-char block.
     */
    private static char key0 = '\ucf04';
    private static char key1 = '\u76b9';
    private static char key2 = '\u5547';
    private static char key3 = '\u22f2';

    public AddExpression(final Expression leftOperand, final Expression rightOperand, final EvalContext context) {
        super(leftOperand, rightOperand, context);
    }

    @Override
    public final ValueWrapper evaluate(final Environment environment, final CallContext context) {
        // Left is resolved before right, so any side effects of resolving run in that order even
        // when the result is a string.
        final ValueWrapper left = getLeft().resolve(environment, context);
        final ValueWrapper right = getRight().resolve(environment, context);
        // The String check runs before any numeric conversion: "n" + 2 gives "n2", and a null on
        // the other side is appended as "null".
        if (left.getValue() instanceof String || right.getValue() instanceof String) {
            return new ValueWrapper(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
        }
        final Number leftNumber = left.toNumber();
        final Number rightNumber = right.toNumber();

        // A Double on either side forces double addition: 1 + 2.5 gives 3.5.
        if (leftNumber instanceof Double || rightNumber instanceof Double) {
            return new ValueWrapper(leftNumber.doubleValue() + rightNumber.doubleValue());
        }
        // Int addition is used only when neither side is Long, and it wraps on overflow; Integer 2
        // + Long 5 instead falls through to long addition and gives 7.
        if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
            return new ValueWrapper(leftNumber.intValue() + rightNumber.intValue());
        }
        return new ValueWrapper(leftNumber.longValue() + rightNumber.longValue());
    }

    @Override
    public final String getLabel() {
        // Interning makes repeated calls return one shared String instance.
        return decrypt("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
    }

    // Decodes an obfuscated string, two chars per block over 16 rounds.
    private static String decrypt(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The shared lock guards the static DecodeState.index, which every call resets and
        // advances.
        synchronized (DecodeState.lock) {
            char[] output = new char[chars.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            // Chars are consumed in pairs and chars[index + 1] is read, so the encoded input must
            // have an even length.
            while (DecodeState.index < chars.length) {
                block[0] = chars[DecodeState.index];
                block[1] = chars[DecodeState.index + 1];
                int sum = 58224;
                // Each pair goes through 16 rounds. Each round subtracts a key-and-sum mix of one
                // half from the other, and the sum drops by a fixed step after every round.
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[DecodeState.index] = block[0];
                output[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            // Only the first length decoded chars are kept in the result.
            result = new String(output, 0, length);
        }
        return result;
    }
}
