/*
 * Receives notifications from the scripts by name, each with a positional argument list. It reads
 * the ad unit id and ad type from those arguments and passes them to the app's ad listener,
 * opening a registry session for each ad shown. onReady reports a successful start to the init
 * listener. A null ad listener only skips the callback; the session is still added.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.List;

/**
 * The running SDK's ad side: turns the scripts' notifications of shown and closed ads into calls
 * of the ad listener, opening a session in the {@link SessionRegistry} for each ad shown, and
 * reports the end of the start to its init listener.
 */
public final class AdQualityManager {
    /**
     * handleNotification compares the name against these two with equals, and ignores any other
     * name.
     */
    static final String AD_DISPLAYED = "adDisplayed";
    static final String AD_CLOSED = "adClosed";

    private final ListDownloader listDownloader;
    private final AdSystem adSystem;
    private final String packageName;
    private final SessionRegistry registry;
    private final ISAdQualityInitListener initListener;
    /**
     * This field is not final and may stay null; handleNotification checks it before each call.
     */
    private ISAdQualityAdListener adListener;

    public AdQualityManager(ListDownloader listDownloader, AdSystem adSystem, String packageName, SessionRegistry registry,
                            ISAdQualityInitListener initListener) {
        this.listDownloader = listDownloader;
        this.adSystem = adSystem;
        this.packageName = packageName;
        this.registry = registry;
        this.initListener = initListener;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    final SessionRegistry getRegistry() {
        return registry;
    }

    final void onReady() {
        initListener.adQualitySdkInitSuccess();
    }

    /**
     * A script's notification {@code name} with the ad unit id and the ad type number as arguments.
     */
    public final void handleNotification(String name, List<Object> args) {
        // With no first argument the id is null; otherwise String.valueOf turns the element into
        // text, so a null element becomes the string "null".
        String adUnitId = args.size() > 0 ? String.valueOf(args.get(0)) : null;
        // A missing or non-number second argument gives UNKNOWN; a number such as 2.7 is truncated
        // to 2 by intValue before the lookup.
        ISAdQualityAdType adType = args.size() > 1 && args.get(1) instanceof Number
                ? ISAdQualityAdType.fromInt(((Number) args.get(1)).intValue()) : ISAdQualityAdType.UNKNOWN;
        if (AD_DISPLAYED.equals(name)) {
            // The session is added before the listener runs, and it is added even when no listener
            // is set.
            registry.addSession(adUnitId);
            if (adListener != null) {
                adListener.adDisplayed(adUnitId, adType);
            }
        } else if (AD_CLOSED.equals(name)) {
            // A closed ad only reaches the listener; the registry is not touched here.
            if (adListener != null) {
                adListener.adClosed(adUnitId, adType);
            }
        }
    }
}
