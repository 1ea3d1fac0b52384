// Stand-in for the mediation SDK's ISBannerSize class (not the real SDK).
package com.ironsource.mediationsdk;

public class ISBannerSize {
}
