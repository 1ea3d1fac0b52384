/*
 * Drives a per-frame callback through FunctionInvoker's registerTask and unregisterTask while
 * Robolectric's Choreographer is paused, so frames fire only when the test advances the fake clock
 * and idles the main looper. One test takes the activity through setup, pause, resume, a quick
 * pause-and-resume, and removal of the callback. At each stage it compares the shared frames
 * counter before and after a run of frames. The stages must stay in this order, because each
 * assertion reads the count the previous stage left, and the closing pause ends the frame loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Per-frame callbacks as a script registers them (registerTask / unregisterTask): they run every
 * frame, pause with the activity and stop once removed.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameTickerTest {

    /**
     * Counts callback runs. The anonymous callback writes it and the assertions read it, and it
     * only ever grows.
     */
    private int frames;

    // Frames come from advancing the clock, one every 16 ms.
    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // Idling after each 16 ms step lets the frame due at that moment run before the clock
            // moves again, so count steps give at most count frames.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void callbackRunsEachFramePausesWithTheActivityAndStopsWhenRemoved() {
        // With the Choreographer paused and a 16 ms frame delay, frames arrive only through the
        // clock steps in frames().
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityHelper.setApplication(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Executable callback = new Executable() {
            @Override
            public void execute() {
                frames++;
            }
        };
        Sdk.getInstance().onAdsReady(RuntimeEnvironment.getApplication());
        FunctionInvoker invoker = new FunctionInvoker();

        // The callback is the only argument, passed in the list form that invoke takes.
        invoker.invoke(null, "registerTask", Arrays.<Object>asList(callback), null);
        frames(10);
        // This uses >= rather than an exact count, so a run delivered outside the ten steps does
        // not fail it.
        assertTrue(frames >= 10);

        controller.pause();
        // Two frames after pausing let a frame scheduled before the pause drain before the
        // baseline is read. The same is done after unregistering below.
        frames(2);
        int paused = frames;
        frames(10);
        assertEquals(paused, frames);

        controller.resume();
        frames(10);
        assertTrue(frames > paused);

        // Paused and resumed before the pending frame: still one run a frame.
        controller.pause();
        controller.resume();
        ShadowLooper.idleMainLooper();
        int resumed = frames;
        frames(10);
        // This is measured here but asserted only at the end, after the closing pause, so a
        // failure still leaves no frame callback running.
        int afterQuickResume = frames - resumed;

        invoker.invoke(null, "unregisterTask", Arrays.<Object>asList(callback), null);
        frames(2);
        int removed = frames;
        frames(10);
        assertEquals(removed, frames);

        // Ends the frame loop, so no frame callback is left for later tests.
        controller.pause();
        frames(1);
        // Exactly ten means one run for each of the ten steps: the quick pause and resume neither
        // dropped the callback nor registered it twice.
        assertEquals(10, afterQuickResume);
    }
}
