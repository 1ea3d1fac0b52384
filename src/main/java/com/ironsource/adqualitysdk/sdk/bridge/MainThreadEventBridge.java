/*
 * Forwards tracked events for a target and its host to one EventCallback, always by posting a task
 * to the main thread through ThreadHelper, so callers may be on any thread. Each method captures
 * the callback current at the moment of the call. A later setCallback therefore leaves
 * already-posted tasks on the old callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Base of the view and WebView bridges: hands each event to one EventCallback, on the main
 * thread.
 *
 * @param <K> the tracked target (a WebView or a View)
 * @param <T> the host of the target (an Activity or a View)
 */
public abstract class MainThreadEventBridge<K, T> {

    /**
     * Starts as a NoOpEventCallback, so events posted before setCallback is called reach a
     * callback that does nothing.
     */
    private EventCallback<K, T> callback = new NoOpEventCallback();

    public final void setCallback(EventCallback<K, T> callback) {
        this.callback = callback;
    }

    public void dispatchMessage(JSONObject data, K target, T host) {
        ThreadHelper.postToMain(new ShowTask(callback, data, target, host));
    }

    public void dispatchClientMessage(JSONObject data, K target, Object extra, T host) {
        ThreadHelper.postToMain(new ShowWithExtraTask(callback, data, target, extra, host));
    }

    public void flushData(JSONObject data, K target, T host) {
        ThreadHelper.postToMain(new HideTask(callback, data, target, host));
    }

    public void postMessage(JSONObject data, K target, T host) {
        ThreadHelper.postToMain(new ClickTask(callback, data, target, host));
    }

    public void dispatchPageEvent(JSONObject data, K target, Object extra, T host) {
        ThreadHelper.postToMain(new ClickWithExtraTask(callback, data, target, extra, host));
    }

    /**
     * Delegates to processWebView, so a subclass that overrides processWebView changes both.
     */
    public void trackWebView(JSONObject data, K target, T host) {
        processWebView(data, target, host);
    }

    public void processWebView(JSONObject data, K target, T host) {
        ThreadHelper.postToMain(new LoadTask(callback, data, target, host));
    }

    public void processResponse(JSONObject data, K target, T host) {
        ThreadHelper.postToMain(new ErrorTask(callback, data, target, host));
    }

    public void postListenerMessage(JSONObject data, K target, Object extra, T host) {
        ThreadHelper.postToMain(new ErrorWithExtraTask(callback, data, target, extra, host));
    }

    /**
     * Returns getSessionData(host), which is null unless a subclass overrides it.
     */
    public String getInterfaceName(T host) {
        return getSessionData(host);
    }

    protected String getSessionData(T host) {
        return null;
    }
}
