// Stand-in for the Amazon ads SDK's DTBAdBaseBannerListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdBaseBannerListener {
}
