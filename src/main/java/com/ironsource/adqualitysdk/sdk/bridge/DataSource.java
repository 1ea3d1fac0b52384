/*
 * Holds, unchanged for its lifetime, the inputs a MessageDispatcher loads script modules from.
 * Every field is final and set only by the constructor, with no null checks, so a missing value
 * simply comes back null from its getter. The configs map and the registry are kept as the
 * references passed in. Changes made to them elsewhere are therefore seen through this object and
 * by every module sharing them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

/**
 * What a MessageDispatcher loads its script modules from: the module configs, the current
 * settings, the registry the modules and bridges share, and the identity of app and SDK.
 */
public final class DataSource {
    private final LocalizedSettings currentSettings;
    private final Map<String, ModuleConfig> configs;
    private final ModuleRegistry registry;
    private final String appKey;
    private final String version;
    private final String userId;
    private final String sdkVersion;
    private final String host;

    public DataSource(LocalizedSettings currentSettings, Map<String, ModuleConfig> configs, ModuleRegistry registry,
                      String appKey, String version, String userId, String sdkVersion, String host) {
        this.currentSettings = currentSettings;
        this.configs = configs;
        this.registry = registry;
        this.appKey = appKey;
        this.version = version;
        this.userId = userId;
        this.sdkVersion = sdkVersion;
        this.host = host;
    }

    public final LocalizedSettings getCurrentSettings() {
        return this.currentSettings;
    }

    public final Map<String, ModuleConfig> getConfigs() {
        return this.configs;
    }

    public final ModuleRegistry getRegistry() {
        return this.registry;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getHost() {
        return this.host;
    }

    /**
     * The token cipher is hidden with the other key material; the token passes through as given.
     */
    public final String decryptToken(String token) {
        // The string passed in comes back unchanged, null included.
        return token;
    }
}
