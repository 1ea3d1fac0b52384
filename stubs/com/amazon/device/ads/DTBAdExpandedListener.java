// Stand-in for the Amazon ads SDK's DTBAdExpandedListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdExpandedListener {
}
