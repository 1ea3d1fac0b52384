// Stand-in for the mediation SDK's ControllerActivity class (not the real SDK).
package com.ironsource.sdk.controller;

public class ControllerActivity {
}
