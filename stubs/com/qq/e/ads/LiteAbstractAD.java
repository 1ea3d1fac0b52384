// Stand-in for the GDT (Tencent ads) SDK's LiteAbstractAD class (not the real SDK).
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
