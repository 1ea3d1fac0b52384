package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Per-frame callbacks as a script registers them (registerTask / unregisterTask): they run every
 * frame, pause with the activity and stop once removed.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameTickerTest {

    private int frames;

    private void frames(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void callbackRunsEachFramePausesWithTheActivityAndStopsWhenRemoved() {
        ActivityHelper.setApplication(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Executable callback = new Executable() {
            @Override
            public void execute() {
                frames++;
            }
        };
        FunctionInvoker invoker = new FunctionInvoker();

        invoker.invoke(null, "registerTask", Arrays.<Object>asList(callback), null);
        frames(200);
        assertTrue(frames > 1);

        controller.pause();
        frames(20);
        int paused = frames;
        frames(200);
        assertEquals(paused, frames);

        controller.resume();
        frames(200);
        assertTrue(frames > paused);

        invoker.invoke(null, "unregisterTask", Arrays.<Object>asList(callback), null);
        frames(20);
        int removed = frames;
        frames(200);
        assertEquals(removed, frames);
    }
}
