/*
 * Runs a Feistel cipher over one block held as two ints, mixing in one subkey per round and a
 * round function built from four S-box lookups. Decryption uses the same routine with the subkey
 * array reversed in place, and the array is put back in order before returning.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 *
 Feistel block cipher on a pair of words, using four S-boxes
 **/

public final class BlockCipher2 {

    /**
     * The rounds read subKeys[0..numRounds-1] and the final step reads the last two entries, so
     * subKeys needs at least numRounds entries, and out needs at least two.
     */
    public static void encryptBlock(int initVector, int prevOutClient, boolean encrypt, int numRounds, int[] subKeys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            // decryption uses the subkeys in reverse order
            reverseWords(subKeys);
        }

        for (int i = 0; i < numRounds; i++) {
            int mixed = initVector ^ subKeys[i];
            initVector = BlockCipher2.processRound(initVector, prevOutClient, subKeys[i], sBoxes);
            prevOutClient = mixed;
        }

        int left = initVector ^ subKeys[subKeys.length - 2];
        int right = prevOutClient ^ subKeys[subKeys.length - 1];

        if (!encrypt) {
            // restore the original subkey order
            reverseWords(subKeys);
        }

        // ! order is swapped in the output
        out[0] = right;
        out[1] = left;
    }

    private static int processRound(int innerIV, int prevOutKey, int subKey, int[][] sBoxes) {
        // Splits the mixed word into bytes from high to low, e.g. 0x12345678 gives indexes 0x12,
        // 0x34, 0x56 and 0x78, so each S-box needs 256 entries.
        int modValue = innerIV ^ subKey;
        int sBoxValue1 = sBoxes[0][(modValue >>> 24)];
        int sBoxValue2 = sBoxes[1][(modValue >>> 16) & 0xff];
        int tmp = (sBoxValue1 + sBoxValue2) ^ sBoxes[2][(modValue >>> 8) & 0xff];
        int sBoxValue3 = sBoxes[3][(modValue) & 0xff];
        return (prevOutKey ^ (tmp + sBoxValue3));
    }

    private static void reverseWords(int[] wordsArray) {
        for (int i = 0; i < (wordsArray.length / 2); i++) {
            int temp = wordsArray[i];
            wordsArray[i] = wordsArray[wordsArray.length - i - 1];
            wordsArray[wordsArray.length - i - 1] = temp;
        }
    }
}
