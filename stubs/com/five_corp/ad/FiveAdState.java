// Stand-in for the FiveAd SDK's FiveAdState class (not the real SDK).
package com.five_corp.ad;

public class FiveAdState {
}
