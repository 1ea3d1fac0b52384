/*
 * Links a view of type T to a WebViewBridge session and finds the WebViews under it. When
 * config.perView is set, each view gets its own session kept in a weak map; otherwise all views
 * share one session. trackViewWithData creates the session on first use, then re-inits it with the
 * current Config on every call. It then either reports the view with no WebView, or attaches the
 * WebViews it collected and reports the first one. When nothing is found, or when forceReattach is
 * set, it adds a WebViewRescanListener to the root so that later layouts attach WebViews as they
 * appear. Subclasses supply root lookup, WebView collection, session creation and the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewSessionTracker<T> extends MainThreadEventBridge {

    /**
     * The shared session used when perView is false. trackViewWithData creates it on first use.
     */
    private WebViewBridge session;
    /**
     * Weak keys let an entry vanish once its view is garbage collected, so a later lookup may
     * return null.
     */
    private Map<T, WebViewBridge> sessionsByView;
    /**
     * Every method reads this on each call, so a setConfig between calls takes effect at once.
     * Flipping perView switches to the other store, and sessions already created are left
     * untouched.
     */
    WebViewSessionTracker<T>.Config config;

    public WebViewSessionTracker() {
        this.sessionsByView = new WeakHashMap();
        this.config = new Config();
    }

    @Override
    public final void trackWebView(JSONObject data, Object webView, Object view) {
        // Throws ClassCastException if webView is not a WebView. The cast to T is unchecked and
        // cannot fail at this point.
        super.processWebView(data, (WebView) webView, (T) view);
    }

    /**
     * Replaces the whole Config. An existing session keeps its callback, and the next
     * trackViewWithData call re-inits it with the new values.
     */
    final void setConfig(WebViewSessionTracker<T>.Config config) {
        this.config = config;
    }

    void trackView(T view, String interfaceName) {
        // Starts from an empty JSON object as the event data.
        this.trackViewWithData(new JSONObject(), view, interfaceName);
    }

    /**
     * Order of steps: find or create the session, reset and init it, then set the interface name,
     * then scan and report. Each report goes through super.trackWebView.
     */
    final void trackViewWithData(JSONObject data, T view, String interfaceName) {
        // Tagging only takes effect when a non-empty tag is also set.
        boolean tagged = this.config.tagged;
        if (tagged) {
            // Example: tagged set but tag null gives tagged false here, so init receives false.
            tagged = !TextUtils.isEmpty(this.config.tag);
        }
        WebViewBridge session;
        if (this.config.perView) {
            // This is null for a view seen for the first time, and also after its entry was
            // dropped by the weak map.
            session = this.sessionsByView.get(view);
        } else {
            session = this.session;
        }

        // The callback is set only when the session is created; reused sessions keep their first
        // callback.
        if (session == null) {
            session = this.createSession();
            if (this.config.perView) {
                this.sessionsByView.put(view, session);
            } else {
                this.session = session;
            }

            // createCallback runs once per new session.
            session.setCallback(this.createCallback());
        }

        // Trackers are cleared and init runs on every call, so current config values replace those
        // from earlier calls.
        session.clearTrackers();

        session.init(this.config.tag, this.config.whitelist, tagged, this.config.includeUrl, this.config.scanLayout, this.config.fullScan);
        // This runs after init, so the name is set on a session whose trackers were just cleared.
        session.setInterfaceName(interfaceName);

        if (!this.config.enableWebViewScan) {
            // With scanning off, no WebViews are collected, nothing is attached and no rescan
            // listener is added.
            super.trackWebView(data, null, view);
        } else {
            final List<WebView> webViews = new ArrayList();
            // The subclass appends to the list. An empty result sends the code into the rescan
            // branch below.
            this.collectWebViews(view, webViews);

            // Each call that reaches here adds another layout listener to the root view; earlier
            // ones are not removed.
            if (webViews.size() == 0 || this.config.forceReattach) {
                View root = this.findRootView(view);
                // findRootView may return null. In that case no rescan listener is added, and
                // WebViews that appear later are not attached.
                if (root != null) {
                    root.addOnLayoutChangeListener(new WebViewRescanListener(this, view));
                }

                // With no WebViews found, the view is reported with a null WebView and nothing is
                // attached.
                if (webViews.size() == 0) {
                    super.trackWebView(data, null, view);
                    return;
                }
            }

            // Only the first collected WebView is reported. With useMainHandler, attaching and
            // reporting happen later on the main thread.
            if (!this.config.useMainHandler) {
                // Attaching runs before reporting, so with includeHash set the interface name is
                // already the hash when super.trackWebView runs.
                this.attachWebViews(view, webViews);
                super.trackWebView(data, webViews.get(0), view);
            } else {
                // The task gets the same list and data objects. Both the attach and the report
                // wait until the main looper runs the post.
                ThreadHelper.getMainHandler().post(new AttachWebViewsTask(this, view, webViews, data));
            }
        }
    }

    /**
     * A session must already exist for this view (or the shared one in non-perView mode);
     * otherwise getWebView() is called on null.
     */
    void flushView(T view) {
        // Takes the WebView already held by the session rather than scanning again, and flushes it
        // with empty data.
        this.flushData(new JSONObject(), (this.config.perView ? this.sessionsByView.get(view) : this.session).getWebView(), view);
    }

    /**
     * webViews must be non-empty when includeHash is set, since the first element is read.
     */
    final void attachWebViews(T view, List<WebView> webViews) {

        WebViewBridge session;
        if (this.config.perView) {
            session = this.sessionsByView.get(view);
        } else {
            session = this.session;
        }

        // Every collected WebView is attached, even though only the first one is reported or
        // hashed.
        session.attachAll(webViews);
        if (this.config.includeHash) {
            if (this.config.perView) {
                // The session is looked up again the same way. It is the session just used above.
                session = this.sessionsByView.get(view);
            } else {
                session = this.session;
            }

            // Replaces the interface name set in trackViewWithData with the first WebView's hash
            // in hex.
            session.setInterfaceName(Integer.toHexString(webViews.get(0).hashCode()));
        }

    }

    @Override
    protected final String getSessionData(Object view) {
        WebViewBridge session;

        if (this.config.perView) {
            session = this.sessionsByView.get(view);
        } else {
            session = this.session;
        }

        // Needs a session for this view (or the shared one); otherwise getInterfaceName is called
        // on null.
        return session.getInterfaceName(view);
    }

    /**
     * May return null, and then no rescan listener is registered.
     */
    abstract View findRootView(T view);

    /**
     * Called only when a session is created.
     */
    abstract EventCallback<WebView, T> createCallback();

    /**
     * Called when the current mode has no session yet: the map entry for perView, or the shared
     * field otherwise.
     */
    abstract WebViewBridge createSession();

    /**
     * Must append the WebViews found under view to the given list. It also runs on every layout of
     * the root once a WebViewRescanListener is registered.
     */
    abstract void collectWebViews(T view, List<WebView> webViews);

    /**
     * Inner class, so each Config belongs to a tracker instance. Values are read on each
     * trackViewWithData call.
     */
    public class Config {
        /**
         * Starts as an empty list and never becomes null, because setExtraTags ignores null.
         */
        protected List<String> extraTags = new ArrayList();
        private String tag;
        private List<String> whitelist;
        private boolean includeHash;
        private boolean includeUrl;
        private boolean scanLayout;
        private boolean fullScan;
        private boolean tagged;
        /**
         * When set, a rescan listener is added even if WebViews were already found.
         */
        boolean forceReattach;
        /**
         * False by default, so trackViewWithData does not scan unless this is turned on.
         */
        private boolean enableWebViewScan;
        /**
         * Chooses between the weak per-view map and the single shared session for every lookup.
         */
        private boolean perView;
        /**
         * When set, attaching and reporting are posted to the main handler instead of running
         * inline.
         */
        private boolean useMainHandler;

        public Config() {
        }

        /**
         * Every setter returns this Config so calls can be chained. The values are read the next
         * time the tracker uses them.
         */
        public final WebViewSessionTracker<T>.Config setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setWhitelist(List<String> whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setIncludeHash(boolean includeHash) {
            this.includeHash = includeHash;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setIncludeUrl(boolean includeUrl) {
            this.includeUrl = includeUrl;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setTagged(boolean tagged) {
            this.tagged = tagged;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setForceReattach(boolean reattach) {
            this.forceReattach = reattach;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setEnableWebViewScan(boolean enableWebViewScan) {
            this.enableWebViewScan = enableWebViewScan;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setScanLayout(boolean scanLayout) {
            this.scanLayout = scanLayout;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setFullScan(boolean fullScan) {
            this.fullScan = fullScan;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setPerView(boolean perView) {
            this.perView = perView;
            return this;
        }

        public final WebViewSessionTracker<T>.Config setUseMainHandler(boolean useMainHandler) {
            this.useMainHandler = useMainHandler;
            return this;
        }

        /**
         * A null argument keeps the current list rather than clearing it.
         */
        public final WebViewSessionTracker<T>.Config setExtraTags(List<String> extraTags) {
            if (extraTags != null) {
                // The caller's list object is kept as given, so later changes the caller makes to
                // it are seen here.
                this.extraTags = extraTags;
            }

            return this;
        }
    }
}
