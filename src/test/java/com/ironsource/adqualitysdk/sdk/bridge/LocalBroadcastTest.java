/*
 * Sends an event through EventBroadcaster and checks that LocalBroadcaster holds it until the main
 * looper runs, then gives the receiver registered for that action both the action and the JSON
 * extra. It also checks what send returns: false when no receiver matches, whether for an action
 * nobody registered or after the only receiver is removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events rebroadcast inside the app: EventBroadcaster hands them to LocalBroadcaster, whose
 * main-looper handler delivers them to the matching receivers; the ad system hands its events to
 * its listeners the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventIsDeliveredToMatchingReceiversOnTheMainLooper() throws JSONException {
        final List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Joins the action and EXTRA_JSON with a space, so one string checks both.
                received.add(intent.getAction() + " " + intent.getStringExtra(Constants.EXTRA_JSON));
            }
        };
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        broadcaster.registerReceiver(receiver, new IntentFilter("test.event"));

        // The JSONObject travels as its string form in EXTRA_JSON, as the expected {"n":1} shows.
        EventBroadcaster.sendBroadcast(context, "test.event", new JSONObject().put("n", 1));
        // No receiver is registered for test.other, so send returns false.
        assertFalse(broadcaster.send(new Intent("test.other")));
        // Delivery is deferred: nothing reaches the receiver before the main looper idles.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("test.event {\"n\":1}", received.get(0));

        broadcaster.unregisterReceiver(receiver);
        // With the receiver removed, the same action now finds no match and returns false.
        assertFalse(broadcaster.send(new Intent("test.event")));
    }
}
