// Stand-in for the mediation SDK's ImpressionDataListener interface (not the real SDK).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
