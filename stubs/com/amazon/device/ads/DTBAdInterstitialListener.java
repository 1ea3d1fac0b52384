// Stand-in for the Amazon ads SDK's DTBAdInterstitialListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdInterstitialListener {
}
