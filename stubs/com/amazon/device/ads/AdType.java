// Stand-in for the Amazon ads SDK's AdType enum (not the real SDK).
package com.amazon.device.ads;

public enum AdType {
}
