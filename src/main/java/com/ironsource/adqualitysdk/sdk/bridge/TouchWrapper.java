/*
 * Wraps a View touch listener so that each touch goes first to a TouchCallback, whose result is
 * ignored, and then to the original listener, whose boolean is returned. When no original listener
 * is wrapped, onTouch returns false. A Throwable from the callback is reported through
 * ErrorReporter with a tag and a message from decodeString, which builds each char from the
 * previous one plus a masked delta read backwards from encodedBytes, or from encodedShorts when
 * the byte table is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {
    /**
     * decodeString uses this table whenever it is non-null, and falls back to encodedShorts only
     * when it is null.
     */
    private static byte[] encodedBytes = {};
    private static short[] encodedShorts;
    /**
     * Added to lengthDelta to give the output length, and also added to a length value read from
     * the table.
     */
    private static int lengthOffset = 98;
    /**
     * Added to start to turn it into an index into the tables.
     */
    private static int indexOffset = 1488455596;
    /**
     * Added to charBase to produce the first output char, which is not read from any table.
     */
    private static int charOffset = -1410133527;
    private static int stepIndex = 1;
    private static int tempIndex;
    private TouchCallback callback;

    public interface TouchCallback {
        boolean dispatchTouch(TouchWrapper touchWrapper, View view, MotionEvent motionEvent);
    }

    public TouchWrapper(View.OnTouchListener originalTouch, TouchCallback callback) {
        super(originalTouch);
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int i = stepIndex + 35;
        tempIndex = i % 128;
        int parity = i % 2;
        int zero = 0;
        try {
            // The callback's boolean is discarded; only the original listener decides whether the
            // touch is consumed.
            this.callback.dispatchTouch(this, v, event);
        } catch (Throwable throwable) {
            int start = -1488455596 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            String tag = decodeString(start, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1410133606,
                    -99 - View.resolveSizeAndState(0, 0, 0), (short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (byte) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
            int messageStart = View.getDefaultSize(0, 0) - 1488455572;
            int messageCharBase = MotionEvent.axisFromString("") + 1410133597;
            int messageLengthDelta = -99 - KeyEvent.normalizeMetaState(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag,
                    decodeString(messageStart, messageCharBase, messageLengthDelta,
                    (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (byte) (android.os.Process.myPid() >> 22)).intern(), throwable, false);
        }
        if ((get() != null ? 0 : 1) != 1) {
            int step = stepIndex + 53;
            tempIndex = step % 128;
            boolean handled;
            // The branch depends on the parity of the step counter, and both branches take handled
            // from the original listener.
            if ((step % 2 != 0 ? 1 : zero) != 1) {
                handled = get().onTouch(v, event);
            } else {
                handled = get().onTouch(v, event);
                try {
                    ((TouchWrapper) null).superHashCode();
                } catch (Throwable throwable2) {
                    throw throwable2;
                }
            }
            return handled;
        }
        // Without a wrapped listener the touch is reported as not consumed.
        return false;
    }

    // Builds each character from the previous one plus an xor-masked delta read backwards from the table.
    private static String decodeString(int start, int charBase, int lengthDelta, short addend, byte mask) {
        String str;
        // The read pointer and the previous char are static DecodeState3 fields, so the lock keeps
        // concurrent decodes from overwriting them.
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthOffset;
            // Example: a lengthDelta of -99 with lengthOffset 98 gives -1, which switches to
            // reading the length from the table.
            int length = lengthDelta + base;
            int zero = 0;
            int fromTable;
            // -1 is the one value that means the length is stored in the table entry at
            // indexOffset + start.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The cast wraps the sum to byte range, so a table entry plus lengthOffset can
                    // come out negative and produce an empty string.
                    length = (byte) (bytes[indexOffset + start] + base);
                } else {
                    length = (short) (encodedShorts[indexOffset + start] + base);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Points at the last of the length minus 1 deltas and reads toward start; when the
                // length came from the table the window moves up by one, so the length entry
                // itself is never used as a delta.
                DecodeState3.length = start + length - 2 + indexOffset + (fromTable != 0 ? 1 : zero);
                DecodeState3.flag = mask;
                // The first char comes only from charBase plus charOffset, so a string of n chars
                // uses n - 1 table entries.
                DecodeState3.currChar = (char) (charBase + charOffset);
                sb.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.decodeIndex = 1;
                while (DecodeState3.decodeIndex < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.length--];
                        // The delta is the entry plus addend, wrapped to a byte and XORed with the
                        // mask; for example, previous char 97 with entry 3, addend 0 and mask 0
                        // gives 100.
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (value + addend) ^ DecodeState3.flag));
                    } else {
                        short value = encodedShorts[DecodeState3.length--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (value + addend) ^ DecodeState3.flag));
                    }
                    sb.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.decodeIndex++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Returns the inherited hashCode; onTouch is its only caller.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
