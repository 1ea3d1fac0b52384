// Stand-in for the mediation SDK's AdInfo class (not the real SDK).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
