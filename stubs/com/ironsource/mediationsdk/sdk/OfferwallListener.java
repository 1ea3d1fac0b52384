// Stand-in for the mediation SDK's OfferwallListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class OfferwallListener {
}
