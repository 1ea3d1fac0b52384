/*
 * Turns activity lifecycle callbacks and app foreground and background changes into named events
 * on a shared call context. Every activity callback except the two visibility ones first checks
 * the activity with CallContext.isTracked and returns early when that fails. It then decodes an
 * event name and passes it with the activity, plus the bundle for create and save-state, through
 * notifyActivity or notifyActivityBundle to postEvent. postEvent reports the event synchronously
 * with the flag true and then queues deliverDeferred on a worker, which reports it again with a
 * flag chosen by counter parity; report puts another decoded string in front of each name before
 * dispatching. The two static counters are updated on every call and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleTracker extends ActivityCallbackAdapter {
    // Parity counters that drive the guard branches below.
    static int stateCounter = 1;
    /**
     * Counterpart of stateCounter; every write is a sum modulo 128 taken from the other counter,
     * so both stay in 0..127.
     */
    static int stateIndex;
    /**
     * Source chars for decodeString; each table argument's first two entries give the start and
     * length of the slice copied from here.
     */
    private static char[] encodedTable = {};
    /**
     * Subtracted from every char that decodeStringOffset produces, after delta has been added.
     */
    private static int offset = 196;
    private CallContext callContext;
    /**
     * Handed to CallContext.isTracked by every activity callback to choose which activities are
     * reported.
     */
    private List trackers;

    LifecycleTracker(CallContext callContext, List trackers) {
        this.callContext = callContext;
        this.trackers = trackers;
    }

    /**
     * Called from the worker task queued by postEvent. With stateIndex 0 the sum is 3, which is
     * odd, so the event is reported again with the flag false; stateIndex 1 gives 4 and the flag
     * true.
     */
    static void deliverDeferred(LifecycleTracker tracker, String event, List list) {
        int next = stateIndex + 3;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            tracker.report(event, false, list);
        } else {
            tracker.report(event, true, list);
        }
    }

    @Override
    public final void onBackground(Activity activity) {
        int next = stateCounter + 123;
        stateIndex = next % 128;
        // There is no tracker check here, so the event is sent for any activity; the parity of the
        // new sum picks the reverse flag, and the initial stateCounter 1 gives 124, even, so true.
        this.notifyActivity((next % 2 == 0
                ? decodeString(new int[]{}, true, "")
                : decodeString(new int[]{}, false, "")).intern(), activity);
    }

    @Override
    public final void onForeground(Activity activity) {
        int next = stateIndex + 51;
        stateCounter = next % 128;
        int parity = next % 2;
        // Like onBackground, this skips CallContext.isTracked.
        this.notifyActivity(decodeString(new int[]{}, false, "").intern(), activity);
        int after = stateCounter + 121;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            ((LifecycleTracker) null).hashCode();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int next = stateCounter + 107;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            boolean tracked = CallContext.isTracked(activity, this.trackers);
            int crash = ((Object[]) null).length;
            if (!tracked) {
                return;
            }
        } else if (!CallContext.isTracked(activity, this.trackers)) {
            return;
        }
        // Only create and save-state carry the bundle, so they go through notifyActivityBundle
        // instead of notifyActivity.
        this.notifyActivityBundle(decodeString(new int[]{}, true, "").intern(), activity, bundle);
        int after = stateCounter + 15;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int next = stateIndex + 77;
        stateCounter = next % 128;
        int parity = next % 2;
        if (CallContext.isTracked(activity, this.trackers)) {
            int inner = stateIndex + 85;
            stateCounter = inner % 128;
            int innerParity = inner % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The sign of the CPU clock reading, -1, 0 or 1, moves the base around 300; a positive
            // reading gives 301.
            int base = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 300;
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
            long uptimeMillis = SystemClock.uptimeMillis();
            // The rotation is 4 minus the sign of uptime, so a positive uptime gives a left
            // rotation of 3.
            this.notifyActivity(decodeStringOffset("", false, base, length,
                    4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int next = stateCounter + 121;
        stateIndex = next % 128;
        boolean tracked;
        if (next % 2 != 0) {
            tracked = CallContext.isTracked(activity, this.trackers);
            int crash = ((Object[]) null).length;
        } else {
            tracked = CallContext.isTracked(activity, this.trackers);
        }
        // The event name is decoded and sent only when the activity passes the tracker check.
        if (tracked) {
            this.notifyActivity(decodeStringOffset("", false,
                    301 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    17 - (ViewConfiguration.getTouchSlop() >> 8), 16 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                    activity);
        }
        int after = stateCounter + 37;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int next = stateCounter + 37;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            boolean tracked = CallContext.isTracked(activity, this.trackers);
            ((LifecycleTracker) null).hashCode();
            if (!tracked) {
                return;
            }
        } else if (!CallContext.isTracked(activity, this.trackers)) {
            return;
        }
        int after = stateIndex + 93;
        stateCounter = after % 128;
        // Both branches call decodeString with identical arguments, so the parity result does not
        // change the event name.
        this.notifyActivity((after % 2 == 0
                ? decodeString(new int[]{}, true, "")
                : decodeString(new int[]{}, true, "")).intern(), activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        int parity = next % 2;
        if (CallContext.isTracked(activity, this.trackers)) {
            int inner = stateIndex + 67;
            stateCounter = inner % 128;
            // The parity of the new sum selects the reverse flag passed to decodeString.
            this.notifyActivity((inner % 2 == 0
                    ? decodeString(new int[]{}, true, "")
                    : decodeString(new int[]{}, false, "")).intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (CallContext.isTracked(activity, this.trackers)) {
            int inner = stateCounter + 103;
            stateIndex = inner % 128;
            int innerParity = inner % 2;
            int base = 298 - TextUtils.lastIndexOf("", '0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            this.notifyActivityBundle(decodeStringOffset("", true, base,
                    27 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14).intern(), activity, bundle);
        }
        int after = stateIndex + 11;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 56 / 0;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int next = stateCounter + 73;
        stateIndex = next % 128;
        int parity = next % 2;
        if (CallContext.isTracked(activity, this.trackers)) {
            int inner = stateIndex + 77;
            stateCounter = inner % 128;
            int base;
            int length;
            int rotation;
            // The parity of the new sum chooses between two whole sets of decode arguments; each
            // set combines fixed bases with view timeouts and a meta-state value.
            if (inner % 2 == 0) {
                base = 23373 >>> ViewConfiguration.getLongPressTimeout() + 66;
                length = 63 - KeyEvent.normalizeMetaState(0);
                rotation = 4 - ViewConfiguration.getTapTimeout() * 74;
            } else {
                base = (ViewConfiguration.getLongPressTimeout() >> 16) + 301;
                length = KeyEvent.normalizeMetaState(0) + 19;
                rotation = (ViewConfiguration.getTapTimeout() >> 16) + 7;
            }
            this.notifyActivity(decodeStringOffset("", true, base, length, rotation).intern(), activity);
        }
        int after = stateCounter + 125;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Wraps the activity in a one-element list; the counter updates around the call do not alter
     * what is posted.
     */
    private void notifyActivity(String event, Activity activity) {
        int next = stateCounter + 89;
        stateIndex = next % 128;
        int parity = next % 2;
        this.postEvent(event, Collections.singletonList(activity));
        int after = stateCounter + 99;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Builds the argument list for events that carry a saved-state bundle; the even branch yields
     * exactly [activity, bundle].
     */
    private void notifyActivityBundle(String event, Activity activity, Bundle bundle) {
        int next = stateCounter + 113;
        stateIndex = next % 128;
        List<Object> list;
        if (next % 2 != 0) {
            Object[] values = new Object[4];
            values[1] = activity;
            values[1] = bundle;
            list = Arrays.asList(values);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        this.postEvent(event, list);
        int after = stateIndex + 7;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = ((Object[]) null).length;
        }
    }

    /**
     * Each event is reported twice: once synchronously with the flag true, then from a worker task
     * through deliverDeferred, whose flag depends on counter parity when that task runs. The same
     * list instance is passed to both reports.
     */
    private void postEvent(final String event, final List<Object> arguments) {
        this.report(event, true, arguments);
        ThreadHelper.runOnWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                deliverDeferred(LifecycleTracker.this, event, arguments);
            }
        });
        int next = stateCounter + 71;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int crash = ((Object[]) null).length;
        }
    }

    /**
     * Every event name gets the same decoded prefix before dispatch, and the fourth dispatch
     * argument is always false here.
     */
    private void report(String event, boolean immediate, List<Object> arguments) {
        CallContext.dispatch(this.callContext,
                new StringBuilder().append(decodeStringOffset("", false,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 296, 18 - View.MeasureSpec.getSize(0),
                        View.resolveSizeAndState(0, 0, 0) + 7).intern()).append(event).toString(),
                immediate, false, arguments);
        int next = stateCounter + 37;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string constant from the encoded table.
    private static String decodeString(int[] table, boolean reverse, String mask) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.index is a shared static, so every loop that uses it runs under
            // DecodeState.lock.
            synchronized (DecodeState.lock) {
                // The table holds four ints: the start and length of the slice, a subtraction
                // amount and a rotation count. The steps run in a fixed order: optional mask step,
                // left rotation, optional reversal, then subtraction.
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
                        // Each output char is twice the source char plus the mask bit, minus the
                        // previous output char; for example source 5, bit 1 and previous 3 give 10
                        // + 1 - 3 = 8.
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
                // Left rotation: with length 5 and rotation 2, the chars abcde become cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // The subtraction reads table[2] directly, which equals shift, and applies it to
                // every char.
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
            // Any failure, checked or not, leaves this method unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    private static String decodeStringOffset(String input, boolean reverse, int delta, int length, int rotation) {
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // The CipherState fields are shared statics, so the whole decode runs under
        // CipherState.lock.
        synchronized (CipherState.lock) {
            char[] output = new char[length];
            CipherState.index = 0;
            // Only the first length chars of the input are read, and each becomes char + delta -
            // offset, so delta 300 with offset 196 adds 104 to every char.
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                output[CipherState.index] = (char) (CipherState.current + delta);
                output[CipherState.index] -= offset;
                CipherState.index++;
            }
            // Rotation and reversal work as in decodeString, but here they follow the per-char
            // arithmetic instead of preceding it.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, output, 0, length - CipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = output[length - CipherState.index - 1];
                    CipherState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Generic erasure lets a checked Throwable be rethrown without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t), so the compiler
     * sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
