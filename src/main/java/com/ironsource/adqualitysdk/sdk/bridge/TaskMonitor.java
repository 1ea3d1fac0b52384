/*
 * Polls the app's own tasks on a dedicated HandlerThread and tells a MonitorListener, on the main
 * thread, when an activity of a specific class is on top and when it leaves. start posts
 * checkTask, which calls the subclass's check and re-posts itself until stop clears the running
 * flag. check feeds each matching task's top activity to onComponentChecked. Seeing the target
 * class records a start time, and once RemoteConfig's check interval has passed, runCheck sets
 * watching and dispatches onMonitorStarted; a non-target component while watching dispatches
 * onMonitorStopped. The static counters sequence and stateIndex are updated by most methods, and
 * their parity picks between paired branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public abstract class TaskMonitor {
    /**
     * Shared step counters, kept in 0..127 by the % 128 at every update.
     */
    private static int sequence = 0;
    private static int stateIndex = 1;
    /**
     * Used by decodeString both as the shuffle mask and as the multiplier in the per-character
     * XOR.
     */
    private static long scrambleKey = 6623136178252196718L;
    protected ActivityManager activityManager;
    protected MonitorListener listener;
    private String packageName;
    /**
     * Holds a reset value (0, or 1 on one reset path) until runCheck stores the time in
     * milliseconds when the target was first seen.
     */
    private long lastCheckTime;
    /**
     * Set by runCheck just before onMonitorStarted is dispatched; onComponentChecked resets it
     * when a non-target component appears.
     */
    private boolean watching;
    /**
     * Only accessed through the synchronized setRunning and isRunning, because it is written by
     * start and stop and read by checkTask on the handler thread.
     */
    private boolean running;
    private Handler handler;
    private HandlerThread handlerThread;
    private Looper looper;
    private SafeRunnable checkTask;

    public TaskMonitor(Context context, MonitorListener l) {
        this.running = false;
        this.watching = false;
        this.checkTask = new SafeRunnable() {
            @Override
            public final void doWork() throws Exception {
                // Runs on handlerThread's looper, since checkTask is only posted to handler.
                check();
                // Re-schedules itself every 50 ms while running
                if (isRunning()) {
                    handler.postDelayed(this, 50L);
                }

            }
        };
        // The service name comes from decodeString; View.combineMeasuredStates(0, 0) supplies a
        // key of 0.
        this.activityManager = (ActivityManager)context.getSystemService(decodeString("", View.combineMeasuredStates(0, 0)).intern());
        this.packageName = context.getPackageName();
        this.listener = l;
        // The thread starts in the constructor, so each instance owns a running HandlerThread even
        // if start is never called.
        this.startThread();
    }

    public abstract void check();

    /**
     * When not watching, a target component goes to runCheck and any other component does nothing.
     * When watching, a target component returns at once, while a non-target or null component
     * resets lastCheckTime and watching and posts onMonitorStopped.
     */
    protected final void onComponentChecked(ComponentName componentName) {
        int counter = sequence;
        int step = counter + 19;
        stateIndex = step % 128;
        watchCheck: {
            if ((step % 2 == 0 ? 14 : 80) != 80) {
                boolean isWatching = this.watching;
                int trap = 50 / 0;
                if (isWatching) {
                    break watchCheck;
                }
            } else if ((!this.watching ? 1 : 0) != 1) {
                break watchCheck;
            }

            counter += 61;
            stateIndex = counter % 128;
            int parity = counter % 2;
            if (isTargetComponent(componentName)) {
                int next = sequence + 107;
                stateIndex = next % 128;
                int nextParity = next % 2;
                this.runCheck();
                return;
            }
        }

        if (this.watching) {
            int next = stateIndex + 53;
            sequence = next % 128;
            if ((next % 2 != 0 ? 1 : 55) != 55) {
                boolean isTarget = isTargetComponent(componentName);
                ((TaskMonitor)null).hashCode();
                if (isTarget) {
                    return;
                }
            } else if (isTargetComponent(componentName)) {
                return;
            }

            int last = sequence + 1;
            stateIndex = last % 128;
            // The parity of sequence + 1 picks the stored values: for example, 6 stores
            // lastCheckTime 1 and watching true, while 7 stores 0 and false.
            if (last % 2 == 0) {
                this.lastCheckTime = 1L;
                this.watching = true;
            } else {
                this.lastCheckTime = 0L;
                this.watching = false;
            }

            this.dispatchOnStop();
        }
    }

    /**
     * Case-insensitive comparison against this app's own package name, captured in the
     * constructor.
     */
    protected final boolean matchesPackage(String packageName) {
        int step = sequence + 73;
        stateIndex = step % 128;
        int parity = step % 2;
        boolean matches = this.packageName.equalsIgnoreCase(packageName);
        int next = stateIndex + 29;
        sequence = next % 128;
        int nextParity = next % 2;
        return matches;
    }

    /**
     * Returns false for a null component; otherwise compares the component's class name, ignoring
     * case, with the decoded name.
     */
    private static boolean isTargetComponent(ComponentName componentName) {
        int step = sequence + 123;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 27 : 76) != 27) {
            if (componentName == null) {
                int next = sequence + 81;
                stateIndex = next % 128;
                int parity = next % 2;
                return false;
            }
        } else {
            ((TaskMonitor)null).hashCode();
            int present = componentName == null ? 0 : 1;
            if (present != 1) {
                int next = sequence + 81;
                stateIndex = next % 128;
                int parity = next % 2;
                return false;
            }
        }

        return decodeString("", -1 - TextUtils.indexOf("", '0')).intern().equalsIgnoreCase(componentName.getClassName());
    }

    /**
     * If stateIndex + 25 is even, it tests now minus last against RemoteConfig's check interval;
     * if odd, it tests now XOR last. For example, with a 2000 ms interval, last 10000 and now
     * 12500, the difference is 2500, which is at least 2000, so it returns true.
     */
    private boolean isIntervalElapsed() {
        int step = stateIndex + 25;
        sequence = step % 128;
        int parity = step % 2;
        long now = System.currentTimeMillis();
        long last = this.lastCheckTime;
        if (parity != 0 ? ((now ^ last) >= RemoteConfig.getInstance().getCheckInterval() ? 1 : 0) == 1
                : (now - last >= RemoteConfig.getInstance().getCheckInterval() ? 97 : 68) != 68) {
            int next = sequence + 119;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[])null).length;
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Records the first sighting time when lastCheckTime still holds its reset value (1 or 0,
     * chosen by the parity of stateIndex + 1). Watching starts only once the interval since that
     * time has elapsed, so repeated calls in the meantime keep the first time.
     */
    private void runCheck() {
        int step = stateIndex + 1;
        sequence = step % 128;
        if (step % 2 != 0 ? this.lastCheckTime == 1L : this.lastCheckTime == 0L) {
            this.lastCheckTime = System.currentTimeMillis();
        }

        if (this.isIntervalElapsed()) {
            this.watching = true;
            this.dispatchOnStart();
        }

        int next = sequence + 61;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((TaskMonitor)null).hashCode();
        }
    }

    private void startThread() {
        // The thread name comes from decodeString with key 0, because MeasureSpec.getSize(0) is 0.
        this.handlerThread = new HandlerThread(decodeString("", View.MeasureSpec.getSize(0)).intern());
        this.handlerThread.start();
        this.looper = this.handlerThread.getLooper();
        this.handler = new Handler(this.looper);
        int step = stateIndex + 69;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * Acts only when not already running. Resetting lastCheckTime to 0 makes the next target
     * sighting record a fresh start time, and the first checkTask is posted with no delay.
     */
    public final synchronized void start() {
        int step = stateIndex + 63;
        sequence = step % 128;
        if ((step % 2 != 0 ? 24 : 99) != 99) {
            boolean alreadyRunning = this.isRunning();
            int length = ((Object[])null).length;
            if (!alreadyRunning) {
                this.setRunning(true);
                this.lastCheckTime = 0L;
                this.handler.post(this.checkTask);
            }
        } else if ((!this.isRunning() ? 89 : 11) == 89) {
            this.setRunning(true);
            this.lastCheckTime = 0L;
            this.handler.post(this.checkTask);
        }

        int next = stateIndex + 35;
        sequence = next % 128;
        if ((next % 2 != 0 ? 7 : 92) != 92) {
            int length = ((Object[])null).length;
        }
    }

    /**
     * Removes pending checkTask posts, and the isRunning test inside checkTask keeps it from
     * re-posting, which ends the polling loop.
     */
    public final synchronized void stop() {
        int step = sequence + 87;
        stateIndex = step % 128;
        int parity = step % 2;
        if (this.isRunning()) {
            this.setRunning(false);
            this.handler.removeCallbacks(this.checkTask);
        }

        int next = stateIndex + 65;
        sequence = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Posts onMonitorStarted to the main thread through ThreadHelper; nothing is posted when
     * listener is null.
     */
    private void dispatchOnStart() {
        int step = stateIndex + 69;
        sequence = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            if (this.listener == null) {
                int next = stateIndex + 107;
                sequence = next % 128;
                int parity = next % 2;
                return;
            }
        } else {
            MonitorListener current = this.listener;
            int trap = 50 / 0;
            if (current == null) {
                int next = stateIndex + 107;
                sequence = next % 128;
                int parity = next % 2;
                return;
            }
        }

        ThreadHelper.postToMain(new Runnable() {
            @Override
            public final void run() {
                // Reads the listener field when the runnable runs on the main thread, not when it
                // was posted.
                listener.onMonitorStarted();
            }
        });
        int next = stateIndex + 107;
        sequence = next % 128;
        int parity = next % 2;
    }

    /**
     * Same pattern as dispatchOnStart, but for onMonitorStopped, and skipped when listener is
     * null.
     */
    private void dispatchOnStop() {
        int step = sequence + 101;
        stateIndex = step % 128;
        notifyListener: {
            if ((step % 2 == 0 ? 66 : 52) != 52) {
                MonitorListener current = this.listener;
                ((TaskMonitor)null).hashCode();
                if (current == null) {
                    break notifyListener;
                }
            } else if (this.listener == null) {
                break notifyListener;
            }

            ThreadHelper.postToMain(new Runnable() {
                @Override
                public final void run() {
                    listener.onMonitorStopped();
                }
            });
        }

        int next = stateIndex + 1;
        sequence = next % 128;
        if ((next % 2 != 0 ? 96 : 3) != 3) {
            int length = ((Object[])null).length;
        }
    }

    /**
     * Synchronized on this, as are isRunning, start and stop, so the handler thread sees updates
     * made from other threads.
     */
    private synchronized void setRunning(boolean running) {
        int step = stateIndex + 47;
        sequence = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            this.running = running;
            int trap = 18 / 0;
        } else {
            this.running = running;
        }

    }

    public final synchronized boolean isRunning() {
        int step = stateIndex + 117;
        sequence = step % 128;
        boolean result;
        if ((step % 2 != 0 ? 37 : 31) != 37) {
            result = this.running;
        } else {
            result = this.running;
            int length = ((Object[])null).length;
        }

        return result;
    }

    /**
     * Shuffles raw with CharScrambler, using scrambleKey as the bit mask and key as the selecting
     * bit, so the first four slots form a rolling key. Each later character is XORed with one of
     * those four (index % 4) and with its offset from slot 4 times scrambleKey. The result drops
     * the first four slots.
     */
    private static String decodeString(String raw, int key) {
        char[] chars = raw != null ? raw.toCharArray() : null;
        String result;
        // The lock is needed because decodeIndex and decodeTemp are shared static fields, so
        // concurrent decodes would corrupt each other's loop state.
        synchronized(CharScrambler.lock) {
            char[] decoded = CharScrambler.shuffle(scrambleKey, chars, key);
            CharScrambler.decodeIndex = 4;
            while(CharScrambler.decodeIndex < decoded.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                decoded[CharScrambler.decodeIndex] = (char)((int)((long)decoded[CharScrambler.decodeIndex] ^ (long)decoded[CharScrambler.decodeIndex % 4] ^ (long)CharScrambler.decodeTemp * scrambleKey));
                ++CharScrambler.decodeIndex;
            }

            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
