/*
 * Evaluates a || node with short-circuiting. The right operand is resolved only when the left one
 * converts to false, and the chosen operand's wrapper itself is returned rather than a Boolean.
 * getLabel builds the node's label from int pairs, using a 16-round block routine that runs under
 * a shared lock with static state in BlockCipher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

/**
 * Expression node for ||.
 */
public final class OrExpression extends BinaryExpression {

    /**
     * decryptInts reads entries 0 through 17 of a clone of this array.
     */
    private static int[] keys = {};

    public OrExpression(final Expression leftOperand, final Expression rightOperand, final EvalContext context) {
        super(leftOperand, rightOperand, context);
    }

    @Override
    public final ValueWrapper evaluate(final Environment environment, final CallContext context) {
        final ValueWrapper left = getLeft().resolve(environment, context);
        // When the left operand converts to true, the right operand is never resolved, so none of
        // its side effects occur.
        boolean test = left.toBoolean();
        if (test) {
            return left;
        } else {
            return getRight().resolve(environment, context);
        }
    }

    @Override
    public final String getLabel() {
        // Interning lets repeated calls share one String.
        return decryptInts(new int[]{-140666119, 549663887}, 2 - Color.red(0)).intern();
    }

    // Decodes an obfuscated string stored as pairs of ints, using a 16-round Feistel network.
    private static String decryptInts(int[] data, int length) {
        String result;
        // The lock guards BlockCipher's static index, left and right, which every call overwrites.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Work is done on a clone, so the reversals below never change the static keys.
            int[] roundKeys = keys.clone();
            BlockCipher.index = 0;
            // Each pair of ints becomes four chars, so the output holds twice as many chars as the
            // input has ints.
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // The keys are reversed before the rounds and reversed back afterwards, so each
                // pair starts from the same key order.
                BlockCipher.reverseArray(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // In each round, left is xored with a round key, passed through substituteWord
                    // and xored into right, and then the halves are swapped.
                    BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last round's swap, then xors in keys 16 and 17 as a final step.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(roundKeys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars of the decoded output are kept.
            result = new String(output, 0, length);
        }
        return result;
    }
}
