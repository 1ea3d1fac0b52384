// Stand-in for the Amazon ads SDK's DTBAdRequest class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdRequest {
}
