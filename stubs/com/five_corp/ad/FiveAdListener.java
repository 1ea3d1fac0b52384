// Stand-in for the FiveAd SDK's FiveAdListener class (not the real SDK).
package com.five_corp.ad;

public class FiveAdListener {
}
