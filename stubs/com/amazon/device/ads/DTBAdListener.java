// Stand-in for the Amazon ads SDK's DTBAdListener class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdListener {
}
