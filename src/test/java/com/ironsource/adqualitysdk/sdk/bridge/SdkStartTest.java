/*
 * Drives Sdk.start under Robolectric and checks what reaches the app's init listener. The start
 * helper calls start with the shared listener and then idles the worker looper before the main
 * one, so InitTask's work and anything it posts to the main thread are done before any assertion.
 * The tests check the app key and log level taken up by the start, that repeated readiness yields
 * one success on the main thread, and that a failure handed to InitResultCallback arrives as error
 * plus message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starting the SDK through Sdk: InitTask runs on the worker thread, and the end of the start
 * reaches the app's init listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private final List<String> answers = new ArrayList<>();
    private final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            // Records the calling thread's name so a test can prove the success ran on the main
            // looper's thread.
            answers.add("success on " + Thread.currentThread().getName());
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            answers.add(error + " " + message);
        }
    };

    private Sdk start(String appKey) {
        Application app = RuntimeEnvironment.getApplication();
        Sdk sdk = Sdk.getInstance();
        sdk.start(appKey, ISAdQualityLogLevel.VERBOSE, "1.0", app, false, null, false, listener);
        shadowOf(ThreadHelper.getWorkerHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return sdk;
    }

    /**
     * Builds a second InitTask bound to the same Sdk and its stored app key, to wrap in an
     * InitResultCallback.
     */
    private InitTask initTask(Sdk sdk) {
        return new InitTask(sdk, sdk.getAppKey(), ISAdQualityLogLevel.VERBOSE, "1.0",
                RuntimeEnvironment.getApplication(), false, null, false);
    }

    @Test
    public void startRunsInitTaskOnTheWorkerThread() {
        // Set below VERBOSE first, so the verbose line can only appear if the start raised the
        // level to VERBOSE.
        Logger.setLevel(ISAdQualityLogLevel.INFO);
        Sdk sdk = start("key-1");

        assertEquals("key-1", sdk.getAppKey());
        // InitTask set the log level on the worker thread (InitTask:56).
        Logger.verbose("SdkStartTest", "verbose now shown");
        assertFalse(ShadowLog.getLogsForTag("SdkStartTest").isEmpty());
    }

    @Test
    public void readyIsReportedToTheAppListenerOnceOnTheMainThread() {
        Sdk sdk = start("key-2");
        AdQualityManager manager = new AdQualityManager(null, null, "pkg", new SessionRegistry(),
                new InitResultCallback(initTask(sdk)));
        sdk.setAdManager(manager);

        // Called twice on purpose: only one success may reach the listener.
        sdk.onSdkReady();
        sdk.onSdkReady();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("success on " + Looper.getMainLooper().getThread().getName(), answers.get(0));
    }

    @Test
    public void initFailureReachesTheAppListener() {
        Sdk sdk = start("key-3");

        new InitResultCallback(initTask(sdk)).adQualitySdkInitFailed(ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, "late");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("CONFIG_LOAD_TIMEOUT late", answers.get(0));
    }
}
