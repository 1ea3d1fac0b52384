/*
 * Wraps an existing View.OnClickListener so that each click goes first to a ClickCallback and then
 * to the wrapped listener. The wrapped listener is kept in the ValueHolder base and read back with
 * get(), while the callback is kept in a field. A throwable from the callback is caught and passed
 * to ErrorLogger2 with two strings built by decode, so a failing callback does not stop the
 * wrapped listener from running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
    // Counters updated on each call to vary the control flow
    private static int step;
    private static int seed = 1;
    /**
     * Table that decode reads from; every offset plus length passed to decode must stay inside it.
     */
    private static char[] encodedChars = {};
    private static long xorKey = -7622029510092873226L;
    /**
     * Receives every click before the wrapped listener; if it is null, the call throws inside the
     * try and is logged like any other failure.
     */
    private ClickCallback mClickCallback;

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickCallback clickCallback) {
        super(onClickListener);
        this.mClickCallback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        // Taking the sum modulo 128 keeps seed in the range 0..127.
        int i = step + 57;
        seed = i % 128;
        int i2 = i % 2;
        try {
            this.mClickCallback.handleClick(this, view);
        } catch (Throwable th) {
            int offset = MotionEvent.axisFromString("") + 1;
            float maxVolume = AudioTrack.getMaxVolume();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The decode arguments are computed from platform calls at run time; for example, the
            // mask char is 15160 plus the sign of uptimeMillis, which gives 15161 once the clock
            // is running.
            ErrorLogger2.log(decode(offset, 25 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1),
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15160)).intern(),
                    decode(TextUtils.indexOf("", '0', 0) + 25, 76 - AndroidCharacter.getMirror('0'),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), th, false);
        }
        // The wrapped listener runs after the callback, whether or not the callback threw; a null
        // wrapped listener is skipped.
        if ((get() != null ? 8 : 55) == 8) {
            get().onClick(view);
            int i4 = seed + 41;
            step = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    // Decodes a slice of the char table by xor with an index-based key
    private static String decode(int offset, int length, char mask) {
        String result;
        // The loop index lives in the shared DecodeState.index field, so the lock stops two
        // threads that decode at once from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each output char is the table char xor (index * xorKey) xor mask, truncated to
                // 16 bits; at index 0 the middle term is zero, so the result is just table char
                // xor mask.
                cArr[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * xorKey ^ mask);
                DecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    public interface ClickCallback {
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }
}
