/*
 * Turns WebView events from WebViewEventAdapter into CallContext dispatches. Each on* method casts
 * its view and activity to WebView and Activity and calls one dispatch* method. That method picks
 * an event suffix from decodeString, and postEvent puts another decoded constant in front of it.
 * The name is sent with the enabled flag and the list object, view, extra, activity. The routing
 * does not follow the method names; for example onHide goes to dispatchClick and onClick goes to
 * dispatchError. stateCounter and stateIndex are static, shared by all instances, stepped modulo
 * 128 on every call and not synchronised.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventBridge extends WebViewEventAdapter {
    // Parity counters that drive the guard branches below.
    private static int stateCounter = 1;
    /**
     * Paired with stateCounter; most methods compute one counter from the other, and some read and
     * write the same one.
     */
    private static int stateIndex;
    private static char[] encodedTable = {};
    /**
     * Passed unchanged to every CallContext.dispatch call this class makes.
     */
    private CallContext callContext;
    /**
     * Forwarded as the third argument of CallContext.dispatch; this class reads it nowhere else.
     */
    private boolean enabled;

    WebViewEventBridge(CallContext callContext, boolean enabled) {
        this.callContext = callContext;
        this.enabled = enabled;
    }

    @Override
    public final void onShow(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        int marker = next % 2 != 0 ? 86 : 80;
        // Show without an extra goes to dispatchShow. A null view or activity passes the casts;
        // any other type throws ClassCastException here.
        this.dispatchShow(object, (WebView) view, (Activity) activity);
        if (marker == 86) {
            int crash = 23 / 0;
        }
        int after = stateCounter + 3;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onShow(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateCounter + 79;
        stateIndex = next % 128;
        int parity = next % 2;
        // Show with an extra goes to the four-argument dispatchError, carrying extra through.
        this.dispatchError(object, (WebView) view, extra, (Activity) activity);
        int after = stateCounter + 41;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onHide(JSONObject object, Object view, Object activity) {
        int next = stateIndex + 15;
        stateCounter = next % 128;
        boolean even = next % 2 == 0;
        // Hide without an extra goes to the three-argument dispatchClick.
        this.dispatchClick(object, (WebView) view, (Activity) activity);
        if (even) {
            int crash = ((Object[]) null).length;
        }
        int after = stateCounter + 23;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 30 / 0;
        }
    }

    @Override
    public final void onClick(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 85;
        stateIndex = next % 128;
        int parity = next % 2;
        // Click without an extra goes to the three-argument dispatchError.
        this.dispatchError(object, (WebView) view, (Activity) activity);
        int after = stateIndex + 125;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onClick(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateIndex + 11;
        stateCounter = next % 128;
        int marker = next % 2 == 0 ? 17 : 84;
        // Click with an extra goes to the four-argument dispatchHide.
        this.dispatchHide(object, (WebView) view, extra, (Activity) activity);
        if (marker != 84) {
            int crash = 70 / 0;
        }
        int after = stateIndex + 107;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 52 / 0;
        }
    }

    @Override
    public final void onLoad(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 95;
        stateIndex = next % 128;
        int marker = next % 2 != 0 ? 68 : 45;
        // Load goes to dispatchLoad, the only event whose dispatch method carries the same name.
        this.dispatchLoad(object, (WebView) view, (Activity) activity);
        if (marker != 45) {
            int crash = ((Object[]) null).length;
        }
        int after = stateIndex + 75;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            ((WebViewEventBridge) null).hashCode();
        }
    }

    @Override
    public final void onError(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 85;
        stateIndex = next % 128;
        boolean odd = next % 2 != 0;
        // Error without an extra goes to the three-argument dispatchHide.
        this.dispatchHide(object, (WebView) view, (Activity) activity);
        if (odd) {
            int crash = 39 / 0;
        }
    }

    @Override
    public final void onError(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateCounter + 121;
        stateIndex = next % 128;
        int parity = next % 2;
        // Error with an extra goes to the four-argument dispatchClick.
        this.dispatchClick(object, (WebView) view, extra, (Activity) activity);
        int after = stateCounter + 79;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void dispatchError(JSONObject object, WebView view, Activity activity) {
        int next = stateIndex + 91;
        stateCounter = next % 128;
        // The parity of next decides only whether decodeString reverses its chars. Either way the
        // suffix is interned before it reaches postEvent.
        this.postEvent((next % 2 == 0
                ? decodeString(new int[]{}, true, "")
                : decodeString(new int[]{}, false, "")).intern(), object, view, null, activity);
        int after = stateCounter + 103;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void dispatchLoad(JSONObject object, WebView view, Activity activity) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        int parity = next % 2;
        // The suffix here does not depend on the counters; no extra exists for load, so null fills
        // that slot.
        this.postEvent(decodeString(new int[]{}, false, "").intern(), object, view, null, activity);
        int after = stateCounter + 65;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 43 / 0;
        }
    }

    @Override
    public final void dispatchError(JSONObject object, WebView view, Object extra, Activity activity) {
        int next = stateCounter + 105;
        stateIndex = next % 128;
        int parity = next % 2;
        // This overload forwards extra into the third slot of the argument list.
        this.postEvent(decodeString(new int[]{}, false, "").intern(), object, view, extra, activity);
        int after = stateCounter + 41;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void dispatchHide(JSONObject object, WebView view, Object extra, Activity activity) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        int parity = next % 2;
        // Unlike the three-argument dispatchHide, this one asks decodeString to reverse.
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, extra, activity);
        int after = stateIndex + 125;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void dispatchShow(JSONObject object, WebView view, Activity activity) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        // Both branches pass the same arguments, so the suffix does not depend on the parity of
        // next.
        this.postEvent((next % 2 == 0
                ? decodeString(new int[]{}, false, "")
                : decodeString(new int[]{}, false, "")).intern(), object, view, null, activity);
    }

    @Override
    public final void dispatchClick(JSONObject object, WebView view, Activity activity) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        // As in dispatchShow, both branches are the same call, so the parity only moves the
        // counters.
        this.postEvent((next % 2 != 0
                ? decodeString(new int[]{}, false, "")
                : decodeString(new int[]{}, false, "")).intern(), object, view, null, activity);
    }

    @Override
    public final void dispatchClick(JSONObject object, WebView view, Object extra, Activity activity) {
        int next = stateIndex + 39;
        stateCounter = next % 128;
        int parity = next % 2;
        // Four-argument click events decode with reversal, while three-argument ones do not.
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, extra, activity);
        int after = stateCounter + 53;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void dispatchHide(JSONObject object, WebView view, Activity activity) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        int parity = next % 2;
        // Three-argument hide events decode without reversal and send null as extra.
        this.postEvent(decodeString(new int[]{}, false, "").intern(), object, view, null, activity);
        int after = stateCounter + 71;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    private void postEvent(String event, JSONObject object, WebView view, Object extra, Activity activity) {
        // The event name is a decoded prefix followed by the caller's suffix. Arrays.asList
        // accepts the null entries and gives a fixed-size list, so receivers can change elements
        // but cannot add or remove them. false is passed as the fourth dispatch argument for every
        // event.
        CallContext.dispatch(this.callContext,
                new StringBuilder().append(decodeString(new int[]{}, false, "").intern()).append(event).toString(),
                this.enabled, false, Arrays.asList(object, view, extra, activity));
        int next = stateIndex + 1;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 46 / 0;
        }
    }

    // Decodes an obfuscated string constant from the encoded table.
    private static String decodeString(int[] table, boolean reverse, String mask) {
        // table must hold at least four ints: start, length, shift and rotation. A shorter array
        // fails at once, and the exception is rethrown as it is.
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.lock guards the static DecodeState.index, which all three loops use as
            // their counter. It is a different lock and counter from those used by
            // VarStatement.decodeString.
            synchronized (DecodeState.lock) {
                int start = table[0];
                int length = table[1];
                int shift = table[2];
                int rotation = table[3];
                char[] source = encodedTable;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // Each output char is twice the input char, plus one where the mask byte is 1,
                // minus the previous output; inputs 3 and 5 with bytes 0 and 1 give 6 and 5.
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Left rotation: with length 5 and rotation 2, tail is 3 and "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc"; swapping the two steps
                // would give a different result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // shift is read again from table[2] and subtracted from every char; a shift of 1
                // turns 'b' into 'a'.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - table[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast throws any Throwable without declaring it; the return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
