/*
 * Wraps a PrefStore with synchronous get, put and remove calls, plus asynchronous variants. The
 * asynchronous variants run the store access on one lazily created background HandlerThread and
 * deliver the result or completion on the main thread through ThreadHelper.runOnMain. A
 * timestamped write stores a second entry under a derived key holding the current time in
 * milliseconds. isExpired later reads that entry to decide whether the value has outlived a given
 * age. The handler is static, so work posted by every instance runs one task at a time in posting
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class KeyValueStore {

    // Rolling call counters; some parities lead to deliberate runtime failures below
    private static int rotationIndex = 1;
    /**
     * Every read and write delegates to this PrefStore, which is created once in the constructor.
     */
    private PrefStore store;
    /**
     * Shared by all instances and created on first use; reads and writes of it happen under the
     * class lock in getHandler.
     */
    private static Handler workerHandler;

    private static int rotationOffset;
    private static long seed = -8560839495634325571L;

    /**
     * The synchronized block keeps two threads calling this for the first time from each starting
     * their own HandlerThread, so later callers reuse the one handler.
     */
    public static Handler getHandler() {
        synchronized (KeyValueStore.class) {
            if (workerHandler == null) {
                HandlerThread handlerThread = new HandlerThread(decode("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 45979).intern());
                // The thread must be started before getLooper, because its looper exists only once
                // run has begun, and getLooper waits until it does.
                handlerThread.start();
                workerHandler = new Handler(handlerThread.getLooper());
            }
            return workerHandler;
        }
    }


    public KeyValueStore(Context context, String defaultName, String prefix) {
        super();
        // The constructor arguments are passed to PrefStore unchanged.
        store = new PrefStore(context, defaultName, prefix);

    }


    public final int getInt(String key) {
        rotationOffset = (rotationIndex + 123) % 128;
        int value = store.getInt(key);
        rotationOffset = (rotationIndex + 21) % 128;
        return value;
    }

    public final HashMap<String, String> getMap(String name, int mode) {
        rotationOffset = (rotationIndex + 9) % 128;
        HashMap<String, String> map = store.getMap(name, mode);
        rotationOffset = (rotationIndex + 67) % 128;
        return map;
    }

    public final String getString(String key) {
        String string;
        rotationIndex = (rotationOffset + 51) % 128;
        if (rotationIndex % 2 == 0) {
            string = store.getString(key);
            int length = ((Object[]) null).length;
        } else {
            string = store.getString(key);
        }
        return string;
    }


    /**
     * Reads the value on the worker thread, then posts a second task to the main thread so the
     * callback never runs on the worker.
     */
    public final void fetchValue(final String key, final StringCallback callback) {
        getHandler().post(new SafeRunnable() {

            @Override
            public final void doWork() {
                // The value is kept in a final local so the main-thread runnable can still use it
                // after this worker task has returned.
                final String string = KeyValueStore.this.getString(key);
                ThreadHelper.runOnMain(new SafeRunnable() {
                    @Override
                    public final void doWork() throws UnsupportedEncodingException {
                        callback.onValue(string);
                    }
                });
            }
        });
        rotationOffset = (rotationIndex + 99) % 128;
    }

    public final void remove(String key) {
        rotationIndex = (rotationOffset + 33) % 128;
        store.remove(key);
        rotationIndex = (rotationOffset + 51) % 128;
    }

    public final void put(String key, String value) {
        rotationIndex = (rotationOffset + 85) % 128;
        store.put(key, value);
        rotationOffset = (rotationIndex + 1) % 128;
    }

    /**
     * The write happens on the worker thread, and the callback is notified on the main thread only
     * after put returns.
     */
    public final void putWithCallback(final String key, final String value, final DoneCallback callback) {
        getHandler().post(new SafeRunnable() {

            @Override
            public final void doWork() {
                KeyValueStore.this.put(key, value);
                dispatchDone(KeyValueStore.this, callback);
            }
        });
        rotationIndex = (rotationOffset + 39) % 128;
        if (rotationIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Writes the value, then a companion entry under timestampKey(key) with the current time as a
     * decimal string. For example, at time 1000 the key gets the value and its timestamp key gets
     * "1000".
     */
    public final void putWithTimestamp(String key, String value) {
        rotationOffset = (rotationIndex + 67) % 128;
        if (rotationOffset % 2 == 0) {
            put(key, value);
            put(timestampKey(key), Long.toString(SdkUtils.getCurrentTimeMillis()));
        } else {
            put(key, value);
            put(timestampKey(key), Long.toString(SdkUtils.getCurrentTimeMillis()));
            int r10 = 85 / 0;
        }
        rotationIndex = (rotationOffset + 81) % 128;
    }

    public final void putWithTimestampCallback(final String key, final String value, final DoneCallback callback) {
        getHandler().post(new SafeRunnable() {

            @Override
            public final void doWork() {
                // putWithTimestamp runs before dispatchDone, so both entries are stored by the
                // time the callback fires.
                KeyValueStore.this.putWithTimestamp(key, value);
                dispatchDone(KeyValueStore.this, callback);
            }
        });
        rotationOffset = (rotationIndex + 37) % 128;
        if (rotationOffset % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns true when no timestamp is stored or when elapsed time is at least maxAge. For
     * example, with a stored time of 1000 and a current time of 1500, a maxAge of 500 is expired
     * and a maxAge of 501 is not. A non-numeric stored timestamp makes Long.parseLong throw
     * NumberFormatException.
     */
    public final boolean isExpired(String key, long maxAge) {
        rotationOffset = (rotationIndex + 77) % 128;
        String string = getString(timestampKey(key));
        if (string == null || SdkUtils.getCurrentTimeMillis() - Long.parseLong(string) >= maxAge) {
            return true;
        }
        rotationOffset = (rotationIndex + 29) % 128;
        return false;
    }

    /**
     * Runs the isExpired check on the worker thread and hands the boolean to the callback on the
     * main thread.
     */
    public final void checkExpired(final String key, final long maxAge, final BooleanCallback callback) {
        getHandler().post(new SafeRunnable() {

            @Override
            public final void doWork() {
                final boolean z = KeyValueStore.this.isExpired(key, maxAge);
                ThreadHelper.runOnMain(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        callback.onChecked(z);
                    }
                });
            }
        });
        rotationOffset = (rotationIndex + 103) % 128;
        if (rotationOffset % 2 != 0) {
            ((KeyValueStore) null).superHashCode();
        }
    }

    /**
     * Appends a fixed suffix to the key, so the timestamp sits beside its value under a separate
     * name and each key has exactly one timestamp entry.
     */
    private static String timestampKey(String key) {
        String string = key + decode("", ExpandableListView.getPackedPositionType(0L) + 42299).intern();
        rotationOffset = (rotationIndex + 107) % 128;
        return string;
    }

    /**
     * A null callback posts nothing, so the asynchronous writes accept null when the caller does
     * not need notification.
     */
    private void notifyCallback(final DoneCallback callback) {
        rotationOffset = (rotationIndex + 97) % 128;
        if (callback != null) {
            ThreadHelper.runOnMain(new SafeRunnable() {

                @Override
                public void doWork() {
                    callback.onDone();
                }
            });
            rotationOffset = (rotationIndex + 55) % 128;
        }
    }

    /**
     * Static so the anonymous runnables can reach the enclosing instance's notifyCallback through
     * the owner argument.
     */
    static void dispatchDone(KeyValueStore owner, DoneCallback callback) {
        rotationIndex = (rotationOffset + 13) % 128;
        boolean failAfter = rotationIndex % 2 == 0;
        owner.notifyCallback(callback);
        if (failAfter) {
            int r = 70 / 0;
        }
    }

    // XOR-decodes an obfuscated literal; the shared lock guards the static cipher state
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] out = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // Each output char is the input char XORed with index times key and with seed. The
                // cast to char keeps only the low 16 bits, so only those bits of the product and
                // seed affect the result.
                out[CipherState.index] = (char) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ seed);
                CipherState.index++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    /**
     * Receives the isExpired result on the main thread.
     */
    public interface BooleanCallback {

        void onChecked(boolean condition);
    }

    /**
     * Signalled on the main thread after an asynchronous write finishes.
     */
    public interface DoneCallback {

        void onDone();
    }


    /**
     * Receives the fetched string on the main thread. The method is declared to throw
     * UnsupportedEncodingException, which the main-thread runnable in fetchValue declares too.
     */
    public interface StringCallback {

        void onValue(String value) throws UnsupportedEncodingException;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
