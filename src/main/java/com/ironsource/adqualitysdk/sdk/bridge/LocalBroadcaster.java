/*
 * Delivers intents to receivers inside the process without going through system broadcasts.
 * Registration files a receiver's record under every action of its filter. send matches the intent
 * against the records for its action, queues the matching receivers with the intent, and posts one
 * delivery message to a Handler on the main looper. The action map and the pending queue share the
 * actions lock. Delivery takes the queue under that lock but calls receivers outside it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Broadcasts intents inside the process: {@link #send(Intent)} queues the intent for every
 * receiver whose filter matches, and the main-looper handler delivers the queue.
 */
public final class LocalBroadcaster {
    private static final int MSG_DELIVER = 1;
    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static LocalBroadcaster instance;

    private final Context appContext;
    private final HashMap<String, List<ReceiverRecord>> actions = new HashMap<>();
    private final List<PendingBroadcast> pending = new ArrayList<>();
    private final Handler handler;

    private LocalBroadcaster(Context context) {
        appContext = context;
        handler = new DeliveryHandler(this, context.getMainLooper());
    }

    /**
     * Keeps only the application context, so the singleton never holds an Activity. The method is
     * synchronized so that two first calls cannot build two instances.
     */
    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Registers the SDK's own receiver for the events the ad system broadcasts.
     */
    public final void register() {
        // Each call registers a new IntentReceiver, so calling it twice means each event is
        // received twice.
        registerReceiver(new IntentReceiver(), new IntentFilter(JsonKeys.eventKey));
    }

    /**
     * One record is shared by all of the filter's actions. A filter with no actions adds nothing,
     * and its receiver never gets an intent.
     */
    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (actions) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                List<ReceiverRecord> records = actions.get(action);
                if (records == null) {
                    records = new ArrayList<>();
                    actions.put(action, records);
                }
                records.add(record);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (actions) {
            for (List<ReceiverRecord> records : actions.values()) {
                // Walks backwards so that a removal doesn't skip the next entry. Lists that become
                // empty stay in the map, and send then returns false for their action.
                for (int i = records.size() - 1; i >= 0; i--) {
                    if (records.get(i).receiver == receiver) {
                        records.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Queues the intent for its receivers; returns whether any receiver matched.
     */
    public final boolean send(Intent intent) {
        synchronized (actions) {
            List<ReceiverRecord> records = actions.get(intent.getAction());
            if (records == null) {
                return false;
            }
            List<BroadcastReceiver> receivers = new ArrayList<>();
            for (ReceiverRecord record : records) {
                // IntentFilter.match returns a negative code on a mismatch. The type is resolved
                // through the app's ContentResolver so that data URIs can match by MIME type.
                if (record.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "") >= 0) {
                    receivers.add(record.receiver);
                }
            }
            if (receivers.isEmpty()) {
                return false;
            }
            pending.add(new PendingBroadcast(intent, receivers));
            // At most one delivery message waits at a time; broadcasts sent before it runs join
            // the same drain.
            if (!handler.hasMessages(MSG_DELIVER)) {
                handler.sendEmptyMessage(MSG_DELIVER);
            }
            return true;
        }
    }

    /**
     * Repeats until the queue is empty, so broadcasts sent from inside onReceive are delivered in
     * the same pass. Receivers were captured at send time, so one unregistered after send still
     * gets the intents already queued for it.
     */
    private void deliverPending() {
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (actions) {
                if (pending.isEmpty()) {
                    return;
                }
                broadcasts = pending.toArray(new PendingBroadcast[0]);
                pending.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (BroadcastReceiver receiver : broadcast.receivers) {
                    receiver.onReceive(appContext, broadcast.intent);
                }
            }
        }
    }

    static void deliverPendingOf(LocalBroadcaster owner) {
        owner.deliverPending();
    }

    private static final class ReceiverRecord {
        final IntentFilter filter;
        final BroadcastReceiver receiver;

        ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    private static final class PendingBroadcast {
        final Intent intent;
        final List<BroadcastReceiver> receivers;

        PendingBroadcast(Intent intent, List<BroadcastReceiver> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    private static final class DeliveryHandler extends Handler {
        private LocalBroadcaster owner;

        DeliveryHandler(LocalBroadcaster localBroadcaster, Looper looper) {
            super(looper);
            this.owner = localBroadcaster;
        }

        @Override
        public final void handleMessage(Message message) {
            // Message codes other than MSG_DELIVER go to Handler's default handling.
            if (message.what != MSG_DELIVER) {
                super.handleMessage(message);
            } else {
                LocalBroadcaster.deliverPendingOf(this.owner);
            }
        }
    }
}
