/*
 * Checks that WebViewClientSetter installs an ErrorSafeWebViewClient over a WebView that already
 * has an app client, and keeps the app client reachable through getClientProvider. Both
 * RecordingClient instances append to one shared calls list, tagged sdk or app, so assertions read
 * the exact order in which the wrapper forwarded each event. setUp sets the app client on the
 * WebView before creating the setter, since that is the client the wrapper is expected to keep and
 * call second.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientSetterTest {

    private final List<String> calls = new ArrayList<>();
    private WebView webView;
    private RecordingClient sdkClient;
    private RecordingClient appClient;
    private WebViewClientSetter setter;

    @Before
    public void setUp() {
        webView = new WebView(RuntimeEnvironment.getApplication());
        sdkClient = new RecordingClient("sdk");
        appClient = new RecordingClient("app");
        webView.setWebViewClient(appClient);
        setter = new WebViewClientSetter(webView);
        setter.setWebViewClient(sdkClient);
    }

    @Test
    public void wrapsTheAppClientAndForwardsPageEventsToTheSdkClientFirst() {
        assertTrue(setter.isClientSet());
        WebViewClient installed = webView.getWebViewClient();
        assertTrue(installed instanceof ErrorSafeWebViewClient);
        assertSame(appClient, setter.getClientProvider().getWebViewClient());

        installed.onPageStarted(webView, "https://example.test/", null);
        installed.onPageFinished(webView, "https://example.test/");

        assertEquals(Arrays.asList("sdk:started", "app:started", "sdk:finished", "app:finished"), calls);
    }

    @Test
    public void sslErrorReachesBothClientsWithoutFault() {
        // Null handler and error are passed; the test expects both clients to be called without an
        // exception.
        webView.getWebViewClient().onReceivedSslError(webView, null, null);

        assertEquals(Arrays.asList("sdk:ssl", "app:ssl"), calls);
    }

    @Test
    public void aUrlTheSdkClaimsIsNotOfferedToTheApp() {
        WebViewClient installed = webView.getWebViewClient();

        // When the sdk client claims the URL the wrapper returns true and the app client is never
        // asked, so only one sdk:override is recorded for the first URL.
        sdkClient.claims = true;
        assertTrue(installed.shouldOverrideUrlLoading(webView, "https://example.test/a"));
        // With neither client claiming, both are asked in turn and the wrapper returns false.
        sdkClient.claims = false;
        appClient.claims = false;
        assertFalse(installed.shouldOverrideUrlLoading(webView, "https://example.test/b"));

        assertEquals(Arrays.asList("sdk:override", "sdk:override", "app:override"), calls);
    }

    /**
     * Logs each callback as name:event into the shared calls list; claims sets what
     * shouldOverrideUrlLoading returns.
     */
    private final class RecordingClient extends WebViewClient {
        private final String name;
        boolean claims;

        RecordingClient(String name) {
            this.name = name;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            calls.add(name + ":started");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            calls.add(name + ":finished");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            calls.add(name + ":ssl");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            calls.add(name + ":override");
            return claims;
        }
    }
}
