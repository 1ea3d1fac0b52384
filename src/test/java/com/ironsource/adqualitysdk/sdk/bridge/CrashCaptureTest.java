/*
 * Installs a recording default handler, then lets EventController install its CrashReporter over
 * it. It crashes a named thread and checks three things: the reporter is now the default handler,
 * it passed the crash on exactly once, and it kept the thread name and message. The handler found
 * when the test object was built is restored after the test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An exception nothing catches on some thread reaches the CrashReporter EventController installed,
 * which passes it on to the handler that was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    /**
     * Captured when the test object is built, before the test changes anything, so restore() puts
     * back the handler that was there before.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void uncaughtExceptionOnAThreadIsCapturedAndChained() throws InterruptedException {
        final List<String> seen = new ArrayList<>();
        final RuntimeException crash = new IllegalStateException("crash");
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> seen.add(thread.getName() + " " + error.getMessage()));
        // The recording handler must be in place before this call, so the reporter chains to it
        // and not to the earlier one.
        new EventController(RuntimeEnvironment.getApplication(), null, null).installCrashReporter();

        Thread worker = new Thread(() -> {
            throw crash;
        }, "crashing-thread");
        worker.start();
        // The uncaught handler runs on the crashing thread before it ends, so after join the
        // record is already there.
        worker.join();

        assertSame(CrashReporter.class, Thread.getDefaultUncaughtExceptionHandler().getClass());
        assertEquals(1, seen.size());
        assertEquals("crashing-thread crash", seen.get(0));
    }
}
