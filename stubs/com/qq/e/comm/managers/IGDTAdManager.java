// Stand-in for the GDT (Tencent ads) SDK's IGDTAdManager interface (not the real SDK).
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
