// Stand-in for the myTarget SDK's BaseInterstitialAd class (not the real SDK).
package com.my.target.ads;

public class BaseInterstitialAd {
}
