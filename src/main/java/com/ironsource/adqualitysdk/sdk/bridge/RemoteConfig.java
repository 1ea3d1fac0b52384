/*
 * Loads the SDK's JSON configuration on a caller-supplied executor. It checks connectivity through
 * the request handler's network receiver, starts a timeout check on the worker thread, then posts
 * the app key to configUrl. On success, setConfig swaps in a new Config under the instance lock,
 * marks the load done and tells a snapshot of the listeners on the main thread. A failed request
 * or an unreadable body goes to the LoadListener as a timeout. Every read goes through the
 * synchronized getConfig, so hasEntry, getCheckInterval and isEnabled each work on one whole
 * Config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's remote configuration: loaded once at start through
 * the SDK's request handler; tells its {@link ConfigListener}s when it has arrived, or its
 * {@link LoadListener} that there is no network or that it did not arrive in time.
 */
public final class RemoteConfig {
    /** The configuration address is not in the checkout; with an empty one no request is made. */
    static String configUrl = "";
    /**
     * Delay before the timeout check runs: with 15000, onConfigLoadTimeout fires if isLoaded is
     * still false 15 seconds after the check was scheduled.
     */
    static long loadTimeoutMillis = 15000L;

    /**
     * Created lazily by getInstance, which holds the class lock so that concurrent first calls
     * create a single instance.
     */
    private static RemoteConfig instance;

    /**
     * Guarded by the instance lock; setConfig copies it under that lock so listeners are called
     * without holding it.
     */
    private final List<ConfigListener> listeners = new ArrayList<>();
    /**
     * Starts as an empty object so the getters give their defaults before any load: enabled true,
     * check interval 0, sample rate 1.0.
     */
    private Config config = new Config(new JSONObject());
    private boolean loaded;

    RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public final void load(Context context, final String appKey, SdkSettings settings,
                           final LoadListener listener, Executor executor) {
        // All of the loading runs on the executor, so the caller's thread never waits for the
        // connectivity check or the request.
        executor.execute(new SafeRunnable() {
            @Override
            public final void doWork() throws JSONException {
                AdRequestHandler requests = Sdk.getInstance().getConfigStore();
                // When offline, only onNoNetwork is called: no timer is started and no request is
                // sent.
                if (!requests.getNetworkReceiver().isConnected()) {
                    listener.onNoNetwork();
                    return;
                }
                // The timer is scheduled before the request is posted and reports only while
                // isLoaded is false, so a setConfig that arrives in time keeps it silent.
                ThreadHelper.postDelayedToWorker(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        if (!isLoaded()) {
                            listener.onConfigLoadTimeout();
                        }
                    }
                }, loadTimeoutMillis);
                // The request body is a JSON object that holds only the app key; context and
                // settings are not read here.
                requests.post(configUrl, new JSONObject().put(JsonKeys.APP_KEY, appKey),
                        new HttpCallback() {
                            @Override
                            public void onSuccess(HttpResponse response) {
                                try {
                                    // A body that getJson cannot turn into JSON throws
                                    // JSONException, which is reported as a timeout rather than
                                    // passed on.
                                    setConfig(response.getJson());
                                } catch (JSONException e) {
                                    listener.onConfigLoadTimeout();
                                }
                            }

                            @Override
                            public void onFailure(HttpResponse response, String msg) {
                                listener.onConfigLoadTimeout();
                            }
                        });
            }
        });
    }

    /**
     * Takes a loaded configuration and tells every listener on the main thread.
     */
    final void setConfig(JSONObject json) {
        final List<ConfigListener> snapshot;
        // Swapping the config, setting the flag and copying the listeners under one lock means a
        // reader never sees loaded true with the old config.
        synchronized (this) {
            config = new Config(json);
            loaded = true;
            snapshot = new ArrayList<>(listeners);
        }
        // Only listeners present in the snapshot are called; one added after the copy misses this
        // notification and has to check isLoaded itself.
        ThreadHelper.runOnMain(new SafeRunnable() {
            @Override
            public final void doWork() {
                for (ConfigListener listener : snapshot) {
                    listener.onConfigLoaded();
                }
            }
        });
    }

    /**
     * Synchronized because the timeout runnable reads this flag from the worker thread while
     * setConfig writes it from the request callback.
     */
    public final synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Only adds: no listener is removed in this code, and the same listener added twice is called
     * twice.
     */
    public final synchronized void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public final synchronized Config getConfig() {
        return config;
    }

    /**
     * Whether the configuration's list {@code key} holds {@code value}.
     */
    public final boolean hasEntry(String key, String value) {
        // getConfig is read once, so the whole scan uses one Config even if setConfig swaps it
        // meanwhile; value must be non-null because equals is called on it.
        JSONArray entries = getConfig().json.optJSONArray(key);
        // A missing key, or a key whose value is not an array, gives false.
        if (entries == null) {
            return false;
        }
        for (int i = 0; i < entries.length(); i++) {
            // optString turns non-string elements into their text, so for {"k":[1,"b"]} both
            // hasEntry("k","1") and hasEntry("k","b") are true.
            if (value.equals(entries.optString(i))) {
                return true;
            }
        }
        return false;
    }

    public final long getCheckInterval() {
        return getConfig().getCheckInterval();
    }

    public final boolean isEnabled() {
        return getConfig().isEnabled();
    }

    /**
     * The loaded configuration. Its key names are not in the checkout; these are this build's own.
     */
    public static final class Config {
        static final String APP_ID = "appId";
        static final String ENABLED = "enabled";
        static final String CHECK_INTERVAL = "checkInterval";
        static final String SAMPLE_RATE = "sampleRate";
        static final String SESSION = "session";
        static final String MODULES = "modules";
        static final String SETTINGS = "settings";
        static final String EVENTS_URL = "eventsUrl";

        /**
         * Wrapped as given; every getter reads it on each call and falls back to a default when
         * the key is missing or of the wrong type.
         */
        final JSONObject json;

        Config(JSONObject json) {
            this.json = json;
        }

        public final String getAppId() {
            // With null as the fallback, a missing key returns null rather than an empty string.
            return json.optString(APP_ID, null);
        }

        public final boolean isEnabled() {
            // A configuration without this key counts as enabled.
            return json.optBoolean(ENABLED, true);
        }

        public final long getCheckInterval() {
            // Missing or non-numeric values give 0.
            return json.optLong(CHECK_INTERVAL, 0L);
        }

        public final double getSampleRate() {
            // A missing rate gives 1.0.
            return json.optDouble(SAMPLE_RATE, 1.0);
        }

        public final JSONObject getSession() {
            JSONObject session = json.optJSONObject(SESSION);
            // Never returns null; when the key is missing, a new empty object is returned on each
            // call, so changes made to it are not kept.
            return session != null ? session : new JSONObject();
        }

        public final JSONObject getModules() {
            // Same fallback as getSession: a new empty object each time the key is missing.
            JSONObject modules = json.optJSONObject(MODULES);
            return modules != null ? modules : new JSONObject();
        }

        /** The script settings, or null when the configuration has none. */
        public final JSONObject getSettings() {
            return json.optJSONObject(SETTINGS);
        }

        public final String getEventsUrl() {
            // Missing gives an empty string, unlike getAppId, which gives null.
            return json.optString(EVENTS_URL, "");
        }
    }

    /**
     * These callbacks come from the executor thread (onNoNetwork), the worker thread or the
     * request callback, and never go through runOnMain.
     */
    public interface LoadListener {
        void onConfigLoadTimeout();

        void onNoNetwork();
    }
}
