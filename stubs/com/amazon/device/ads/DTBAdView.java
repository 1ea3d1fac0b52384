// Stand-in for the Amazon ads SDK's DTBAdView class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdView {
}
