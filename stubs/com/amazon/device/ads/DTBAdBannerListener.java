// Stand-in for the Amazon ads SDK's DTBAdBannerListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdBannerListener {
}
