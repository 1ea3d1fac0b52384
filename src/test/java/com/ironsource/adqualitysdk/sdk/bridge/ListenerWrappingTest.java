/*
 * Calls the script functions setClickListener, setTouchListener, setCompletionListener and
 * postToWorker through FunctionInvoker, using a View in a set-up activity and a MediaPlayer as
 * targets. Each wrapping test installs the app's listener first, then the script callback, fires
 * the event, and checks the order recorded in the shared calls list. With true as the last
 * argument the tests read results right after the event returns. With false the callback is
 * awaited on latches, because it runs behind the work already posted to the worker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * setClickListener / setTouchListener as a script calls them: the script's callback runs first,
 * then the listener the app had set, whose result the view gets; a MediaPlayer's listeners alike.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerWrappingTest {

    /**
     * JUnit makes a new instance for each test, so the invoker, view and calls list start fresh
     * every time.
     */
    private final FunctionInvoker invoker = new FunctionInvoker();
    private final View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
    private final List<String> calls = new ArrayList<>();

    /**
     * Copies the varargs into a mutable ArrayList, the list form invoke takes, and leaves the
     * first and last invoke arguments null as the other tests do.
     */
    private void call(String name, Object... args) {
        invoker.invoke(null, name, new ArrayList<Object>(Arrays.asList(args)), null);
    }

    @Test
    public void clickRunsTheCallbackThenTheAppsListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("app");
            }
        });
        // The app's listener is already set, so the wrapper has a listener to call after the
        // script callback.
        call("setClickListener", view, new ClickListenerWrapper.ClickCallback() {
            @Override
            public void handleClick(ClickListenerWrapper wrapper, View v) {
                calls.add("script");
            }
        }, true);

        view.performClick();

        assertEquals(Arrays.asList("script", "app"), calls);
    }

    @Test
    public void touchRunsTheCallbackThenTheAppsListenerWhoseResultCounts() {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calls.add("app");
                return true;
            }
        });
        call("setTouchListener", view, new TouchWrapper.TouchCallback() {
            @Override
            public boolean dispatchTouch(TouchWrapper wrapper, View v, MotionEvent event) {
                calls.add("script");
                // The callback returns false, yet dispatchTouchEvent returns true: the app
                // listener's result is the one the view gets.
                return false;
            }
        }, true);

        long now = SystemClock.uptimeMillis();
        boolean handled = view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));

        assertEquals(Arrays.asList("script", "app"), calls);
        assertTrue(handled);
    }

    @Test
    public void touchHandedToTheWorkerKeepsTheEventAsItWas() throws Exception {
        final CountDownLatch gate = new CountDownLatch(1);
        final CountDownLatch seen = new CountDownLatch(1);
        final float[] x = new float[1];
        // Passing false means the test cannot read x right after dispatch; it waits on seen
        // instead.
        call("setTouchListener", view, new TouchWrapper.TouchCallback() {
            @Override
            public boolean dispatchTouch(TouchWrapper wrapper, View v, MotionEvent event) {
                x[0] = event.getX();
                seen.countDown();
                return false;
            }
        }, false);
        // Blocks the worker on gate for up to five seconds, so the touch callback queued behind
        // this task cannot run until after the event has been altered.
        call("postToWorker", new SafeRunnable() {
            @Override
            public void doWork() throws Exception {
                gate.await(5, TimeUnit.SECONDS);
            }
        });

        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        view.dispatchTouchEvent(event);
        // The framework reuses the event once dispatch returns.
        event.setLocation(9f, 9f);
        // The gate opens only after the location changes. A callback reading the dispatched event
        // itself would therefore see 9, not 1.
        gate.countDown();

        assertTrue(seen.await(5, TimeUnit.SECONDS));
        // An x of 1 shows the callback got the coordinates the event had at dispatch, not the 9
        // set afterwards.
        assertEquals(1f, x[0], 0f);
    }

    @Test
    public void mediaCompletionRunsTheCallbackThenTheAppsListener() throws Exception {
        MediaPlayer player = new MediaPlayer();
        // Where a device's setOnCompletionListener keeps the app's listener; Robolectric's
        // MediaPlayer keeps it in its shadow instead.
        Field appListener = MediaPlayer.class.getDeclaredField("mOnCompletionListener");
        appListener.setAccessible(true);
        // Puts an app listener in place before setCompletionListener, so the wrapper has one to
        // call after the script's callback.
        appListener.set(player, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                calls.add("app");
            }
        });
        call("setCompletionListener", player, new CompletionWrapper.CompletionCallback() {
            @Override
            public void dispatchCompletion(CompletionWrapper wrapper, MediaPlayer mp) {
                calls.add("script");
            }
        }, true);

        // This fires the listener the shadow holds. The script callback can run only if
        // setCompletionListener installed its wrapper there.
        Shadows.shadowOf(player).invokeCompletionListener();

        assertEquals(Arrays.asList("script", "app"), calls);
    }
}
