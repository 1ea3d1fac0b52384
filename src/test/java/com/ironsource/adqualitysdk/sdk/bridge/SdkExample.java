/*
 * Runs a sample app under Robolectric whose onCreate starts the SDK singleton, then drains the SDK
 * worker looper and the main looper so the start and any listener callback can finish, and prints
 * the stored app key and each answer. The listener only appends text to the app's answers list, so
 * the printed lines show whether init succeeded, failed with an error and message, or never
 * reported at all.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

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
import org.robolectric.annotation.Config;

/**
 * Example: an app that starts the SDK when it is created and prints what the SDK answers.
 * Run with {@code mvn -B test -Dtest=SdkExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkExample.ExampleApp.class)
public class SdkExample {

    /** The example app: starts the SDK with its app key and listens for the result. */
    public static class ExampleApp extends Application {
        /**
         * Filled by the init listener and read by the test only after both loopers are idled, so
         * it stays empty when the start ends without a callback.
         */
        final List<String> answers = new ArrayList<>();

        @Override
        public void onCreate() {
            super.onCreate();
            // Runs from onCreate, so Robolectric starts the SDK while it sets up the @Config
            // application, before the test method runs.
            Sdk.getInstance().start("example-app-key", ISAdQualityLogLevel.VERBOSE, "1.0", this,
                    false, null, false, new ISAdQualityInitListener() {
                        @Override
                        public void adQualitySdkInitSuccess() {
                            answers.add("init succeeded");
                        }

                        @Override
                        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                            answers.add("init failed: " + error + " " + message);
                        }
                    });
        }
    }

    @Test
    public void exampleAppStartsTheSdk() {
        // The cast holds because @Config names ExampleApp as the application class.
        ExampleApp app = (ExampleApp) org.robolectric.RuntimeEnvironment.getApplication();
        // Let the SDK's worker thread run the start, then the main thread deliver any answer.
        shadowOf(ThreadHelper.getWorkerHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("SDK started for app key: " + Sdk.getInstance().getAppKey());
        if (app.answers.isEmpty()) {
            System.out.println("No answer from the SDK: its start stopped before it could report one.");
        }
        for (String answer : app.answers) {
            System.out.println(answer);
        }
    }
}
