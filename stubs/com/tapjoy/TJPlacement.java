// Stand-in for the Tapjoy SDK's TJPlacement class (not the real SDK).
package com.tapjoy;

public class TJPlacement {
    private String name;
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public String getName() {
        // Always null here, unlike a real placement.
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        // Only stored here, never called back.
        this.videoListener = videoListener;
    }
}
