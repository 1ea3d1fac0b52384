// Stand-in for the mediation SDK's OpenUrlActivity class (not the real SDK).
package com.ironsource.sdk.controller;

public class OpenUrlActivity {
}
