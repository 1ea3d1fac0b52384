/*
 * Wraps a MediaPlayer.OnPreparedListener so that onPrepared goes first to a PreparedCallback and
 * then to the wrapped listener kept in ValueHolder. A throwable from the callback is logged
 * through ErrorLogger2 with two strings from decrypt, and the wrapped listener still runs
 * afterward. decrypt uses the same pairwise 16-round scheme as IronSourceInfoProvider but with its
 * own four key chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    // Counters updated on each call to vary the control flow
    private static int step;
    private static int seed = 1;
    private static char key0 = '\u6c73';
    private static char key3 = '\ub462';
    private static char key1 = '\u1aac';
    private static char key2 = '\u6d7d';
    /**
     * If this is null, the call in onPrepared throws inside the try and is logged, and the wrapped
     * listener still runs.
     */
    private PreparedCallback mPreparedCallback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback) {
        super(onPreparedListener);
        this.mPreparedCallback = preparedCallback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Stays 0 and serves as the false value in the null check below.
        int i = 0;
        try {
            this.mPreparedCallback.handlePrepared(this, mediaPlayer);
        } catch (Throwable th) {
            float length = PointF.length(0.0f, 0.0f);
            // PointF.length(0, 0) is 0, so the first length is 27; lastIndexOf on an empty string
            // is -1, so the second is 31.
            ErrorLogger2.log(decrypt("",
                    27 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(),
                    decrypt("",
                    TextUtils.lastIndexOf("", '0') + 32).intern(), th, false);
        }
        // The wrapped listener is called only when it is non-null, after the callback has run or
        // failed.
        if ((get() != null ? 1 : i) != 0) {
            int i1 = seed + 57;
            step = i1 % 128;
            int i2 = i1 % 2;
            get().onPrepared(mediaPlayer);
            int i3 = seed + 3;
            step = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher
    private static String decrypt(String str, int length) {
        // The input must have an even length because the loop consumes two chars per step.
        char[] charArray = str == null ? null : str.toCharArray();
        String result;
        synchronized (BlockCipher.lock) {
            char[] plain = new char[charArray.length];
            BlockCipher.index = 0;
            char[] block = new char[2];
            while (BlockCipher.index < charArray.length) {
                block[0] = charArray[BlockCipher.index];
                block[1] = charArray[BlockCipher.index + 1];
                // sum is reset for every pair, so each pair of chars decrypts independently of the
                // others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key1);
                    sum -= 40503;
                }
                plain[BlockCipher.index] = block[0];
                plain[BlockCipher.index + 1] = block[1];
                BlockCipher.index += 2;
            }
            // Keeps only the first length decrypted chars, which must not exceed the input length.
            result = new String(plain, 0, length);
        }
        return result;
    }

    public interface PreparedCallback {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
