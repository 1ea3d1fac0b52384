/*
 * Drives a Robolectric activity through pause, stop and resume while advancing the main looper
 * clock, and checks the exact list of events the listener records. A pause held for the full 500
 * ms gives one stopped event, and a later resume gives started. A resume inside that window gives
 * nothing. Each test builds its own tracker and releases it at the end.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Foreground/background detection: ActivityTracker fans the application's lifecycle out to
 * AppVisibilityTracker, which reports an activity stopped once it has stayed paused for 500 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVisibilityTest {

    /**
     * The assertions compare the whole list, so both the number and the order of callbacks matter.
     */
    private final List<String> events = new ArrayList<>();
    private final AppVisibilityListener listener = new AppVisibilityListener() {
        @Override
        public void onActivityStarted(Activity activity) {
            events.add("started");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            events.add("stopped");
        }
    };

    @Before
    public void hookApplication() {
        // Runs before each test, so ActivityHelper already holds the test application when the
        // tracker is built.
        ActivityHelper.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pausedForHalfASecondIsStoppedAndResumeStartsAgain() {
        AppVisibilityTracker tracker = new AppVisibilityTracker(listener);
        // setup() takes the activity through create, start and resume, so it begins in the resumed
        // state.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        controller.pause();
        // 499 ms is one short of the delay, so nothing fires yet. The extra 1 ms that follows
        // reaches 500.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("stopped"), events);

        controller.resume();
        // started is reported during resume itself, without idling the looper.
        assertEquals(Arrays.asList("stopped", "started"), events);
        tracker.release();
    }

    @Test
    public void stoppedRightAfterPauseIsStillReportedAndResumeStartsAgain() {
        AppVisibilityTracker tracker = new AppVisibilityTracker(listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // Stopping straight after the pause still waits for the same 500 ms before stopped is
        // reported.
        controller.pause().saveInstanceState(new Bundle()).stop();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("stopped"), events);

        controller.restart().start().resume();
        assertEquals(Arrays.asList("stopped", "started"), events);
        tracker.release();
    }

    @Test
    public void resumedWithinHalfASecondReportsNothing() {
        AppVisibilityTracker tracker = new AppVisibilityTracker(listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        controller.pause();
        // 300 ms is under the 500 ms delay. Idling a full second after the resume shows that no
        // late stopped event arrives.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        controller.resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(events.isEmpty());
        tracker.release();
    }
}
