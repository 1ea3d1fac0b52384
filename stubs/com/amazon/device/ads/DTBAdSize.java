// Stand-in for the Amazon ads SDK's DTBAdSize class (not the real SDK).
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private String slotUUID;
    private AdType adType;
    private JSONObject pubSettings;
    private boolean interstitialAd;

    public String getSlotUUID() {
        return slotUUID;
    }

    public AdType getDTBAdType() {
        return adType;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }
}
