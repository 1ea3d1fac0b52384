// Stand-in for the Amazon ads SDK's DTBAdCallback class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdCallback {
}
