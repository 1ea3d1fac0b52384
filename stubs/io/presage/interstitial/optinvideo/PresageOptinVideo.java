// Stand-in for the Ogury (Presage) SDK's PresageOptinVideo class (not the real SDK).
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        // Only stored; never called here.
        this.callback = callback;
    }
}
