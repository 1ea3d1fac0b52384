/*
 * Checks that LayoutHost sees touches on a resumed activity. The activity is set up and the main
 * looper idled so that layout runs. A synthetic ACTION_DOWN is then dispatched at the centre of
 * the decor view, and it must appear in the host's Bounds as its down time and event time, with a
 * width and height above zero. ActivityHelper is given the application before the activity is
 * built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LayoutHost's overlay over a resumed activity: a touch anywhere on the activity gives the
 * bounds its down and event times, and the content's layout gives its size.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutHostTest {

    @Test
    public void touchOnTheActivityIsRecordedInTheBounds() {
        ActivityHelper.setApplication(RuntimeEnvironment.getApplication());
        LayoutHost host = LayoutHost.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Idling runs pending lifecycle and layout posts, so the decor view has a size before the
        // touch is placed at its centre.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // The down time is set 5 ms before the event time so the two assertions can tell the
        // values apart.
        MotionEvent down = MotionEvent.obtain(now - 5, now, MotionEvent.ACTION_DOWN,
                decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
        decor.dispatchTouchEvent(down);

        Bounds bounds = host.getBounds();
        assertEquals(now - 5, bounds.getStartTime());
        assertEquals(now, bounds.getEndTime());
        assertTrue(bounds.getWidth() > 0 && bounds.getHeight() > 0);
    }
}
