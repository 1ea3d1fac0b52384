// Stand-in for the GDT (Tencent ads) SDK's ADListener class (not the real SDK).
package com.qq.e.comm.adevent;

public class ADListener {
}
