// Stand-in for the mediation SDK's InterstitialActivity class (not the real SDK).
package com.ironsource.sdk.controller;

public class InterstitialActivity {
}
