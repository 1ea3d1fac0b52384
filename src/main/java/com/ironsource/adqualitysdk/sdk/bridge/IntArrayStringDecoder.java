package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class IntArrayStringDecoder extends SignOperationBase {
    private static int stateIndex = 1;
    private static int stateOffset;
    // Key table copied for each decode() call
    private static int[] keyTable = new int[] {
        
    };
    
    public IntArrayStringDecoder(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesResult(final int compareResult) {
        int index = stateIndex;
        int next = index + 79;
        stateOffset = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int marker;
            try {
                int unreachable = 80 / 0;
                marker = compareResult <= 0 ? 45 : 69;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 69) {
                return true;
            }
        } else if (compareResult <= 0) {
            return true;
        }
        index += 13;
        stateOffset = index % 128;
        int parity = index % 2;
        return false;
    }

    @Override
    public final String getLabel() {
        int next = stateOffset + 81;
        stateIndex = next % 128;
        return ((next % 2 == 0 ? 16 : 3) != 16 ? decode(new int[] {408533321, 471585019}, 1 - TextUtils.lastIndexOf("", '0'))
                : decode(new int[] {408533321, 471585019}, 0 >> TextUtils.lastIndexOf("", '@'))).intern();
    }

    private static String decode(int[] data, int length) {
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = keyTable.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < data.length) {
                block[0] = (char) (data[BlockDecoderState.index] >> 16);
                block[1] = (char) data[BlockDecoderState.index];
                block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) data[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                int leftCopy = BlockDecoderState.left;
                int rightCopy = BlockDecoderState.right;
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.mixKeys(keys);
                output[BlockDecoderState.index << 1] = block[0];
                output[(BlockDecoderState.index << 1) + 1] = block[1];
                output[(BlockDecoderState.index << 1) + 2] = block[2];
                output[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
