/*
 * Exercises KeyValueStore on Robolectric's preferences in three ways: direct get, put and remove,
 * the forms that run on the store's own handler and answer through the main looper, and expiry
 * judged by a stored timestamp. Each test uses its own file name, so values written by one test
 * never show up in another.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Key/values through KeyValueStore over PrefStore: plain reads and writes, the worker-thread forms
 * that answer on the main thread, and expiry by stored timestamp.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Drains the store's looper first and the main looper second, because the store's thread posts
     * each answer to the main thread; in the reverse order those answers would stay queued.
     */
    private static void idle() {
        shadowOf(KeyValueStore.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesUnderItsPrefixInItsOwnFile() {
        KeyValueStore store = new KeyValueStore(context, "store-a", "p_");

        store.put("count", "3");
        assertEquals("3", store.getString("count"));
        assertEquals(3, store.getInt("count"));
        // getMap reads the raw file, which shows the key is stored with the p_ prefix in front.
        assertEquals("3", store.getMap("store-a", Context.MODE_PRIVATE).get("p_count"));
        // Same prefix, different file name: the value is not visible there.
        assertNull(new KeyValueStore(context, "store-b", "p_").getString("count"));

        store.remove("count");
        assertNull(store.getString("count"));
        // After removal the key reads as null through getString but as 0 through getInt.
        assertEquals(0, store.getInt("count"));
    }

    @Test
    public void workerFormsAnswerOnTheMainThread() {
        KeyValueStore store = new KeyValueStore(context, "store-c", "");
        final List<String> answers = new ArrayList<>();

        store.putWithCallback("name", "value", () -> answers.add("done"));
        store.fetchValue("name", value -> answers.add(value));
        // A missing key still gets a callback, with a null value, which String.valueOf records as
        // "null".
        store.fetchValue("other", value -> answers.add(String.valueOf(value)));
        idle();

        // Only the presence of the three answers is checked, not their order.
        assertEquals(3, answers.size());
        assertTrue(answers.contains("done"));
        assertTrue(answers.contains("value"));
        assertTrue(answers.contains("null"));
    }

    @Test
    public void entryIsExpiredWhenMissingOrOlderThanTheMaximumAge() throws InterruptedException {
        KeyValueStore store = new KeyValueStore(context, "store-d", "");
        final List<Boolean> checks = new ArrayList<>();

        // A key that was never stored counts as expired.
        assertTrue(store.isExpired("list", 60000L));
        store.putWithTimestamp("list", "a,b");
        assertFalse(store.isExpired("list", 60000L));
        // The 5 ms sleep makes the stored timestamp older than the 1 ms maximum age used in the
        // next check.
        Thread.sleep(5);
        assertTrue(store.isExpired("list", 1L));

        // checkExpired answers through the store's looper and then the main looper, so checks
        // stays empty until idle() runs.
        store.checkExpired("list", 60000L, checks::add);
        idle();
        assertEquals(1, checks.size());
        // The entry was written moments ago, well within 60000 ms, so the answer is false.
        assertFalse(checks.get(0));
    }
}
