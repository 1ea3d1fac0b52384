// Stand-in for the Amazon ads SDK's DTBAdActivity class (not the real SDK).
package com.amazon.device.ads;

public class DTBAdActivity {
}
