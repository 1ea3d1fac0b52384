// Stand-in for the Amazon ads SDK's DTBRenderer class (not the real SDK).
package com.amazon.device.ads;

public class DTBRenderer {
}
