// Stand-in for the FiveAd SDK's CreativeType enum (not the real SDK).
package com.five_corp.ad;

public enum CreativeType {
}
