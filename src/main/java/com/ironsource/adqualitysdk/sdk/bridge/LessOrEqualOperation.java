/*
 * Supplies the less-or-equal test for an ordering operation: matchesResult turns a comparison
 * result into a boolean, and getLabel builds the operator's label by decoding packed ints. Each
 * call rewrites the static counters stateIndex and stateOffset, each computed from the other
 * modulo 128. Their parity picks between branches. decode works in BlockCipher's shared static
 * fields, so all of its work runs under BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class LessOrEqualOperation extends OrderingOperation {
    /**
     * Step counters shared by every instance; each write takes a value modulo 128, so both stay in
     * 0..127.
     */
    private static int stateIndex = 1;
    private static int stateOffset;
    // Key table copied for each decode() call
    private static int[] keyTable = new int[] {
        
    };
    
    public LessOrEqualOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    /**
     * Reports whether the comparison result is zero or negative. For example, a stateIndex of 1
     * gives next = 80, which is even, so the plain else branch runs: -1 or 0 returns true, and 1
     * falls through to false.
     */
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
        // On the false path the counter read at entry is advanced again by 13 before returning;
        // this does not change the answer.
        index += 13;
        stateOffset = index % 128;
        int parity = index % 2;
        return false;
    }

    /**
     * The parity of stateOffset + 81 only changes the length argument passed to decode. The result
     * is interned, so repeated calls share one String instance.
     */
    @Override
    public final String getLabel() {
        int next = stateOffset + 81;
        stateIndex = next % 128;
        return ((next % 2 == 0 ? 16 : 3) != 16 ? decode(new int[] {408533321, 471585019}, 1 - TextUtils.lastIndexOf("", '0'))
                : decode(new int[] {408533321, 471585019}, 0 >> TextUtils.lastIndexOf("", '@'))).intern();
    }

    /**
     * Decrypts data two ints at a time. Each pair is split into four 16-bit chars and rejoined as
     * 32-bit left and right halves, then put through sixteen Feistel rounds with keys from a copy
     * of keyTable. A final swap and XOR with keys 16 and 17 follow, and the block is written back
     * as four chars. The output buffer holds two chars per int, and the String keeps only the
     * first length chars. So data.length must be even, and length at most twice data.length.
     */
    private static String decode(int[] data, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // A private copy, so reversing it never alters the shared static table.
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversed before the rounds and again after them, so every block starts from the
                // same key order.
                BlockCipher.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap left by the last round before the two whitening XORs.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftCopy = BlockCipher.left;
                int rightCopy = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(keys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
