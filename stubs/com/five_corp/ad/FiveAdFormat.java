// Stand-in for the FiveAd SDK's FiveAdFormat class (not the real SDK).
package com.five_corp.ad;

public class FiveAdFormat {
}
