/*
 * Gives out the preferences file name through a DeviceTags instance that is created on first use.
 * It also has plain getters that return the list URL and config version fields as they are.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * SDK-wide settings: the tags naming the SDK's stores (DeviceTags, the only holder of the preferences
 * file name), the remote list location and the config version. Where the last two come from is not
 * in the checkout; they stay unset.
 */
public final class SdkSettings {
    private DeviceTags tags;
    private String listUrl;
    private String configVersion;

    /**
     * Synchronized so that callers racing on the first call share one DeviceTags instead of each
     * building their own; every later call reuses it.
     */
    public final synchronized String getPrefsName() {
        if (this.tags == null) {
            this.tags = new DeviceTags();
        }
        return this.tags.getPrefsName();
    }

    public final String getListUrl() {
        return this.listUrl;
    }

    public final String getConfigVersion() {
        return this.configVersion;
    }
}
