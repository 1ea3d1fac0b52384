/*
 * Orders elements as version strings by delegating to RegexUtils.compareVersions; a non-String
 * element throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class VersionComparator implements Comparator {
    VersionComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return RegexUtils.compareVersions((String) obj, (String) obj2);
    }
}
