/*
 * Wraps a MediaPlayer info listener: each (what, extra) event goes first to an InfoCallback, whose
 * return value is discarded, and then to the original listener, whose boolean becomes the result.
 * With no original listener the method returns false. A Throwable from the callback is reported
 * through ErrorReporter with two strings built by decodeString, which runs 16-round Feistel
 * decryption over pairs of ints, keyed by decodedBytes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.ExpandableListView;

public final class InfoWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int[] decodedBytes = new int[0];
    private static int stepIndex = 1;
    private static int tempIndex;
    /**
     * Receives every info event before the wrapped listener; it is set once in the constructor.
     */
    private InfoCallback callback;

    public interface InfoCallback {
        boolean dispatchInfo(InfoWrapper infoWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    public InfoWrapper(MediaPlayer.OnInfoListener originalInfo, InfoCallback callback) {
        super(originalInfo);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int i = stepIndex + 3;
        tempIndex = i % 128;
        // The branch depends on the parity of the step counter, and both branches make the same
        // dispatch call.
        int branch = i % 2 != 0 ? 98 : 24;
        try {
            if (branch != 98) {
                // The callback's boolean is ignored; only the original listener decides whether
                // the event counts as handled.
                this.callback.dispatchInfo(this, mp, what, extra);
            } else {
                this.callback.dispatchInfo(this, mp, what, extra);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable throwable) {
            int[] encoded = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(decodeString(encoded, 23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                    decodeString(new int[]{},
                    Color.red(0) + 27).intern(), throwable, false);
        }
        if ((get() != null ? 0 : 1) != 1) {
            int step = tempIndex + 99;
            stepIndex = step % 128;
            int parity = step % 2;
            // Passes the original listener's handled flag back to MediaPlayer.
            return get().onInfo(mp, what, extra);
        }
        // With no wrapped listener, the event is reported as not handled.
        return false;
    }

    // Decrypts pairs of ints with a 16-round Feistel network keyed by decodedBytes.
    private static String decodeString(int[] encoded, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            // Each int yields two chars, so the buffer is twice the input length, and length later
            // trims it.
            char[] cArr2 = new char[encoded.length << 1];
            // Works on a clone so that reversing the key does not touch the static table; the
            // second reversal at the end of each block restores the order for the next pair.
            int[] key = (int[]) decodedBytes.clone();
            BlockCipher.globalArrayLength = 0;
            while (BlockCipher.globalArrayLength < encoded.length) {
                cArr[0] = (char) (encoded[BlockCipher.globalArrayLength] >> 16);
                cArr[1] = (char) encoded[BlockCipher.globalArrayLength];
                cArr[2] = (char) (encoded[BlockCipher.globalArrayLength + 1] >> 16);
                cArr[3] = (char) encoded[BlockCipher.globalArrayLength + 1];
                // Rebuilds the two 32-bit halves of a block from the four 16-bit pieces of a pair
                // of ints.
                BlockCipher.first = (cArr[0] << 16) + cArr[1];
                BlockCipher.second = (cArr[2] << 16) + cArr[3];
                BlockCipher.reverseArray(key);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with its round key, passes it through
                    // substituteWord into the right half, and then swaps the halves.
                    BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first ^= key[round]) ^ BlockCipher.second;
                    int temp = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = temp;
                }
                // Undoes the last round's swap and then mixes in key[16] and key[17], so the key
                // needs at least 18 entries.
                int temp = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = temp;
                BlockCipher.second = temp ^ key[16];
                BlockCipher.first ^= key[17];
                int temp3 = BlockCipher.first;
                int temp4 = BlockCipher.second;
                cArr[0] = (char) (BlockCipher.first >>> 16);
                cArr[1] = (char) BlockCipher.first;
                cArr[2] = (char) (BlockCipher.second >>> 16);
                cArr[3] = (char) BlockCipher.second;
                BlockCipher.reverseArray(key);
                // The block's four chars land at twice the int index, keeping output order aligned
                // with input order.
                cArr2[BlockCipher.globalArrayLength << 1] = cArr[0];
                cArr2[(BlockCipher.globalArrayLength << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.globalArrayLength << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.globalArrayLength << 1) + 3] = cArr[3];
                // Consumes two ints per block, so an odd-length input reads past its end on the
                // last pair.
                BlockCipher.globalArrayLength += 2;
            }
            // length must not exceed twice encoded.length, or the String constructor throws.
            result = new String(cArr2, 0, length);
        }
        return result;
    }
}
