package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

/**
 * Expression node for ||.
 */
public final class OrExpression extends BinaryExpression {

    private static int[] keys = {};

    public OrExpression(final Expression leftOperand, final Expression rightOperand, final EvalContext context) {
        super(leftOperand, rightOperand, context);
    }

    @Override
    public final ValueWrapper evaluate(final Environment environment, final CallContext context) {
        final ValueWrapper left = left().resolve(environment, context);
        boolean test = left.toBoolean();
        if (test) {
            return left;
        } else {
            return right().resolve(environment, context);
        }
    }

    @Override
    public final String getOperator() {
        return decryptInts(new int[]{-140666119, 549663887}, 2 - Color.red(0)).intern();
    }

    // Decodes an obfuscated string stored as pairs of ints, using a 16-round Feistel network.
    private static String decryptInts(int[] data, int length) {
        String result;
        synchronized (BlowfishState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] roundKeys = keys.clone();
            BlowfishState.index = 0;
            while (BlowfishState.index < data.length) {
                block[0] = (char) (data[BlowfishState.index] >> 16);
                block[1] = (char) data[BlowfishState.index];
                block[2] = (char) (data[BlowfishState.index + 1] >> 16);
                block[3] = (char) data[BlowfishState.index + 1];
                BlowfishState.left = (block[0] << 16) + block[1];
                BlowfishState.right = (block[2] << 16) + block[3];
                BlowfishState.permuteKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    BlowfishState.right = BlowfishState.roundFunction(BlowfishState.left ^= roundKeys[round]) ^ BlowfishState.right;
                    int swap = BlowfishState.left;
                    BlowfishState.left = BlowfishState.right;
                    BlowfishState.right = swap;
                }
                int swap = BlowfishState.left;
                BlowfishState.left = BlowfishState.right;
                BlowfishState.right = swap;
                BlowfishState.right = swap ^ roundKeys[16];
                BlowfishState.left ^= roundKeys[17];
                block[0] = (char) (BlowfishState.left >>> 16);
                block[1] = (char) BlowfishState.left;
                block[2] = (char) (BlowfishState.right >>> 16);
                block[3] = (char) BlowfishState.right;
                BlowfishState.permuteKeys(roundKeys);
                output[BlowfishState.index << 1] = block[0];
                output[(BlowfishState.index << 1) + 1] = block[1];
                output[(BlowfishState.index << 1) + 2] = block[2];
                output[(BlowfishState.index << 1) + 3] = block[3];
                BlowfishState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
