// Stand-in for the mediation SDK's IronSource class (not the real SDK).
package com.ironsource.mediationsdk;

import java.util.ArrayList;
import java.util.List;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class IronSource {
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        // Only stored, never called; the real SDK notifies them.
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}
