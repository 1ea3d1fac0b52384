// Stand-in for the Fyber Marketplace (Inneractive) SDK's f class (not the real SDK).
package com.fyber.inneractive.sdk.c;

public class f {
    private boolean fullscreenAd;
    private boolean videoAd;
    private String clickThroughUrl;

    public boolean isFullscreenAd() {
        return fullscreenAd;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
