/*
 * Calls builtins by name through FunctionInvoker.invoke, usually with a null context. It covers
 * JSON merge and copy, regex split and format, main-thread and worker scheduling, and the order in
 * which a CallContext runs its tasks. It also covers how errors surface, and how an unknown name
 * is sent to a MessageHandler passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The builtin libraries as a script reaches them: by name through the FunctionInvoker table.
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltinLibrariesTest {

    private final FunctionInvoker invoker = new FunctionInvoker();

    private Object call(String name, Object... args) {
        // Null context and null last argument. The arguments go into an ArrayList, the list type
        // invoke takes.
        return invoker.invoke(null, name, new ArrayList<Object>(Arrays.asList(args)), null);
    }

    @Test
    public void jsonMergeAndCopy() throws Exception {
        JSONObject target = new JSONObject().put("a", 1).put("b", 1);
        JSONObject source = new JSONObject().put("b", 2).put("c", 3);
        // The third argument false keeps every key; the default (true) strips a JsonKeys key, whose
        // hidden name makes JsonKeys' static block throw (JsonKeys:102).
        call("mergeJson", target, source, false);
        // The merge writes into target: source wins on b, a is kept and c is added.
        assertEquals("{\"a\":1,\"b\":2,\"c\":3}", target.toString());

        JSONObject copy = (JSONObject) call("readJson", target, false);
        assertNotSame(target, copy);
        assertEquals(target.toString(), copy.toString());
        copy.put("d", 4);
        // Writing to the copy does not reach target, so readJson returned a separate object.
        assertFalse(target.has("d"));
    }

    @Test
    public void stringSplitAndFormat() {
        // With no groups, each whole match is returned: 1, 22, 333.
        assertEquals(Arrays.asList("1", "22", "333"), call("splitString", "a1b22c333", "\\d+"));
        // With groups, every group of every match is returned in order: k, 1, then j, 2.
        assertEquals(Arrays.asList("k", "1", "j", "2"),
                call("splitString", "k=1;j=2", "(\\w)=(\\d)"));
        // With a list of patterns, the results of each pattern follow one another: 7 from x(\d),
        // then 9 from y(\d).
        assertEquals(Arrays.asList("7", "9"),
                call("splitString", "x7 y9", Arrays.asList("x(\\d)", "y(\\d)")));
        // false: the pattern is used as given; true (default) wraps it in hidden delimiters and
        // stops in RegexUtils.ensureDelimiters at the blanked charset name.
        assertEquals("42", call("formatString", "id: 42, 43", "(\\d+)", false));
    }

    @Test
    public void schedulingOnMainAndWorker() throws Exception {
        final List<String> runs = new ArrayList<>();
        // runOnMain runs at once because the test thread is the main looper thread.
        call("runOnMain", recorder(runs, "inline"));
        assertEquals(Arrays.asList("inline"), runs);

        call("postToMain", recorder(runs, "posted"));
        call("postDelayedOnMain", recorder(runs, "delayed"), 500);
        // The posted and delayed tasks wait in the main queue until the looper is idled.
        assertEquals(1, runs.size());
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs only due tasks. The 500 ms task stays queued until the clock is advanced.
        assertEquals(Arrays.asList("inline", "posted"), runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("inline", "posted", "delayed"), runs);

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Thread> worker = new AtomicReference<>();
        call("postToWorker", new SafeRunnable() {
            @Override
            public void doWork() {
                worker.set(Thread.currentThread());
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // postToWorker runs on a thread other than the main looper's thread.
        assertFalse(worker.get() == Looper.getMainLooper().getThread());
    }

    @Test
    public void workerTaskOfACallContextLeavesOnlyAfterTheMainQueue() throws Exception {
        CallContext context = new CallContext(null, invoker, null, null, null);
        final List<String> order = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        context.postTask(new BaseTask() {
            @Override
            public void doWork() {
                synchronized (order) {
                    order.add("worker");
                }
                done.countDown();
            }
        }, true);
        context.postTask(new BaseTask() {
            @Override
            public void doWork() {
                synchronized (order) {
                    order.add("main");
                }
            }
        }, false);
        // Without idling the main looper, the worker task has not run within 200 ms.
        assertFalse(done.await(200, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main queue has been drained, the worker task runs and the latch releases.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        synchronized (order) {
            assertTrue(order.contains("main"));
            assertEquals(2, order.size());
        }
    }

    @Test
    public void invokerErrors() {
        try {
            // An unknown name with no handler first throws IllegalArgumentException.
            call("noSuchBuiltin");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A library's own exception reaches the script unwrapped.
        try {
            call("splitString", null, "x");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void otherNameIsAVerbOnAHandlerGivenFirst() {
        final List<Object> seen = new ArrayList<>();
        MessageHandler handler = new MessageHandler() {
            @Override
            public Object handle(String name, List<Object> args, ResponseCallback callback) {
                seen.add(callback);
                return name + args;
            }
        };
        CallContext context = new CallContext(null, null, null, null, null);

        // "verb" is not a builtin, so the handler first in the list gets the name, the remaining
        // arguments [1, 2] and a callback.
        assertEquals("verb[1, 2]", invoker.invoke(context, "verb", new ArrayList<Object>(Arrays.asList(handler, 1, 2)), null));
        // The callback the handler receives is the responder of the context passed to invoke.
        assertSame(context.getResponder(), seen.get(0));
        // Each library's task builder has its own name.
        assertNull(call("createFrameTask", (Object) null));
    }

    private static SafeRunnable recorder(final List<String> runs, final String name) {
        return new SafeRunnable() {
            @Override
            public void doWork() {
                runs.add(name);
            }
        };
    }
}
