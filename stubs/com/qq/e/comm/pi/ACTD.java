// Stand-in for the GDT (Tencent ads) SDK's ACTD class (not the real SDK).
package com.qq.e.comm.pi;

public class ACTD {
}
