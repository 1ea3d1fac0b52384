/*
 * Wraps a MediaPlayer seek-complete listener so that each event goes first to a
 * SeekCompleteCallback and then to the original listener held by ValueHolder. A Throwable from the
 * callback is reported through ErrorReporter with a tag and a message built by decodeString, and
 * the original listener is still called afterwards. decodeString shifts each char by a fixed
 * amount, then optionally rotates and reverses the result, holding its loop state in static
 * DecodeState fields under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public final class SeekCompleteWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int stepIndex = 1;
    /**
     * Subtracted after shift is added, so the net change per char is shift minus 174; for example,
     * char 200 with shift 10 becomes 36.
     */
    private static int keyShift = 174;
    private static int tempIndex;
    private SeekCompleteCallback callback;

    public interface SeekCompleteCallback {
        void dispatchSeekComplete(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer);
    }

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener originalComplete, SeekCompleteCallback callback) {
        super(originalComplete);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            // Runs before the original listener, and its exceptions are caught so that forwarding
            // still happens.
            this.callback.dispatchSeekComplete(this, mp);
        } catch (Throwable throwable) {
            int shift = Gravity.getAbsoluteGravity(0, 0) + 276;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(decodeString("",
                    true, shift, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30,
                    26 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                    decodeString("",
                    true, 271 - View.MeasureSpec.getMode(0), 34 - TextUtils.indexOf("", '0', 0, 0),
                    AndroidCharacter.getMirror('0') - 46).intern(), throwable, false);
        }
        if ((get() != null ? 28 : 5) != 5) {
            int step = stepIndex + 87;
            tempIndex = step % 128;
            // The branch depends on the parity of the step counter; both branches forward the
            // event to the original listener.
            if ((step % 2 != 0 ? 11 : 70) != 70) {
                get().onSeekComplete(mp);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable2) {
                    throw throwable2;
                }
            } else {
                get().onSeekComplete(mp);
            }
        }
        // Updates the static counters after forwarding; the values are not read again within this
        // method.
        int i = stepIndex + 95;
        tempIndex = i % 128;
        int parity = i % 2;
    }

    // Shifts each character, optionally rotates the result and optionally reverses it.
    private static String decodeString(String encoded, boolean reverse, int shift, int length, int rotation) {
        // A null input stays null, so any positive length then fails on the first read; an input
        // shorter than length also throws.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The loop index and current char are static DecodeState fields, so the lock stops
        // concurrent decodes from overwriting each other's state.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.keyIncrement = 0;
            while (DecodeState.keyIncrement < length) {
                DecodeState.currentChar = chars[DecodeState.keyIncrement];
                // Char arithmetic wraps modulo 65536, so a negative net shift wraps around instead
                // of failing.
                decoded[DecodeState.keyIncrement] = (char) (DecodeState.currentChar + shift);
                decoded[DecodeState.keyIncrement] -= keyShift;
                DecodeState.keyIncrement++;
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab"; rotation
            // must not exceed length, or the copies throw.
            if (rotation > 0) {
                DecodeState.rightShift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecodeState.rightShift,
                        DecodeState.rightShift);
                System.arraycopy(copy, DecodeState.rightShift, decoded, 0,
                        length - DecodeState.rightShift);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; swapping the two steps
            // would give a different string.
            if (reverse) {
                char[] reversedChars = new char[length];
                DecodeState.keyIncrement = 0;
                while (DecodeState.keyIncrement < length) {
                    reversedChars[DecodeState.keyIncrement] = decoded[length - DecodeState.keyIncrement - 1];
                    DecodeState.keyIncrement++;
                }
                decoded = reversedChars;
            }
            result = new String(decoded);
        }
        return result;
    }
}
