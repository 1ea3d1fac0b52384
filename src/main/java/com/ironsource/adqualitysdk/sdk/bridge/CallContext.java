/*
 * Ties one script module to its services: the root Environment holds the module's variables,
 * MethodFinder supplies its named functions, and the responder routes hooked calls back into them.
 * execute must run first, so the root scope knows the module's variable names and the activity
 * lifecycle is reported. Events arriving through the responder are split by dispatch into three
 * phases, each running a module function by a suffixed name. invoke records the event name that
 * getRequestInfo and getPlacementInfo then report. Outgoing events pass through dispatchEvent's
 * listener chain before reaching the ad system.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One running script module: its scope, its functions and the services its calls reach.
 */
public final class CallContext {
    // Suffixes naming a module's handler for the three phases of one event (inferred).
    private static final String ASYNC_PHASE = ".async";
    private static final String DEFERRED_PHASE = ".deferred";

    private final MessageDispatcher dispatcher;
    private final FunctionInvoker invoker;
    private final BridgeBase config;
    private final MethodFinder finder;
    private final ModuleRegistry registry;
    private final ResponseCallback responder;
    private final Environment environment;
    /**
     * Copy-on-write, so listeners can be added while dispatchEvent iterates; each pass sees the
     * list as it was when the pass began.
     */
    private final List<JsonProcessor> eventListeners = new CopyOnWriteArrayList<>();
    private final JSONObject params = new JSONObject();
    private JSONObject jsonParams;
    /**
     * Set by every run and read by getRequestInfo and getPlacementInfo, so they report whichever
     * function ran last on this context.
     */
    private String eventName;

    public CallContext(MessageDispatcher dispatcher, FunctionInvoker invoker, BridgeBase config,
                       MethodFinder finder, ModuleRegistry registry) {
        this.dispatcher = dispatcher;
        this.invoker = invoker;
        this.config = config;
        this.finder = finder;
        this.registry = registry;
        // Created per context; execute declares names in this scope, and lookup and every function
        // run use it.
        this.environment = new Environment(null);
        // The responder holds this context, so hooked calls reported through it run this module's
        // own functions.
        this.responder = new CallContextResponder(this);
    }

    /**
     * Declares the module's variables in its root scope and has the activity lifecycle reported
     * to the module.
     */
    public final void execute() {
        this.environment.addNames(this.finder.getFieldNames());
        ActivityTracker.getInstance().register(new LifecycleTracker(this, null));
        new AppVisibilityTracker(new ActivityListener(this, null));
    }

    /**
     * Runs the module's function of that name, if it has one.
     * @return the function's result value
     */
    public final Object invoke(String name, List<Object> arguments) {
        // A missing function is not an error: the call yields null, just as a function that throws
        // or returns no wrapper does.
        ScriptFunction tracker = findEvent(name);
        if (tracker == null) {
            return null;
        }
        return run(tracker, name, arguments);
    }

    private Object run(ScriptFunction tracker, String name, List<Object> arguments) {
        // Set before the call, so the running function's own getRequestInfo calls see its name.
        this.eventName = name;
        try {
            ValueWrapper result = tracker.dispatch(this.environment, this, arguments);
            return result != null ? result.getValue() : null;
        } catch (Throwable t) {
            ErrorLogger.error(getTag(), name, t);
            return null;
        }
    }

    /**
     * Passes an event to the module's handler for one phase: the immediate call on the caller's
     * thread, the later asynchronous one, or the deferred one that follows it.
     */
    public static void dispatch(CallContext context, String event, boolean immediate, boolean deferred, List<?> arguments) {
        String name = event;
        // Example: event onClick with immediate false and deferred true runs onClick.deferred;
        // with immediate true the deferred flag is ignored and onClick itself runs.
        if (!immediate) {
            name = event + (deferred ? DEFERRED_PHASE : ASYNC_PHASE);
        }
        // The arguments are copied into a new list, so each phase gets its own list.
        context.invoke(name, new ArrayList<Object>(arguments));
    }

    /**
     * @param trackers names of the activity classes followed; null follows all
     */
    public static boolean isTracked(Activity activity, List trackers) {
        if (activity == null) {
            return false;
        }
        // An empty list follows no activity, unlike null, which follows all; entries are compared
        // with the full class name.
        return trackers == null || trackers.contains(activity.getClass().getName());
    }

    /**
     * Posts the task on the main thread, or from there on to the worker thread.
     */
    public final void postTask(BaseTask task, boolean worker) {
        if (worker) {
            ThreadHelper.postToMain(new DispatchTask(task));
        } else {
            ThreadHelper.postToMain(task);
        }
    }

    public final String getTag() {
        return this.finder.getName();
    }

    public final ScriptFunction findEvent(String name) {
        return this.finder.findMethodInfo(name);
    }

    public final MethodFinder getFinder() {
        return this.finder;
    }

    public final FunctionInvoker getInvoker() {
        return this.invoker;
    }

    /**
     * Makes sure the builtin table is filled before a builtin call.
     */
    public final void prepare() {
        this.invoker.load();
    }

    /**
     * @return the value of one of the module's variables
     */
    public final Object lookup(String name) {
        return this.environment.lookup(name);
    }

    public final Context getContext() {
        return this.dispatcher.getContext();
    }

    public final MessageDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public final ResponseCallback getResponder() {
        return this.responder;
    }

    public final ModuleRegistry getRegistry() {
        return this.registry;
    }

    /**
     * Passes the event through every listener added by the module, then to the ad system.
     */
    public final void dispatchEvent(String name, JSONObject event) {
        JSONObject current = event;
        // Each listener receives the previous listener's result. A listener that returns null
        // drops the event, so later listeners and the ad system never see it.
        for (JsonProcessor listener : this.eventListeners) {
            current = listener.process(name, current);
            if (current == null) {
                return;
            }
        }
        // Example: with two listeners the event sent is second.process(name, first.process(name,
        // event)); with none, the event goes out unchanged.
        Sdk.getInstance().getAdSystem().sendEvent(name, current);
    }

    public final void addEventListener(JsonProcessor listener) {
        this.eventListeners.add(listener);
    }

    public final RequestInfo getRequestInfo() {
        // Placement here is this module's own name, unlike getPlacementInfo, which reports the top
        // of the parent chain.
        return new RequestInfo(this.eventName, this.dispatcher.getAppKey(), this.dispatcher.getUserId(), this.finder.getName());
    }

    /**
     * @return the request info of the module at the root of this module's chain
     */
    public final RequestInfo getPlacementInfo() {
        MethodFinder root = this.finder;
        // Follows parent links to the top; a module with no parent reports its own name, the same
        // as getRequestInfo.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return new RequestInfo(this.eventName, this.dispatcher.getAppKey(), this.dispatcher.getUserId(), root.getName());
    }

    public final JSONObject getParams() {
        // The same mutable object is returned on every call, so a change made through it is seen
        // by every user of this context.
        return this.params;
    }

    public final JSONObject getJsonParams() {
        return this.jsonParams;
    }

    public final void setJsonParams(JSONObject jsonParams) {
        this.jsonParams = jsonParams;
    }

    public final Environment getEnvironment() {
        return this.environment;
    }

    /**
     * What a running call knows of the request: event, app, user and placement.
     */
    public static final class RequestInfo {
        private final String eventName;
        private final String appId;
        private final String userId;
        private final String placement;

        RequestInfo(String eventName, String appId, String userId, String placement) {
            this.eventName = eventName;
            this.appId = appId;
            this.userId = userId;
            this.placement = placement;
        }

        public final String getEventName() {
            return this.eventName;
        }

        public final String getAppId() {
            return this.appId;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final String getPlacement() {
            return this.placement;
        }
    }
}
