// Stand-in for the Amazon ads SDK's DTBAdViewSupportClient class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdViewSupportClient {
}
