// Stand-in for the Fyber Marketplace (Inneractive) SDK's UnitDisplayType enum (not the real SDK).
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    INTERSTITIAL, LANDSCAPE, MRECT, BANNER, REWARDED, SQUARE, VERTICAL, DEFAULT
}
