// Stand-in for the mediation SDK's AbstractAdapter class (not the real SDK).
package com.ironsource.mediationsdk;

public class AbstractAdapter {
}
