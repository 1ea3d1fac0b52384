// Stand-in for the Amazon ads SDK's DTBAdBaseInterstitialListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdBaseInterstitialListener {
}
