/*
 * Routes Runnables either to the Android main looper or to one background HandlerThread that is
 * started on first use. Each call either runs the task inline when the caller is already on the
 * matching thread or posts it, optionally delayed, to the right Handler. The main Handler is built
 * when the class loads. The worker Handler is created once under the class lock and then shared by
 * every worker call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewConfiguration;

/**
 * Thread utilities for executing tasks on the main thread or a shared worker thread.
 */
public class ThreadHelper {

    private static char keyD;
    private static Handler workerHandler;
    private static char keyA;
    private static char keyC;
    private static char keyB;
    private static Handler mainHandler;

    static {
        // The keys must be set before decrypt can run, and getWorkerHandler calls decrypt.
        initKeys();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * On the main thread the task runs synchronously; from any other thread it is only queued, and
     * the caller does not wait for it.
     */
    public static void runOnMain(Runnable runnable) {
        if (!isMainThread()) {
            postToMain(runnable);
            return;
        }
        runnable.run();
    }

    public static void postToMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void postDelayedOnMain(SafeRunnable safeRunnable, long delayMillis) {
        getMainHandler().postDelayed(safeRunnable, delayMillis);
    }

    /**
     * Only main-thread callers are queued; a call from any other thread, even one that is not the
     * worker, runs inline on that thread.
     */
    public static void runOnWorker(Runnable runnable) {
        if (isMainThread()) {
            getWorkerHandler().post(runnable);
            return;
        }
        runnable.run();
    }

    public static void postToWorker(Runnable runnable) {
        getWorkerHandler().post(runnable);
    }

    public static void postDelayedToWorker(Runnable runnable, long delayMillis) {
        getWorkerHandler().postDelayed(runnable, delayMillis);
    }

    public static Handler getWorkerHandler() {
        Handler handler;
        // Locking on the class stops two concurrent first calls from each starting a
        // HandlerThread.
        synchronized (ThreadHelper.class) {
            if (workerHandler == null) {
                HandlerThread handlerThread = new HandlerThread(decrypt("\ub31b\u8e4d\u32d3\uda35\u2e73\ud37c\ud0f2\ube1d\ub3a8\u59fa",
                        10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
                handlerThread.start();
                // getLooper blocks until the started thread has prepared its looper.
                workerHandler = new Handler(handlerThread.getLooper());
            }
            handler = workerHandler;
        }
        return handler;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Decodes an obfuscated string: each pair of chars is a block deciphered in 16 rounds with the static keys.
    private static String decrypt(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock is needed because the loop index is the shared static CipherState.position.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.position = 0;
            char[] block = new char[2];
            while (CipherState.position < input.length) {
                block[0] = input[CipherState.position];
                block[1] = input[CipherState.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyD;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                    // The sum starts at 58224 and drops by 40503 each round, and char arithmetic
                    // wraps modulo 65536.
                    sum -= 40503;
                }
                output[CipherState.position] = block[0];
                output[CipherState.position + 1] = block[1];
                CipherState.position += 2;
            }
            // Only the first length chars are kept, which drops any trailing decoded chars.
            result = new String(output, 0, length);
        }
        return result;
    }

    static void initKeys() {
        keyC = '\ud49e';
        keyB = '\u3faf';
        keyD = '\u300d';
        keyA = '\u17eb';
    }
}
