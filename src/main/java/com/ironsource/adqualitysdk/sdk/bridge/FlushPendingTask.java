/*
 * Runs the owner's pending flush on behalf of the DelayedCheckCallback given at construction. If
 * the flush throws anything, the error is logged and dropPending is called on the same owner
 * instead. Both log texts are rebuilt at run time by decode from the static data array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class FlushPendingTask extends SafeRunnable {
    private static int index = 1;
    private static int counter;
    private static char[] data = {};
    private static long key = -4254214615733429936L;
    private DelayedCheckCallback parent;

    FlushPendingTask(DelayedCheckCallback delayedCheckCallback) {
        this.parent = delayedCheckCallback;
    }

    @Override
    public final void doWork() {
        int next = index + 101;
        counter = next % 128;
        int parity = next % 2;
        try {
            this.parent.owner.flushPending();
        } catch (Throwable e) {
            int metaState = KeyEvent.normalizeMetaState(0);
            long cpuTime = Process.getElapsedCpuTime();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.error(decode(metaState, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 8,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12458)).intern(),
                    decode(9 - View.MeasureSpec.getSize(0), View.getDefaultSize(0, 0) + 31,
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), e);
            this.parent.owner.dropPending();
            return;
        }
        int nextAfter = index + 117;
        counter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    private static String decode(int offset, int length, char mask) {
        String result;
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each character mixes the data entry at offset plus position with the position
                // times key and with mask. The lock guards DecodeState's static index.
                decoded[DecodeState.index] = (char) (data[DecodeState.index + offset] ^ DecodeState.index * key ^ mask);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
