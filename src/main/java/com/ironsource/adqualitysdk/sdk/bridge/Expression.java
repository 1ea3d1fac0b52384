/*
 * Base class of interpreter expression nodes. Subclasses implement evaluate against an Environment
 * and a CallContext, and resolve keeps evaluating while the result wraps another Expression. The
 * optional EvalContext gives each node a level and a source description; without one, getLevel
 * gives -1 and describe gives an empty string. concat and describe take their fixed text pieces
 * from strings restored by decodeBlocks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;

public abstract class Expression {

    /**
     * Key array that is cloned for each decode; decodeBlocks reads entries 0 through 17.
     */
    private static int[] blockKey = {};

    private EvalContext context;

    /**
     * Constructor.
     *
     * @param context the context.
     */
    public Expression(EvalContext context) {
        this.context = context;
    }

    /**
     * Get evaluated value.
     *
     * @param env        env.
     * @param callFrame  callFrame
     * @return evaluated value.
     */
    public abstract ValueWrapper evaluate(Environment env, CallContext callFrame);

    /**
     * Get link evaluated value, following links that evaluate to other links.
     *
     * @param env env.
     * @param f callFrame
     * @return evaluated value.
     */
    public final ValueWrapper resolve(Environment env, CallContext f) {
        ValueWrapper rvSym = evaluate(env, f);
        // A null result ends the loop and is returned, and every link is evaluated with the same
        // environment and call frame.
        while (rvSym != null) {
            if (rvSym.getValue() instanceof Expression) {
                Expression nextAddr = (Expression) rvSym.getValue();
                rvSym = nextAddr.evaluate(env, f);
            } else {
                break;
            }
        }
        return rvSym;
    }

    /**
     * Concat.
     *
     * @param params value to concat.
     * @return concat result.
     */
    static String concat(Object[] params) {

        final StringBuilder builder = new StringBuilder();
        boolean go = true;

        for (Object obj : params) {
            // A separator is written before every element except the first.
            if (!go) {
                builder.append(decodeBlocks(new int[]{}, Color.argb(0, 0, 0, 0) + 2).intern());
            }

            // Strings get decoded text added before and after them, while other values are
            // appended through their toString, with null printing as null.
            if (obj instanceof String) {
                builder.append(decodeBlocks(new int[]{}, Drawable.resolveOpacity(0, 0) + 1).intern());
                builder.append(obj);
                builder.append(decodeBlocks(new int[]{}, 49 - AndroidCharacter.getMirror('0')).intern());
            } else {
                builder.append(obj);
            }

            go = false;
        }

        return builder.toString();
    }

    /**
     * Get level.
     *
     * @return level, or -1 without a context.
     */
    public final int getLevel() {
        if (context != null) {
            return context.getLevel();
        }

        return -1;
    }

    /**
     * Describe.
     *
     * @return the description, or an empty string without a context.
     */
    public final String describe() {
        if (context != null) {
            return new StringBuilder()
                    .append(decodeBlocks(new int[]{}, ImageFormat.getBitsPerPixel(0) + 12).intern())
                    .append(context)
                    .toString();
        }

        return "";
    }

    // Restores a string constant from its encoded blocks.
    private static String decodeBlocks(int[] data, int length) {
        String s;
        // BlockCipher's index, left and right are shared static fields, so the whole decode holds
        // BlockCipher.lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the output is twice the input length; input is read
            // two ints per step, so its length must be even.
            char[] result = new char[data.length << 1];
            // The key is cloned because reverseArray reorders it in place twice per block, which
            // leaves the shared array untouched.
            int[] key = (int[]) blockKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // Each pair of ints becomes two 32-bit halves, left and right, rebuilt from their
                // high and low 16-bit chars.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing the key before the rounds makes them use the subkeys in reverse order,
                // as Feistel decryption needs; the second reversal restores the order for the next
                // block.
                BlockCipher.reverseArray(key);
                for (int r = 0; r < 16; r++) {
                    // Each of the 16 rounds XORs left with a subkey, mixes it through
                    // substituteWord into right, then swaps the halves.
                    BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= key[r]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last swap, then XORs the two halves with key entries 16 and 17.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ key[16];
                BlockCipher.left ^= key[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(key);
                result[BlockCipher.index << 1] = block[0];
                result[(BlockCipher.index << 1) + 1] = block[1];
                result[(BlockCipher.index << 1) + 2] = block[2];
                result[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length trims the output to the real text, dropping the padding from the last block.
            s = new String(result, 0, length);
        }
        return s;
    }
}
