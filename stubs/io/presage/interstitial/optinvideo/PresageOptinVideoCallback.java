// Stand-in for the Ogury (Presage) SDK's PresageOptinVideoCallback interface (not the real SDK).
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
