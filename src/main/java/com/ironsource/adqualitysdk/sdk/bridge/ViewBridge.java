/*
 * Turns ad view events received through the ViewEventAdapter callbacks into named dispatches on a
 * shared call context. Each on* method casts its view and activity arguments and forwards to one
 * dispatch* method, which decodes an event name and calls postEvent. The routing follows the code
 * rather than the names: for example, three-argument onShow goes to dispatchError and
 * three-argument onClick goes to dispatchLoad. postEvent adds a second decoded string in front of
 * the name and dispatches once, passing the enabled flag from the constructor and a four-element
 * list. The two static counters are rewritten on every call and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewBridge extends ViewEventAdapter {
    // Parity counters that drive the guard branches below.
    private static int stateCounter;
    /**
     * Counterpart of stateCounter; every write is a sum modulo 128, so both stay in 0..127.
     */
    private static int stateIndex = 1;
    /**
     * Slice source for decodeString; table entries 0 and 1 give the start and length copied from
     * it.
     */
    private static char[] encodedTable = {};
    private CallContext callContext;
    /**
     * Passed as the third dispatch argument for every event, whereas LifecycleTracker and
     * ActivityListener pass true or false on each call.
     */
    private boolean enabled;

    ViewBridge(CallContext callContext, boolean enabled) {
        this.callContext = callContext;
        this.enabled = enabled;
    }

    @Override
    public final void onShow(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 11;
        stateIndex = next % 128;
        int parity = next % 2;
        // The casts throw ClassCastException if the caller passes a non-View or a non-Activity,
        // while null passes through.
        this.dispatchError(object, (View) view, (Activity) activity);
        int after = stateIndex + 19;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onShow(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateCounter + 55;
        stateIndex = next % 128;
        int parity = next % 2;
        // Four-argument onShow forwards to four-argument dispatchClick, keeping extra in the third
        // position.
        this.dispatchClick(object, (View) view, extra, (Activity) activity);
        int after = stateIndex + 23;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onHide(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 77;
        stateIndex = next % 128;
        int parity = next % 2;
        // Routed to the three-argument dispatchHide.
        this.dispatchHide(object, (View) view, (Activity) activity);
        int after = stateIndex + 49;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void onClick(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 115;
        stateIndex = next % 128;
        int parity = next % 2;
        // Routed to dispatchLoad, whose counter parity picks the reverse flag for the event name.
        this.dispatchLoad(object, (View) view, (Activity) activity);
        int after = stateIndex + 99;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onClick(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateIndex + 77;
        stateCounter = next % 128;
        boolean odd = next % 2 != 0;
        // Four-argument onClick goes to four-argument dispatchHide.
        this.dispatchHide(object, (View) view, extra, (Activity) activity);
        if (odd) {
            int crash = ((Object[]) null).length;
        }
        int after = stateIndex + 11;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void onLoad(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 21;
        stateIndex = next % 128;
        int parity = next % 2;
        // onLoad is routed to the three-argument dispatchClick.
        this.dispatchClick(object, (View) view, (Activity) activity);
        int after = stateIndex + 43;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 46 / 0;
        }
    }

    @Override
    public final void onError(JSONObject object, Object view, Object activity) {
        int next = stateCounter + 83;
        stateIndex = next % 128;
        boolean even = next % 2 == 0;
        // Both onError variants go to the matching dispatchShow.
        this.dispatchShow(object, (View) view, (Activity) activity);
        if (even) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(JSONObject object, Object view, Object extra, Object activity) {
        int next = stateCounter + 95;
        stateIndex = next % 128;
        boolean even = next % 2 == 0;
        // Extra is carried through to the third slot of the dispatched list.
        this.dispatchShow(object, (View) view, extra, (Activity) activity);
        if (even) {
            ((ViewBridge) null).hashCode();
        }
    }

    @Override
    public final void dispatchLoad(JSONObject object, View view, Activity activity) {
        int next = stateIndex + 51;
        stateCounter = next % 128;
        // An even sum passes reverse true to decodeString and an odd one false; the initial
        // stateIndex 1 gives 52, which is even, so true.
        this.postEvent((next % 2 == 0
                ? decodeString(new int[]{}, true, "")
                : decodeString(new int[]{}, false, "")).intern(), object, view, null, activity);
    }

    @Override
    public final void dispatchClick(JSONObject object, View view, Activity activity) {
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        // Three-argument dispatch methods pass null as extra, so the list still has four slots.
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, null, activity);
        int after = stateCounter + 63;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            ((ViewBridge) null).hashCode();
        }
    }

    @Override
    public final void dispatchClick(JSONObject object, View view, Object extra, Activity activity) {
        int next = stateCounter + 59;
        stateIndex = next % 128;
        int parity = next % 2;
        // Uses the same decode arguments as the three-argument dispatchClick, so only the extra
        // slot differs.
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, extra, activity);
        int after = stateIndex + 47;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void dispatchHide(JSONObject object, View view, Object extra, Activity activity) {
        int next = stateIndex + 27;
        stateCounter = next % 128;
        // Both parity branches pass identical arguments, so the parity does not change the event
        // name.
        this.postEvent((next % 2 != 0
                ? decodeString(new int[]{}, false, "")
                : decodeString(new int[]{}, false, "")).intern(), object, view, extra, activity);
        int after = stateIndex + 5;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void dispatchError(JSONObject object, View view, Activity activity) {
        int next = stateCounter + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, null, activity);
        int after = stateCounter + 29;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void dispatchHide(JSONObject object, View view, Activity activity) {
        int next = stateCounter + 57;
        stateIndex = next % 128;
        int parity = next % 2;
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, null, activity);
        int after = stateCounter + 5;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void dispatchShow(JSONObject object, View view, Object extra, Activity activity) {
        int next = stateCounter + 67;
        stateIndex = next % 128;
        int parity = next % 2;
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, extra, activity);
        int after = stateCounter + 67;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            ((ViewBridge) null).hashCode();
        }
    }

    @Override
    public final void dispatchShow(JSONObject object, View view, Activity activity) {
        int next = stateCounter + 23;
        stateIndex = next % 128;
        int parity = next % 2;
        this.postEvent(decodeString(new int[]{}, true, "").intern(), object, view, null, activity);
        int after = stateCounter + 123;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Arrays.asList gives a fixed-size list in the order object, view, extra, activity, with extra
     * null for three-argument events. Unlike LifecycleTracker there is no worker re-delivery, so
     * each event is dispatched once here.
     */
    private void postEvent(String event, JSONObject object, View view, Object extra, Activity activity) {
        CallContext.dispatch(this.callContext,
                new StringBuilder().append(decodeString(new int[]{}, true, "").intern()).append(event).toString(),
                this.enabled, false, Arrays.asList(object, view, extra, activity));
        int next = stateIndex + 57;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant from the encoded table.
    private static String decodeString(int[] table, boolean reverse, String mask) {
        try {
            // Same four-step decode as LifecycleTracker.decodeString, but reading this class's
            // encodedTable; the table entries give start, length, subtraction amount and rotation.
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.index is a shared static, so the lock must cover every loop that uses
            // it.
            synchronized (DecodeState.lock) {
                int start = table[0];
                int length = table[1];
                int shift = table[2];
                int rotation = table[3];
                char[] source = encodedTable;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        // Mask step: twice the source char plus the bit, minus the previous
                        // result; with source 7, bit 0 and previous 4 the result is 10.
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
                // Rotates left by rotation; length 4 with rotation 1 turns wxyz into xyzw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, and the two do not commute: abcd rotated by 1 and
                // then reversed is adcb.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtraction comes last, after rotation and reversal, and only when the amount is
                // positive.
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
            // Rethrows the original Throwable without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so checked exceptions escape decodeString
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
