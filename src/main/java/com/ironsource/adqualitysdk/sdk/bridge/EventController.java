/*
 * Coordinates event sending. sendEvent asks AsyncEventReporter to build an event, and
 * EventSentTask reaches onEventSent through its SendEventListener's owner. Each send goes through
 * AdRequestHandler to the events URL taken from RemoteConfig. Failed events are stored in
 * pendingEvents, keyed by id. scheduleFlush reads and resets EventCounter and hands the count to
 * DelayedCheckCallback, while flushPending sends all stored events as one JSONArray. pendingEvents
 * and flushCallbacks are guarded by this object's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// The event pipeline: events are built by the reporter, sent one by one, and those that fail
// are kept and sent again as one batch after a delay.
public final class EventController {
    /**
     * Thirty seconds in milliseconds.
     */
    static final long FLUSH_DELAY = 30000L;

    private final Context context;
    private final AsyncEventReporter reporter;
    private final AdRequestHandler requestHandler;
    final EventCounter eventCounter = new EventCounter();
    /**
     * LinkedHashMap keeps insertion order, so a batch lists failed events oldest first; a repeated
     * id replaces the earlier entry.
     */
    final Map<String, PendingEvent> pendingEvents = new LinkedHashMap<>();
    /**
     * EventUploadCallback runs each registered callback on the main thread when a batch upload
     * gets HTTP 403.
     */
    final List<KeyValueStore.DoneCallback> flushCallbacks = new ArrayList<>();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Thread.UncaughtExceptionHandler previousHandler;
    private TaskMonitor monitor;

    private final HttpCallback batchCallback = new HttpCallback() {
        @Override
        public void onSuccess(HttpResponse response) {
        }

        @Override
        public void onFailure(HttpResponse response, String msg) {
            // A failed batch upload starts another, non-forced flush check.
            scheduleFlush(false);
        }
    };

    public EventController(Context context, AsyncEventReporter reporter, AdRequestHandler requestHandler) {
        this.context = context;
        this.reporter = reporter;
        this.requestHandler = requestHandler;
    }

    public final void installCrashReporter() {
        // Saved first so that the previous handler is still reachable once CrashReporter becomes
        // the default for all threads.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
    }

    public final void startMonitor() {
        ClickReporter clickReporter = new ClickReporter(this);
        // API 21 and above use AppTasksMonitor and older releases use RunningTasksMonitor; both
        // report through the same ClickReporter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            monitor = new AppTasksMonitor(context, clickReporter);
        } else {
            monitor = new RunningTasksMonitor(context, clickReporter);
        }
        monitor.start();
    }

    public final void addFlushCallback(KeyValueStore.DoneCallback callback) {
        // Uses the same lock that EventUploadCallback holds while iterating this list, so adding a
        // callback cannot disturb that pass.
        synchronized (this) {
            flushCallbacks.add(callback);
        }
    }

    public final void sendEvent(String type, JSONObject payload) {
        // Extras are null and detailed is false, and a new listener is created for each call.
        reporter.dispatchEvent(type, payload, null, false, new SendEventListener(this));
    }

    final void onCrash() {
        // A crash forces the flush check, while routine sends pass false.
        scheduleFlush(true);
    }

    // The address comes from the remote configuration as it stands when the event is sent.
    final void send(JSONObject event, HttpCallback callback) {
        requestHandler.post(RemoteConfig.getInstance().getConfig().getEventsUrl(), event, callback);
    }

    // Sends one event; a failed one is kept for the next batch. The task runs either way.
    final void sendThen(final JSONObject event, final Runnable then) {
        send(event, new HttpCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                then.run();
            }

            @Override
            public void onFailure(HttpResponse response, String msg) {
                PendingEvent pending = new PendingEvent(event);
                // Guarded by the controller's monitor, the same lock flushPending and dropPending
                // use.
                synchronized (EventController.this) {
                    pendingEvents.put(pending.getId(), pending);
                }
                // then runs only after the event is stored, so a flush it triggers already sees
                // that event.
                then.run();
            }
        });
    }

    final void onEventSent() {
        scheduleFlush(false);
    }

    final void scheduleFlush(boolean force) {
        eventCounter.check(new DelayedCheckCallback(this, force));
    }

    // Nothing sent since the last check: the batch need not wait.
    final boolean shouldFlushNow(int state) {
        // For example, state 3 means three events were recorded since the previous check, so this
        // returns false.
        return state == 0;
    }

    final void flushPending() {
        List<PendingEvent> events;
        synchronized (this) {
            // The upload works from a snapshot taken under the lock, so events added meanwhile
            // wait for the next flush and the lock is not held during the send.
            events = new ArrayList<>(pendingEvents.values());
        }
        // With an empty map nothing is sent, so no request is made and no callback fires.
        if (events.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (PendingEvent event : events) {
            array.put(event.getEvent());
        }
        // The PendingEvent list travels with the batch so that, on success, exactly these ids can
        // be removed from pendingEvents.
        reporter.dispatchEvents(array, false, new EventGenerationListener(this, array, events, batchCallback));
    }

    final void dropPending() {
        synchronized (this) {
            // Discards every stored event without sending it.
            pendingEvents.clear();
        }
    }
}
