// Stand-in for the mediation SDK's BannerListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class BannerListener {
}
