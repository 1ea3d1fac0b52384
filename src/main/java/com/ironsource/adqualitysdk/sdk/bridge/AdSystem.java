/*
 * Builds a MessageDispatcher from the modules in the remote configuration once RemoteConfig
 * reports that it is loaded, then tells the done callback on the main thread. If the config is not
 * loaded yet, start registers a listener and returns, and the modules start later on the worker
 * thread; otherwise they start at once on the caller's thread. sendEvent is the way out: each
 * event goes to a copy of the listener list on the main thread and, when one is set, to the
 * EventController. refresh runs start again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The ad runtime: runs the script modules of the remote configuration in a
 * {@link MessageDispatcher}, hands every event it produces to its {@link EventListener}s and to
 * the event pipeline, and reports through its done callback once the modules have started.
 */
public final class AdSystem {
    private final Context context;
    private final PluginInfo deviceState;
    private final SdkSettings settings;
    private final boolean hasActivity;
    private final String packageName;
    private final List<EventListener> listeners = new ArrayList<>();
    /**
     * It is read only when startModules finishes, so it must be set before start or the done
     * report is skipped.
     */
    private KeyValueStore.DoneCallback doneCallback;
    private EventController eventController;
    private MessageDispatcher dispatcher;
    private Context startContext;
    private String appId;

    public AdSystem(Context context, PluginInfo deviceState, SdkSettings settings, boolean hasActivity,
                    String packageName) {
        this.context = context;
        this.deviceState = deviceState;
        this.settings = settings;
        this.hasActivity = hasActivity;
        this.packageName = packageName;
    }

    /**
     * The key the SDK runs under when it starts itself: the app's own package name.
     */
    public final String getAppKey() {
        return packageName;
    }

    /**
     * Listeners are added without a duplicate check, so a listener added twice receives each event
     * twice.
     */
    public final synchronized void setEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public final void setDoneCallback(KeyValueStore.DoneCallback callback) {
        doneCallback = callback;
    }

    final void setEventController(EventController controller) {
        eventController = controller;
    }

    final MessageDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Starts the script modules of the remote configuration on the worker thread once it has
     * arrived, then reports done.
     */
    final void start(final Context context, final String appId) {
        // Both values are stored for refresh, which repeats this start with them.
        this.startContext = context;
        this.appId = appId;
        RemoteConfig info = RemoteConfig.getInstance();
        // Holding the config's monitor makes the isLoaded check and the listener registration a
        // single step for any other code that also locks it.
        synchronized (info) {
            if (!info.isLoaded()) {
                info.addListener(new ConfigListener() {
                    @Override
                    public void onConfigLoaded() {
                        ThreadHelper.postToWorker(new SafeRunnable() {
                            @Override
                            public final void doWork() {
                                startModules(context, appId);
                            }
                        });
                    }
                });
                // Returns without starting anything; startModules runs later, posted to the worker
                // thread from onConfigLoaded.
                return;
            }
        }
        // The config is already loaded, so the modules start synchronously on the caller's thread.
        startModules(context, appId);
    }

    private void startModules(Context context, String appId) {
        RemoteConfig.Config config = RemoteConfig.getInstance().getConfig();
        Map<String, ModuleConfig> modules = new HashMap<>();
        JSONObject moduleJson = config.getModules();
        Iterator<String> names = moduleJson.keys();
        while (names.hasNext()) {
            String name = names.next();
            // Each key of the modules JSON is used for both name arguments; optJSONObject yields
            // null when the value is not a JSON object.
            modules.put(name, new ModuleConfig(name, name, moduleJson.optJSONObject(name)));
        }
        DataSource source = new DataSource(new LocalizedSettings(config.getSettings()), modules, loadBridges(),
                appId, settings.getConfigVersion(), null, deviceState.getPluginVersion(), packageName);
        // Each start replaces the dispatcher, so getDispatcher returns null until the first
        // startModules reaches this line.
        dispatcher = new MessageDispatcher(context, source, settings, new FunctionInvoker(), new ClassProbe(packageName));
        dispatcher.load();
        dispatcher.start();
        // Done is reported only after the dispatcher's start has returned, and always on the main
        // thread.
        if (doneCallback != null) {
            ThreadHelper.runOnMain(new SafeRunnable() {
                @Override
                public final void doWork() {
                    doneCallback.onDone();
                }
            });
        }
    }

    /**
     * A registry with the bridge of each network whose SDK the app holds.
     */
    private static ModuleRegistry loadBridges() {
        ModuleRegistry registry = new ModuleRegistry();
        List<SdkInfo> descriptors = new ArrayList<>();
        // The IronSource provider always comes first, followed by every probe under every
        // registered probe name.
        descriptors.add(new IronSourceInfoProvider());
        for (String name : ClassProbeRegistry.getProbeNames()) {
            descriptors.addAll(ClassProbeRegistry.getProbes(name));
        }
        for (SdkInfo descriptor : descriptors) {
            BridgeBase bridge = descriptor.getAdapter();
            // Descriptors without an adapter are skipped, and each bridge is registered under its
            // own getName.
            if (bridge != null) {
                registry.register(bridge.getName(), bridge);
            }
        }
        return registry;
    }

    /**
     * Starts the modules again with the context and app id of the last start.
     */
    public final void refresh() {
        // Falls back to the constructor's context when start has never run, and in that case appId
        // is null.
        start(startContext != null ? startContext : context, appId);
    }

    /**
     * Hands an event to the listeners on the main thread and to the event pipeline.
     */
    public final void sendEvent(String type, JSONObject payload) {
        List<EventListener> snapshot;
        synchronized (this) {
            // The list is copied under the lock so the main-thread task works on a fixed snapshot.
            snapshot = new ArrayList<>(listeners);
        }
        // No main-thread task is posted when no listener is set.
        if (!snapshot.isEmpty()) {
            ThreadHelper.runOnMain(new EventDispatchTask(snapshot, payload));
        }
        // The pipeline receives the event on the calling thread, independently of the listener
        // task.
        if (eventController != null) {
            eventController.sendEvent(type, payload);
        }
    }

    /**
     * Sends a one-value event: {@code action} set to {@code value} under the type {@code category}.
     */
    public final void track(String category, String action, Object value) {
        // For example, track("ad", "shown", true) sends type "ad" with the payload {"shown":true}.
        sendEvent(category, new JSONObject(Collections.singletonMap(action, value)));
    }
}
