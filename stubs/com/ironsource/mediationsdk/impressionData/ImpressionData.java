// Stand-in for the mediation SDK's ImpressionData class (not the real SDK).
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private JSONObject allData;

    public JSONObject getAllData() {
        // Always null here, unlike the real SDK.
        return allData;
    }
}
