// Stand-in for the Amazon ads SDK's DTBAdInterstitial class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdInterstitial {
}
