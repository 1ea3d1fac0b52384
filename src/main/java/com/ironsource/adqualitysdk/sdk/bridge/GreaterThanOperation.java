/*
 * Decides the strictly-greater case of an ordering comparison and returns the operator's label.
 * decodeText rebuilds that label by XOR-ing each character with its position times key and with
 * xorKey, while holding SyncState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

 public final class GreaterThanOperation extends OrderingOperation {
    private static int flowState;
    private static int flowCounter = 1;
    private static long xorKey = 4075270760862723068L;
    public GreaterThanOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }
    @Override final boolean matchesResult(int offset) {
        // flowCounter is never written here and stays 1. The positive branch therefore sets
        // flowState to 36, which is even, so any offset above 0 returns true and 0 or below
        // returns false.
        flowState = (flowCounter + 53) % 128;
        if (offset > 0) {
            flowState = (flowCounter + 35) % 128;
            return flowState % 2 == 0;
        } else {
            flowState = (flowCounter + 21) % 128;
            return false;
        }
    }
    @Override
    public final String getLabel() {
        flowState = (flowCounter + 19) % 128;
        long lVal = SystemClock.uptimeMillis();
        String sb = decodeText("", 62684 - (lVal < 0L ? -1 : (lVal == 0L ? 0 : 1))).intern();
        flowState = (flowCounter + 109) % 128;
        if (flowState % 2 != 0) {
            ((GreaterThanOperation) null).superHashCode();
        }
        return sb;
    }
    private static String decodeText(String encoded, int key) {
        char[] pool = encoded != null ? encoded.toCharArray() : null;
        synchronized (SyncState.lock) {
            SyncState.offset = key;
            char[] target = new char[pool.length];
            SyncState.sequence = 0;
            while (SyncState.sequence < pool.length) {
                // Only the low 16 bits of the long XOR survive the cast to char.
                // SyncState.sequence is shared, which is why the loop runs inside the lock.
                target[SyncState.sequence] = (char) (int) (pool[SyncState.sequence] ^ SyncState.sequence * SyncState.offset ^ xorKey);
                SyncState.sequence++;
            }
            return new String(target);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
