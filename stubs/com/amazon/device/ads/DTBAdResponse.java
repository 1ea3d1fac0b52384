// Stand-in for the Amazon ads SDK's DTBAdResponse class (not the real SDK).
package com.amazon.device.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private String bidId;
    private String crid;
    private String impressionUrl;
    private HashMap renderingMap;
    private Bundle renderingBundle;
    private Map defaultVideoAdsRequestCustomParams;
    private List<DTBAdSize> ads;
    private String pricePoints;

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public HashMap getRenderingMap() {
        return renderingMap;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public Map getDefaultVideoAdsRequestCustomParams() {
        return defaultVideoAdsRequestCustomParams;
    }

    public List<DTBAdSize> getDTBAds() {
        return ads;
    }

    /**
     * Ignores size and always returns null here, unlike the real one, which gives that size's
     * price points.
     */
    public String getPricePoints(DTBAdSize size) {
        return pricePoints;
    }
}
