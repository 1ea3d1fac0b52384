/*
 * Turns the ad type number found in script arguments into a constant by its ordinal position.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Kind of an ad, as the scripts number it. Only UNKNOWN is named in the code; the numbers of the
 * other kinds are not in the checkout, so every number without a constant maps to UNKNOWN.
 */
public enum ISAdQualityAdType {
    UNKNOWN;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        // This is an ordinal lookup, so with the single constant fromInt(0) returns types[0],
        // while fromInt(-1) and fromInt(5) fall through to UNKNOWN.
        if (value >= 0 && value < types.length) {
            return types[value];
        }
        return UNKNOWN;
    }
}
