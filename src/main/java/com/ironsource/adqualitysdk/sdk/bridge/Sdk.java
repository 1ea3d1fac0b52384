/*
 * Holds the SDK's process-wide state in one lazily created instance: the app key, the listeners,
 * the debug flag and the components that other code builds and registers through the setters.
 * Nearly every accessor is synchronized on the instance, so components set on the worker thread
 * are seen by readers on other threads. Start-up runs in stages: start records the key and
 * listener and posts the work, startCollection creates and publishes the event pipeline,
 * onSdkReady fires the ad manager's readiness once, and onInitSuccess or onInitFailed deliver the
 * outcome. Component getters return null until their setter has run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The SDK's single instance: {@link #start} posts {@link InitTask} on the SDK's worker thread,
 * which builds the parts below and hands them back here; the end of the start is reported to the
 * app's {@link ISAdQualityInitListener} on the main thread.
 */
public final class Sdk {
    /**
     * Created on the first getInstance call and never replaced or cleared.
     */
    private static Sdk instance;

    /**
     * Every task given to this executor goes through ThreadHelper.postToWorker, the same call that
     * start and startReporting use, so callbacks run off the caller's thread.
     */
    private final Executor callbackExecutor = new Executor() {
        @Override
        public void execute(Runnable task) {
            ThreadHelper.postToWorker(task);
        }
    };

    private String appKey;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private boolean debugMode;
    private PluginInfo deviceState;
    private SdkSettings settings;
    private Context appContext;
    private AdRequestHandler configStore;
    private KeyValueStore keyValueStore;
    private ListDownloader tracker;
    private AdSystem adSystem;
    private AdQualityManager adManager;
    private EventController eventController;
    /**
     * Set once by onSdkReady and never cleared, which limits the ad manager's onReady to a single
     * call.
     */
    private boolean ready;

    private Sdk() {
    }

    /**
     * Synchronized on the class, so two first callers on different threads cannot each create an
     * instance.
     */
    public static synchronized Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    /**
     * Starts the SDK for {@code appKey}; {@code listener} hears whether the start succeeded.
     */
    public final void start(String appKey, ISAdQualityLogLevel logLevel, String pluginVersion, Application application,
                            boolean debugMode, Activity activity, boolean autoStart,
                            ISAdQualityInitListener listener) {
        // Key and listener are stored under the lock before the task is posted, so code reached
        // from InitTask can read them. A second start replaces the listener, and later outcome
        // reports go to the newest one.
        synchronized (this) {
            this.appKey = appKey;
            this.initListener = listener;
        }
        ThreadHelper.postToWorker(new InitTask(this, appKey, logLevel, pluginVersion, application, debugMode,
                activity, autoStart));
    }

    public final synchronized String getAppKey() {
        return appKey;
    }

    public final void setLogLevel(ISAdQualityLogLevel logLevel) {
        // The level is held by Logger, not by this object.
        Logger.setLevel(logLevel);
    }

    public final synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Events are broadcast inside the app only in debug mode.
     */
    public final synchronized boolean isEventForwardingEnabled() {
        return debugMode;
    }

    public final synchronized PluginInfo getDeviceState() {
        // Created on first request under the instance lock, so every caller gets the same object.
        if (deviceState == null) {
            deviceState = new PluginInfo();
        }
        return deviceState;
    }

    public final synchronized SdkSettings getSettings() {
        // Follows the same lazy, single-instance rule as the device state.
        if (settings == null) {
            settings = new SdkSettings();
        }
        return settings;
    }

    public final synchronized void setAppContext(Context context) {
        appContext = context;
    }

    public final synchronized Context getContext() {
        return appContext;
    }

    public final synchronized void setConfigStore(AdRequestHandler configStore) {
        this.configStore = configStore;
    }

    public final synchronized AdRequestHandler getConfigStore() {
        return configStore;
    }

    public final synchronized void setKeyValueStore(KeyValueStore store) {
        keyValueStore = store;
    }

    public final synchronized KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    public final Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    public final synchronized void setTracker(ListDownloader tracker) {
        this.tracker = tracker;
    }

    public final synchronized ListDownloader getTracker() {
        return tracker;
    }

    public final synchronized void setAdSystem(AdSystem adSystem) {
        this.adSystem = adSystem;
    }

    public final synchronized AdSystem getAdSystem() {
        return adSystem;
    }

    /**
     * Where one-value events go: the ad system.
     */
    public final AdSystem getEventSink() {
        return getAdSystem();
    }

    public final synchronized void setAdManager(AdQualityManager adManager) {
        this.adManager = adManager;
    }

    public final synchronized AdQualityManager getAdManager() {
        return adManager;
    }

    public final synchronized void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    public final synchronized ISAdQualityAdListener getAdListener() {
        return adListener;
    }

    final synchronized EventController getEventController() {
        return eventController;
    }

    /**
     * Lets WebViews be inspected from a desktop browser in debug mode.
     */
    public final void initWebViews(Context context) {
        // The flag is read now, on the caller's thread, so a setDebugMode call made before the
        // main-thread task runs does not change what is applied.
        final boolean enabled = isEventForwardingEnabled();
        ThreadHelper.runOnMain(new SafeRunnable() {
            @Override
            public final void doWork() {
                WebView.setWebContentsDebuggingEnabled(enabled);
            }
        });
    }

    /**
     * Starts the ad runtime's script modules.
     */
    public final void startLoad(Context context, String appId) {
        // Requires setAdSystem to have run; a null ad system throws NullPointerException here.
        getAdSystem().start(context, appId);
    }

    /**
     * Hooks the frame loop to the activity lifecycle, so that it pauses with the activity.
     */
    public final void onAdsReady(Context context) {
        FrameTicker.getInstance().register();
    }

    /**
     * Starts the event pipeline, which installs the crash reporter, and hands it to the ad system.
     */
    public final void startCollection() {
        // The context comes from setAppContext and is null if that has not yet run.
        Context context = getContext();
        EventController controller = new EventController(context,
                new AsyncEventReporter(context, getDeviceState(), 0, UUID.randomUUID().toString()),
                getConfigStore());
        // The controller is published before the crash reporter and monitor start, so
        // getEventController already returns it while they start; the ad system receives it last.
        synchronized (this) {
            eventController = controller;
        }
        controller.installCrashReporter();
        controller.startMonitor();
        getAdSystem().setEventController(controller);
    }

    /**
     * Reports the start event with the stored referrer.
     */
    public final void startReporting() {
        // Posted to the worker so the caller does not wait for the report.
        ThreadHelper.postToWorker(new StartTask(this, true, null, false));
    }

    /**
     * The configuration or the ad runtime is ready: once the ad manager exists, the start has
     * succeeded, reported once.
     */
    public final void onSdkReady() {
        AdQualityManager manager;
        synchronized (this) {
            // With no ad manager registered yet, the call returns without setting ready, so a
            // later call after setAdManager can still complete the start.
            if (ready || adManager == null) {
                return;
            }
            ready = true;
            manager = adManager;
        }
        // onReady runs outside the lock, so the instance lock is not held while the manager works.
        manager.onReady();
    }

    public final void onInitSuccess() {
        final ISAdQualityInitListener listener;
        synchronized (this) {
            // The listener is read under the lock and the callback is posted to the main thread;
            // with no listener the outcome is dropped.
            listener = initListener;
        }
        if (listener != null) {
            ThreadHelper.runOnMain(new SafeRunnable() {
                @Override
                public final void doWork() {
                    listener.adQualitySdkInitSuccess();
                }
            });
        }
    }

    public final void onInitFailed(final ISAdQualityInitError error, final String message) {
        final ISAdQualityInitListener listener;
        synchronized (this) {
            // As in onInitSuccess, the error and message go to whichever listener the latest start
            // stored.
            listener = initListener;
        }
        if (listener != null) {
            ThreadHelper.runOnMain(new SafeRunnable() {
                @Override
                public final void doWork() {
                    listener.adQualitySdkInitFailed(error, message);
                }
            });
        }
    }
}
