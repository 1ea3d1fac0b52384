// Stand-in for the Amazon ads SDK's DTBFetchManager class (not the real SDK).
package com.amazon.device.ads;

public class DTBFetchManager {
}
