/*
 * Covers how an upload result travels from EventUploadCallback through EventGenerationListener to
 * the caller's HttpCallback, and which delay EventController picks when scheduling a flush. A 403
 * response counts as a failure described as code plus message, and it also triggers the registered
 * flush callbacks. Results reach the callback only after the main looper runs. Delays are read
 * from the next task scheduled on Robolectric's paused clock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    /**
     * Failure messages in the order they arrived. Successes are not recorded.
     */
    private final List<String> failures = new ArrayList<>();
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onSuccess(HttpResponse response) {
        }

        @Override
        public void onFailure(HttpResponse response, String msg) {
            failures.add(msg);
        }
    };

    private EventController newController() {
        return new EventController(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void forbiddenUploadFlushesWaitingItemsAndReportsTheStatus() {
        EventController controller = newController();
        final int[] flushed = {0};
        // Counts how many times the controller runs its flush callbacks.
        controller.addFlushCallback(() -> flushed[0]++);
        EventGenerationListener listener = new EventGenerationListener(controller, new JSONArray(), new ArrayList<>(), callback);

        // onSuccess with status 403 still ends in onFailure, with the message "403 Forbidden".
        new EventUploadCallback(listener).onSuccess(new HttpResponse("", 403, "Forbidden", 5L));
        // Both the flush and the failure report run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, flushed[0]);
        assertEquals(1, failures.size());
        assertEquals("403 Forbidden", failures.get(0));
    }

    @Test
    public void failedUploadReachesTheCallerOnMain() {
        EventGenerationListener listener = new EventGenerationListener(newController(), new JSONArray(), new ArrayList<>(), callback);

        // A null response is allowed, and the message reaches the callback as it was given.
        new EventUploadCallback(listener).onFailure(null, "timeout");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        assertEquals("timeout", failures.get(0));
    }

    @Test
    public void batchWaitsTheDelayOnlyAfterAnEventWasSent() {
        EventController controller = newController();

        controller.scheduleFlush(false);
        // With no event recorded yet, the flush is scheduled with no delay.
        assertEquals(0L, nextTaskDelay());

        controller.eventCounter.recordEvent(new JSONObject());
        controller.scheduleFlush(false);
        // After an event has been recorded, a flush that is not forced waits FLUSH_DELAY.
        assertEquals(EventController.FLUSH_DELAY, nextTaskDelay());

        controller.eventCounter.recordEvent(new JSONObject());
        // true forces a flush with no delay even after an event was recorded.
        controller.scheduleFlush(true);
        assertEquals(0L, nextTaskDelay());
    }

    private static long nextTaskDelay() {
        // The scheduled uptime minus the current uptime. Because the clock is paused, 0 means the
        // task was posted to run now.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }
}
