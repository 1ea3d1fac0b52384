// Stand-in for the Amazon ads SDK's DTBFetchFactory class (not the real SDK).
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static final DTBFetchFactory instance = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return instance;
    }
}
