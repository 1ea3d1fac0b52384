// Stand-in for the GDT (Tencent ads) SDK's APPStatus class (not the real SDK).
package com.qq.e.comm.managers.status;

public class APPStatus {
    private String appId;

    public String getAPPID() {
        return appId;
    }
}
