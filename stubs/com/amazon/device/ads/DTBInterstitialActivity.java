// Stand-in for the Amazon ads SDK's DTBInterstitialActivity class (not the real SDK).
package com.amazon.device.ads;

public class DTBInterstitialActivity {
}
