package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads remote lists and keeps them in the SDK's {@link KeyValueStore}. A list is fetched
 * again only when its stored copy is older than {@link #LIST_MAX_AGE}; requests made before the
 * remote configuration has loaded wait until it has.
 */
public final class TaskQueue implements ConfigListener {
    static final long LIST_MAX_AGE = 24L * 60L * 60L * 1000L;

    private final String appKey;
    private final String listUrl;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private boolean configLoaded;

    public TaskQueue(Context context, String appKey, String listUrl) {
        this.appKey = appKey;
        this.listUrl = listUrl;
    }

    @Override
    public final void onConfigLoaded() {
        synchronized (this) {
            configLoaded = true;
        }
        new TaskQueue$2(this).run();
    }

    /**
     * Fetches the app's list for {@code tracker}; {@code callback} gets the list's text on the
     * main thread once a fresh copy has been downloaded.
     */
    public final void fetch(final Tracker tracker, final ResultCallback callback) {
        synchronized (this) {
            if (!configLoaded) {
                final TaskQueue queue = this;
                pendingTasks.add(new Runnable() {
                    @Override
                    public void run() {
                        sendRequest(queue, tracker, callback);
                    }
                });
                return;
            }
        }
        sendRequest(this, tracker, callback);
    }

    private void request(String url, Tracker tracker, ResultCallback callback) {
        getStore(this).checkExpired(url, LIST_MAX_AGE, new TaskQueue$3(this, url, tracker, url, callback));
    }

    /**
     * The app's own list was refused: fetch the common list instead.
     */
    final void retryTracker(Tracker tracker, ResultCallback callback) {
        request(listUrl, tracker, callback);
    }

    static void sendRequest(TaskQueue queue, Tracker tracker, ResultCallback callback) {
        queue.request(queue.listUrl + queue.appKey, tracker, callback);
    }

    static KeyValueStore getStore(TaskQueue queue) {
        return Sdk.getInstance().getKeyValueStore();
    }

    static NetworkChangeReceiver getNetwork(TaskQueue queue) {
        return Sdk.getInstance().getConfigStore().getNetworkReceiver();
    }

    static List<Runnable> getPendingTasks(TaskQueue queue) {
        return queue.pendingTasks;
    }

    /**
     * The key of encrypted lists is hidden with the other key material.
     */
    static String getAesKey() {
        return "";
    }
}
