/*
 * Process-wide singleton whose answers are read live on each call, with no caching. The sample
 * rate, session JSON and enabled flag come from RemoteConfig's current state. Connectivity comes
 * from the network receiver of the Sdk's config store.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Answers the scripts' questions about the running SDK from the remote configuration and the
 * network state.
 */
public final class SdkStatus {
    private static SdkStatus instance;

    private SdkStatus() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first callers cannot create
     * two.
     */
    public static synchronized SdkStatus getInstance() {
        if (instance == null) {
            instance = new SdkStatus();
        }
        return instance;
    }

    public final double getSampleRate() {
        return RemoteConfig.getInstance().getConfig().getSampleRate();
    }

    public final JSONObject getSessionJson() {
        return RemoteConfig.getInstance().getConfig().getSession();
    }

    public final boolean isConnected() {
        AdRequestHandler requests = Sdk.getInstance().getConfigStore();
        // Returns false instead of failing while the Sdk has no config store yet.
        return requests != null && requests.getNetworkReceiver().isConnected();
    }

    public final boolean isEnabled() {
        return RemoteConfig.getInstance().isEnabled();
    }
}
