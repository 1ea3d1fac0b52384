/*
 * Wraps a MediaPlayer completion listener so that each completion event goes first to a
 * CompletionCallback and then to the original listener that ValueHolder holds. A Throwable from
 * the callback is caught and passed to ErrorReporter with two strings built by decodeString, and
 * the original listener still runs afterwards. The static step counters change on every call but
 * never decide which listener runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class CompletionWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static char[] decodedChars = {};
    private static long keyLong = 6269011579617288474L;
    private static int stepIndex = 1;
    private static int tempIndex;
    /**
     * Gets this wrapper and the player, so the receiver can reach the wrapped original through
     * get(); it is set once in the constructor.
     */
    private CompletionCallback callback;

    public interface CompletionCallback {
        void dispatchCompletion(CompletionWrapper completionWrapper, MediaPlayer mediaPlayer);
    }

    public CompletionWrapper(MediaPlayer.OnCompletionListener originalComplete, CompletionCallback callback) {
        super(originalComplete);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        int i = tempIndex + 69;
        stepIndex = i % 128;
        int parity = i % 2;
        try {
            // The callback runs before the original listener, and its exceptions are caught here
            // so that a failing callback cannot stop the event from being forwarded.
            this.callback.dispatchCompletion(this, mp);
        } catch (Throwable throwable) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decodeString(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29, (char) (View.MeasureSpec.getMode(0) + 40452))
                    .intern(),
                    decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 29,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33, (char) TextUtils.indexOf("", "", 0))
                    .intern(), throwable, false);
        }
        // Forwards only when an original listener was wrapped; with a null original, the callback
        // is the event's only receiver.
        if ((get() != null ? 54 : 4) != 4) {
            int step = stepIndex + 19;
            tempIndex = step % 128;
            int stepParity = step % 2;
            get().onCompletion(mp);
        }
    }

    // XORs each encoded character with its position times the key and the given char.
    private static String decodeString(int start, int length, char key) {
        String str;
        // The loop index lives in the static XorDecodeState.globalArrayLength, so the lock stops
        // concurrent calls from advancing each other's index.
        synchronized (XorDecodeState.lock) {
            char[] cArr = new char[length];
            XorDecodeState.globalArrayLength = 0;
            while (XorDecodeState.globalArrayLength < length) {
                // Reads decodedChars from start onward, so start plus length must stay within the
                // array or the read throws.
                cArr[XorDecodeState.globalArrayLength] = (char) (int) (decodedChars[XorDecodeState.globalArrayLength + start]
                        ^ XorDecodeState.globalArrayLength * keyLong ^ key);
                XorDecodeState.globalArrayLength++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
