// Stand-in for the Amazon ads SDK's DTBAdLoader class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdLoader {
}
