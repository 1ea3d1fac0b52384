// Stand-in for the mediation SDK's BannerSmashListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class BannerSmashListener {
}
