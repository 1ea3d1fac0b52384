// Stand-in for the Amazon ads SDK's DTBActivity class (not the real SDK).
package com.amazon.device.ads;

public class DTBActivity {
}
