/*
 * Checks that ActivityWebViewBridge hands each WebView event to its callback on the main looper
 * rather than during the call, and which callback method each bridge method reaches. Four calls
 * are made and nothing is recorded until the looper idles. After idling, the recorder's log shows
 * the order the callbacks ran in, and lastArgs shows the arguments of the final one. Recorder
 * implements every EventCallback method under its own name, so a call routed to the wrong method
 * shows up in the log.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadEventBridgeTest {

    @Test
    public void webViewEventsReachTheCallbackOnTheMainLooper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        JSONObject data = new JSONObject();
        Object extra = new Object();
        Recorder recorder = new Recorder();
        ActivityWebViewBridge bridge = new ActivityWebViewBridge();
        bridge.setCallback(recorder);

        // As the expected list shows, postMessage reaches the three-argument onClick and flushData
        // reaches onHide.
        bridge.postMessage(data, webView, activity);
        bridge.flushData(data, webView, activity);
        // With an extra argument, the four-argument overloads are used: dispatchClientMessage
        // reaches onShow and dispatchPageEvent reaches onClick.
        bridge.dispatchClientMessage(data, webView, extra, activity);
        bridge.dispatchPageEvent(data, webView, extra, activity);
        assertTrue(recorder.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // The order matches the order of the calls above, so the posted callbacks run in sequence.
        assertEquals(Arrays.asList("click", "hide", "show+extra", "click+extra"), recorder.calls);
        // Only the last call's arguments are kept. The host comes after the extra argument.
        assertEquals(Arrays.asList(data, webView, extra, activity), recorder.lastArgs);
    }

    /**
     * Records each callback under a name, with "+extra" for the four-argument overloads, so
     * overloads can be told apart in the log.
     */
    private static final class Recorder implements EventCallback<WebView, Object> {
        final List<String> calls = new ArrayList<>();
        /**
         * Overwritten on every record, so it holds only the latest call's arguments.
         */
        List<Object> lastArgs;

        private void record(String name, Object... args) {
            calls.add(name);
            lastArgs = Arrays.asList(args);
        }

        public void onShow(JSONObject data, WebView target, Object host) { record("show", data, target, host); }
        public void onShow(JSONObject data, WebView target, Object extra, Object host) { record("show+extra", data, target, extra, host); }
        public void onHide(JSONObject data, WebView target, Object host) { record("hide", data, target, host); }
        public void onClick(JSONObject data, WebView target, Object host) { record("click", data, target, host); }
        public void onClick(JSONObject data, WebView target, Object extra, Object host) { record("click+extra", data, target, extra, host); }
        public void onLoad(JSONObject data, WebView target, Object host) { record("load", data, target, host); }
        public void onError(JSONObject data, WebView target, Object host) { record("error", data, target, host); }
        public void onError(JSONObject data, WebView target, Object extra, Object host) { record("error+extra", data, target, extra, host); }
    }
}
