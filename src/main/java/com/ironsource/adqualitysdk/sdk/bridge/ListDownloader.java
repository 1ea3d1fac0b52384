/*
 * Downloads per-app lists over HTTP, caches them in the shared KeyValueStore and hands fresh text
 * to a ResultCallback on the main thread. A fetch made before onConfigLoaded is parked in
 * pendingTasks and replayed later. Otherwise the URL is built from listUrl plus appKey, and the
 * store checks whether the copy under that URL is older than LIST_MAX_AGE. Only an expired copy,
 * with remote config enabled, starts a DownloadTask. The task stores and delivers a 200 response,
 * falls back to the bare listUrl on some 403 or 404 replies, and waits for the network before
 * retrying when offline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads remote lists and keeps them in the SDK's {@link KeyValueStore}. A list is fetched
 * again only when its stored copy is older than {@link #LIST_MAX_AGE}; requests made before the
 * remote configuration has loaded wait until it has.
 */
public final class ListDownloader implements ConfigListener {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long LIST_MAX_AGE = 24L * 60L * 60L * 1000L;

    private final String appKey;
    private final String listUrl;
    /**
     * Requests made before the config loaded; guarded, together with configLoaded, by this
     * downloader's monitor.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private boolean configLoaded;

    public ListDownloader(Context context, String appKey, String listUrl) {
        this.appKey = appKey;
        this.listUrl = listUrl;
    }

    /**
     * The flag is set under the lock before the queue is drained. Fetches from then on run at
     * once, and any fetch that saw the flag unset has already added its task.
     */
    @Override
    public final void onConfigLoaded() {
        synchronized (this) {
            configLoaded = true;
        }
        new RunPendingTasks(this).run();
    }

    /**
     * Fetches the app's list for {@code tracker}; {@code callback} gets the list's text on the
     * main thread once a fresh copy has been downloaded.
     */
    public final void fetch(final Tracker tracker, final ResultCallback callback) {
        // The check and the enqueue happen under the same lock that onConfigLoaded takes to set
        // the flag, so no task can be added after the flag turns true.
        synchronized (this) {
            if (!configLoaded) {
                pendingTasks.add(new Runnable() {
                    @Override
                    public void run() {
                        sendRequest(ListDownloader.this, tracker, callback);
                    }
                });
                return;
            }
        }
        // Once the config is loaded, the request starts outside the lock.
        sendRequest(this, tracker, callback);
    }

    /**
     * The URL is passed as both url and key to ExpiryCallback. So the store key is the full URL,
     * and each distinct URL has its own cached copy and age.
     */
    private void request(String url, Tracker tracker, ResultCallback callback) {
        getStore(this).checkExpired(url, LIST_MAX_AGE, new ExpiryCallback(this, url, tracker, url, callback));
    }

    /**
     * The app's own list was refused: fetch the common list instead.
     */
    final void retryWithCommonList(Tracker tracker, ResultCallback callback) {
        // Uses listUrl without appKey, so the common list is cached under its own key and checked
        // against the same one-day age.
        request(listUrl, tracker, callback);
    }

    /**
     * The single entry point used by fetch, by queued tasks and by RetryWhenConnected. Every path
     * goes through the expiry check again rather than straight to HTTP.
     */
    static void sendRequest(ListDownloader downloader, Tracker tracker, ResultCallback callback) {
        downloader.request(downloader.listUrl + downloader.appKey, tracker, callback);
    }

    /**
     * The downloader argument is unused: the store comes from the Sdk singleton, so every
     * downloader shares one store.
     */
    static KeyValueStore getStore(ListDownloader downloader) {
        return Sdk.getInstance().getKeyValueStore();
    }

    /**
     * Also ignores its argument; the network receiver comes from the Sdk's config store.
     */
    static NetworkChangeReceiver getNetwork(ListDownloader downloader) {
        return Sdk.getInstance().getConfigStore().getNetworkReceiver();
    }

    static List<Runnable> getPendingTasks(ListDownloader downloader) {
        return downloader.pendingTasks;
    }

    /**
     * The key of encrypted lists is hidden with the other key material.
     */
    static String getAesKey() {
        return "";
    }

    /**
     * Drains the parked requests: it copies the list and clears it, then runs the copies outside
     * the lock. A task that queues more work therefore cannot disturb the loop.
     */
    static final class RunPendingTasks implements Task
    {
        private ListDownloader downloader;

        RunPendingTasks(ListDownloader downloader)
        {
            this.downloader = downloader;
        }

        @Override
        public final void run()
        {
            List<Runnable> tasks;
            synchronized (this)
            {
                tasks = new ArrayList<>(ListDownloader.getPendingTasks(this.downloader));
                ListDownloader.getPendingTasks(this.downloader).clear();
            }
            for (Runnable task : tasks)
                task.run();
        }
    }

    /**
     * Receives the store's expiry answer for one URL and carries what a download needs: the URL,
     * the tracker, the store key and the callback.
     */
    static final class ExpiryCallback implements KeyValueStore.BooleanCallback
    {
        final ListDownloader outer;
        private String url;
        private Tracker tracker;
        private String key;
        private ResultCallback callback;

        ExpiryCallback(ListDownloader outer, String url, Tracker tracker, String key, ResultCallback callback)
        {
            this.outer = outer;
            this.url = url;
            this.tracker = tracker;
            this.key = key;
            this.callback = callback;
        }

        /**
         * A download starts only when remote config is enabled and the stored copy has expired. In
         * every other case nothing happens and the callback is not called, which is how a
         * still-fresh cached list is skipped.
         */
        @Override
        public final void onChecked(boolean expired)
        {
            if ((RemoteConfig.getInstance().isEnabled()) && (expired))
                SdkUtils.executeTask(new DownloadTask(this), new Object[] { this.url, this.tracker, this.key, this.callback });
        }

        /**
         * Runs the HTTP work off the main thread. The params array must hold, in order, the URL,
         * the Tracker, the store key and the ResultCallback, exactly as onChecked passes them.
         */
        static final class DownloadTask extends AsyncTask<Object, Object, Object>
        {
            /**
             * stateIndex and stateCounter are step counters rewritten modulo 128. keyIndex, the
             * flags and the key chars drive decrypt and decodeString.
             */
            private static int stateIndex = 1;
            private static int stateCounter;
            private static int keyIndex = 271;
            private static boolean useCharsA = true;
            private static boolean useCharsB = true;
            private static char[] keyChars = {};
            private static char keyA = '\u8c56';
            private static char keyB = '\u329d';
            private static char keyC = '\uec9c';
            private static char keyD = '\u2ebe';
            final ExpiryCallback parent;

            DownloadTask(ExpiryCallback parent)
            {
                this.parent = parent;
            }

            /**
             * Any Exception from download is logged through ErrorLogger2 with decoded tag and
             * message text and is not rethrown. The task always returns null, and results leave
             * only through DeliverList.
             */
            @Override
            protected final Object doInBackground(Object... params)
            {
                int state = stateCounter + 111;
                stateIndex = state % 128;
                int parity = state % 2;
                try
                {
                    download((String)params[0], (Tracker)params[1], (String)params[2], (ResultCallback)params[3]);
                }
                catch (Exception e)
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ErrorLogger2.log(decrypt((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, null, "").intern(),
                            decrypt(127 - KeyEvent.normalizeMetaState(0), null, null, "").intern(), e, false);
                }
                int nextState = stateCounter + 3;
                stateIndex = nextState % 128;
                if ((nextState % 2 == 0 ? 0 : 1) != 1)
                {
                    try
                    {
                        int quotient = 99 / 0;
                        return null;
                    }
                    catch (Throwable e)
                    {
                        throw e;
                    }
                }
                return null;
            }

            /**
             * Handles one request from start to finish. Offline at the start means waiting for a
             * connection. A 200 response is parsed, checked, stored and delivered. Any other
             * status while online leads either to the common-list fallback or to giving up. The
             * retried label lets the fallback path jump past the waiting tail.
             */
            private void download(String url, Tracker tracker, String key, ResultCallback callback)
            {
                int state = stateIndex + 79;
                stateCounter = state % 128;
                int parity = state % 2;
                // Checked before any request, so an offline device schedules a retry instead of
                // logging a failure.
                if (!ListDownloader.getNetwork(this.parent.outer).isConnected())
                {
                    int notReadyState = stateIndex + 27;
                    stateCounter = notReadyState % 128;
                    int notReadyParity = notReadyState % 2;
                    waitForConnection(tracker, callback);
                    return;
                }
                retried:
                {
                    try
                    {
                        HttpResponse response = HttpRequester.get(url);
                        // Only a non-null response whose status code is 200 takes the success
                        // path.
                        if ((response != null ? 11 : 55) == 11 && (response.getStatus().getCode() == 200 ? 0 : 1) != 1)
                        {
                            String data = parseResponse(HttpRequester.extractBody(response));
                            // Text that the decoded charset cannot encode is logged with the URL
                            // and dropped: nothing is stored and the callback is not called.
                            if (!Charset.forName(decrypt(View.resolveSizeAndState(0, 0, 0) + 127, null, null, "").intern()).newEncoder().canEncode(data))
                            {
                                ErrorLogger2.log(decrypt(127 - Color.green(0), null, null, "").intern(),
                                        new StringBuilder()
                                        .append(decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22).intern()).append(url)
                                        .append(decodeString("", 23 - TextUtils.getOffsetAfter("", 0)).intern()).toString(), null, false);
                                return;
                            }
                            // An empty list is neither stored nor delivered, so the previously
                            // stored copy stays untouched.
                            if (!TextUtils.isEmpty(data))
                            {
                                // Stored first, then handed to the callback on the main thread
                                // through DeliverList.
                                ListDownloader.getStore(this.parent.outer).putWithTimestamp(key, data);
                                ThreadHelper.postToMain(new DeliverList(callback, key, data));
                            }
                            return;
                        }
                        // A failure while offline is treated as a connectivity problem and retried
                        // after reconnecting, rather than being judged by its status.
                        if ((!ListDownloader.getNetwork(this.parent.outer).isConnected() ? 14 : 87) != 14)
                        {
                            // The first test is true exactly when the code is 403, so the
                            // condition means 403 or 404, and then only when the URL contains the
                            // decoded text.
                            if (((response.getStatus().getCode() != 403 ? 46 : 43) != 46 || response.getStatus().getCode() == 404)
                                    && url.contains(decrypt(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern()))
                            {
                                // The tracker is marked before the fallback request for the common
                                // list starts; break retried then skips to the method's end.
                                tracker.markDone();
                                this.parent.outer.retryWithCommonList(tracker, callback);
                                break retried;
                            }
                            return;
                        }
                        waitForConnection(tracker, callback);
                    }
                    catch (Exception e)
                    {
                        // An exception while offline is retried on reconnect; otherwise it is
                        // logged with the URL and the request is dropped.
                        if (!ListDownloader.getNetwork(this.parent.outer).isConnected())
                        {
                            waitForConnection(tracker, callback);
                            return;
                        }
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ErrorLogger2.log(decrypt(128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), null, null, "").intern(),
                                new StringBuilder()
                                .append(decodeString("", 33 - KeyEvent.keyCodeFromString("")).intern()).append(url).toString(), e, false);
                        return;
                    }
                    int waitState = stateIndex + 89;
                    stateCounter = waitState % 128;
                    int waitParity = waitState % 2;
                    return;
                }
                int retryState = stateIndex + 57;
                stateCounter = retryState % 128;
                int retryParity = retryState % 2;
            }

            /**
             * Reads the body as JSON. If one field holds non-empty text, that text is decrypted
             * with the AES key, using two other fields as further inputs, and the plaintext is the
             * list. Otherwise the whole body is returned unchanged. A body that is not JSON throws
             * JSONException, which download's catch handles.
             */
            private static String parseResponse(String body)
                throws JSONException
            {
                JSONObject json = new JSONObject(body);
                int zero = 0;
                String encrypted = json.optString(decodeString("", 3 - TextUtils.indexOf("", "", 0, 0)).intern());
                if ((TextUtils.isEmpty(encrypted) ? 0 : 1) != 0)
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    String firstExtra = json.optString(decrypt(128
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), null, null, "").intern());
                    String secondExtra = json.optString(decrypt(127 - (ViewConfiguration.getScrollBarSize() >> 8), null, null, "").intern());
                    return SdkUtils.decryptBase64Aes(encrypted, ListDownloader.getAesKey(), firstExtra, secondExtra);
                }
                int state = stateCounter + 27;
                stateIndex = state % 128;
                if ((state % 2 != 0 ? 1 : zero) == 0)
                {
                    try
                    {
                        int length = ((Object[]) null).length;
                    }
                    catch (Throwable e)
                    {
                        throw e;
                    }
                }
                return body;
            }

            /**
             * Registers a RetryWhenConnected with the network receiver and returns. The current
             * task ends, and the retry later starts a fresh request.
             */
            private void waitForConnection(Tracker tracker, ResultCallback callback)
            {
                ListDownloader.getNetwork(this.parent.outer).addListener(new RetryWhenConnected(this, tracker, callback));
                int state = stateIndex + 33;
                stateCounter = state % 128;
                if ((state % 2 != 0 ? 69 : 72) != 69)
                    return;
                try
                {
                    int quotient = 77 / 0;
                    return;
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }

            // Decodes an obfuscated string constant from a lookup table.
            private static String decrypt(int offset, int[] codes, String chars, String bytes)
            {
                // Reads the input codes from the end backwards. Each code is mapped through
                // keyChars at code plus offset (bytes) or code minus offset (chars and codes), and
                // keyIndex is subtracted. useCharsA selects the byte input, else useCharsB selects
                // the chars, else the codes. IndexState's shared fields act as length and loop
                // counter, which is why the lock is needed. Any Throwable, checked ones included,
                // is rethrown unchanged through sneakyThrow.
                try
                {
                    byte[] byteArray = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
                    char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
                    String result;
                    synchronized (IndexState.lock)
                    {
                        char[] key = keyChars;
                        int shift = keyIndex;
                        if (useCharsA)
                        {
                            // The output has the same length as the input, in reverse order:
                            // output[0] comes from the last input code.
                            char[] decoded = new char[IndexState.index = byteArray.length];
                            IndexState.count = 0;
                            while (IndexState.count < IndexState.index)
                            {
                                decoded[IndexState.count] = (char) (key[byteArray[IndexState.index - 1 - IndexState.count] + offset] - shift);
                                IndexState.count++;
                            }
                            return new String(decoded);
                        }
                        if (useCharsB)
                        {
                            char[] decoded = new char[IndexState.index = charArray.length];
                            IndexState.count = 0;
                            while (IndexState.count < IndexState.index)
                            {
                                decoded[IndexState.count] = (char) (key[charArray[IndexState.index - 1 - IndexState.count] - offset] - shift);
                                IndexState.count++;
                            }
                            return new String(decoded);
                        }
                        char[] decoded = new char[IndexState.index = codes.length];
                        IndexState.count = 0;
                        while (IndexState.count < IndexState.index)
                        {
                            decoded[IndexState.count] = (char) (key[codes[IndexState.index - 1 - IndexState.count] - offset] - shift);
                            IndexState.count++;
                        }
                        result = new String(decoded);
                    }
                    return result;
                }
                catch (Throwable thrown)
                {
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes an obfuscated string constant with a block cipher over character pairs.
            private static String decodeString(String chars, int length)
            {
                // Decrypts the chars two at a time with sixteen rounds of add, shift and XOR
                // mixing using keyA to keyD. The round sum starts at 58224 and drops by 40503 each
                // round. The output is cut to length, so the input length must be even and at
                // least length.
                char[] input = (char[]) (chars != null ? chars.toCharArray() : chars);
                String result;
                synchronized (CounterLock.lock)
                {
                    char[] output = new char[input.length];
                    CounterLock.counter = 0;
                    char[] pair = new char[2];
                    while (CounterLock.counter < input.length)
                    {
                        pair[0] = input[CounterLock.counter];
                        pair[1] = input[CounterLock.counter + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++)
                        {
                            // Both pair elements are chars, so every subtraction wraps modulo
                            // 65536.
                            pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyC;
                            pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyD ^ (pair[1] >>> 5) + keyB;
                            sum -= 40503;
                        }
                        output[CounterLock.counter] = pair[0];
                        output[CounterLock.counter + 1] = pair[1];
                        CounterLock.counter += 2;
                    }
                    result = new String(output, 0, length);
                }
                return result;
            }

            /**
             * Throws the Throwable cast to an inferred unchecked type, so a checked exception
             * leaves decrypt without being declared or wrapped. The RuntimeException return type
             * only lets callers write throw.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
            {
                throw (T) thrown;
            }

            /**
             * Fires once: onComplete first unregisters itself from the network receiver, then
             * restarts the whole request through sendRequest, expiry check included.
             */
            static final class RetryWhenConnected implements CompletionListener
            {
                private DownloadTask parent;
                private Tracker tracker;
                private ResultCallback callback;

                RetryWhenConnected(DownloadTask parent, Tracker tracker, ResultCallback callback)
                {
                    this.parent = parent;
                    this.tracker = tracker;
                    this.callback = callback;
                }

                @Override
                public final void onComplete()
                {
                    ListDownloader.getNetwork(this.parent.parent.outer).removeListener(this);
                    ListDownloader.sendRequest(this.parent.parent.outer, this.tracker, this.callback);
                }
            }

            static final class DeliverList extends SafeRunnable
            {
                private ResultCallback callback;
                private String result;

                /**
                 * The namespace argument is not kept; only the list text reaches the callback.
                 */
                DeliverList(ResultCallback callback, String namespace, String data)
                {
                    super();
                    this.callback = callback;
                    this.result = data;
                }

                /**
                 * Runs on the main thread, because download posts it through
                 * ThreadHelper.postToMain.
                 */
                @Override
                public final void doWork()
                {
                    this.callback.onResult(this.result);
                }
            }
        }
    }
}
