/*
 * Builds and wires the SDK's components in a single doWork pass, then starts loading, collection
 * and reporting. Each component is stored on the shared Sdk object, and later steps read it back
 * through its getters, so the order of steps matters. The callback objects created here hold this
 * task and reach the Sdk through its sdk field. Any Throwable during the pass is reported and
 * turned into an EXCEPTION_ON_INIT failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Runs the SDK initialization
 */
final class InitTask extends SafeRunnable
{
    private String appKey;
    private ISAdQualityLogLevel logLevel;
    private String pluginVersion;
    private Application application;
    private boolean debugMode;
    private Activity activity;
    private boolean autoStart;

    /**
     * Read by the callback classes, which use it to report readiness, results and events.
     */
    final Sdk sdk;

    private static char k0 = '\ub916';
    private static char k1 = '\ucfa0';
    private static char k2 = '\u64e7';
    private static char k3 = '\u4a35';

    InitTask(Sdk sdk, String appKey, ISAdQualityLogLevel logLevel, String pluginVersion
            , Application application, boolean debugMode, Activity activity
            , boolean autoStart)
    {
        this.sdk = sdk;
        this.appKey = appKey;
        this.logLevel = logLevel;
        this.pluginVersion = pluginVersion;
        this.application = application;
        this.debugMode = debugMode;
        this.activity = activity;
        this.autoStart = autoStart;
    }


    @Override
    public final void doWork()
    {
        try
        {
            // Starts as the given app key, is replaced by the ad system's key when autoStart is
            // set, and is passed to startLoad.
            String applicationId = appKey;
            sdk.setLogLevel(logLevel);

            Logger.info(decode("", TextUtils.lastIndexOf("", '0') + 13).intern(),
                    decode("", (KeyEvent.getMaxKeyCode() >> 16) + 26).intern() + pluginVersion);

            LocalBroadcaster.getInstance(application.getApplicationContext()).register();
            sdk.setDebugMode(debugMode);

            if (debugMode)
            {
                Logger.warning(decode("", 12 - View.resolveSizeAndState(0, 0, 0)).intern(),
                        decode("", TextUtils.indexOf("", '0') + 95).intern());
            }

            // Probes for an optional class; a missing class is ignored
            try
            {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class.forName(decode("",
                        21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern());
            }
            catch (Throwable ignored)
            {
            }

            // Whether an activity was supplied also sets the AdSystem flag and picks the context
            // passed to startLoad below.
            if (activity != null)
            {
                ActivityHelper.setActivity(activity);
            }
            else
                ActivityHelper.setApplication(application);

            sdk.getDeviceState().setPluginVersion(pluginVersion);
            Context appContext = application.getApplicationContext();
            sdk.setAppContext(appContext);
            AdRequestHandler configStore = new AdRequestHandler(appContext);
            sdk.setConfigStore(configStore);
            String deviceID = sdk.getSettings().getPrefsName();
            KeyValueStore store = new KeyValueStore(appContext, deviceID, new String(new char[]{'K', 'E', 'Y', '_', 'P', 'L',
                                                                                         'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'}));
            sdk.setKeyValueStore(store);
            // Config loading starts here with InitErrorCallback for timeout and no network; the
            // config listeners are only added after this call.
            RemoteConfig.getInstance().load(appContext, sdk.getAppKey(), sdk.getSettings(),
                    new InitErrorCallback(this), sdk.getCallbackExecutor());

            ListDownloader listDownloader = new ListDownloader(appContext, sdk.getAppKey()
                    , sdk.getSettings().getListUrl());
            sdk.setTracker(listDownloader);

            String packageName = AppUtils.getPackageName(appContext);

            ConfigLoadCallback configCallback = new ConfigLoadCallback(this,
                    packageName);
            // Both ConfigLoadCallback and the tracker stored above are registered for the config
            // load.
            RemoteConfig.getInstance().addListener(configCallback);
            RemoteConfig.getInstance().addListener(sdk.getTracker());
            sdk.initWebViews(appContext);
            AdSystem adSystem = new AdSystem(appContext, sdk.getDeviceState(),
                    sdk.getSettings(), activity != null, packageName);
            sdk.setAdSystem(adSystem);

            if (autoStart)
            {
                // autoStart is true inside this block, so the device state is always marked
                // visible here.
                sdk.getDeviceState().setVisible(autoStart);
                applicationId = sdk.getAdSystem().getAppKey();
            }

            if (sdk.isEventForwardingEnabled())
            {
                // The event forwarder is attached only when the SDK enables it; otherwise ad
                // system events are not rebroadcast from here.
                sdk.getAdSystem().setEventListener(new EventForwarder(this));
            }

            // InitStartCallback calls the SDK's onSdkReady once the ad system reports done.
            sdk.getAdSystem().setDoneCallback(new InitStartCallback(this));

            SessionRegistry registry = new SessionRegistry();

            // The manager takes the tracker and ad system stored above, so both must be set first.
            // InitResultCallback forwards the manager's init result to the SDK.
            AdQualityManager adManager = new AdQualityManager(sdk.getTracker(), sdk.getAdSystem(),
                    packageName, registry, new InitResultCallback(this));
            sdk.setAdManager(adManager);

            sdk.getAdManager().setAdListener(new AdEventForwarder(this));
            Logger.verbose(decode("", TextUtils.getCapsMode("", 0, 0) + 12).intern(),
                    decode("", 33 - View.resolveSize(0, 0)).intern() + sdk.getSettings()
                    .getConfigVersion());

            Context contextToUse;

            // startLoad gets the activity when one was given, else the application context;
            // onAdsReady always gets the application context.
            if (activity != null)
            {
                contextToUse = activity;
            }
            else
                contextToUse = appContext;

            // These four calls start work, so they come last, after every component is set on the
            // SDK.
            sdk.startLoad(contextToUse, applicationId);
            sdk.onAdsReady(appContext);
            sdk.startCollection();
            sdk.startReporting();
        }
        catch (Throwable thrown)
        {
            // The same description goes to the error reporter and to onInitFailed.
            final String message = decode("", 34 - ExpandableListView.getPackedPositionType(0L)).intern();
            ErrorReporter.report(decode("", 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), message,
                    thrown, true, false, true);
            sdk.onInitFailed(ISAdQualityInitError.EXCEPTION_ON_INIT, message);
        }
    }


    /**
     * Works like InitErrorCallback's decode but with this class's k0 to k3. Each pass reads two
     * chars, runs 16 rounds with sum starting at 58224 and dropping by 40503, and writes both
     * chars back. The result is cut to length chars.
     */
    private static String decode(String text, int length)
    {
        char[] chars = text != null ? text.toCharArray() : null;
        // CipherState2.counter is static and shared with InitErrorCallback, so the whole loop runs
        // under its lock.
        synchronized (CipherState2.lock)
        {
            char[] data;
            char[] decoded = new char[chars.length];
            CipherState2.counter = 0;
            char[] cipherState = new char[2];

            while (CipherState2.counter < chars.length)
            {
                cipherState[0] = chars[CipherState2.counter];
                cipherState[1] = chars[CipherState2.counter + 1];
                int sum = 58224;
                int round = 0;
                while (round < 16)
                {
                    cipherState[1] = (char) (cipherState[1] - (sum + cipherState[0]
                            ^ (((int) cipherState[0] << 4) + k0) ^ (((int)
                            cipherState[0] >>> 5) + k1)));
                    cipherState[0] = (char) (cipherState[0] - (sum + cipherState[1]
                            ^ (((int) cipherState[1] << 4) + k2) ^ (((int)
                            cipherState[1] >>> 5) + k3)));
                    sum -= 40503;

                    ++round;
                }
                decoded[CipherState2.counter] = cipherState[0];
                decoded[CipherState2.counter + 1] = cipherState[1];
                CipherState2.counter += 2;
            }

            data = decoded;
            return new String(data, 0, length);
        }
    }
}
