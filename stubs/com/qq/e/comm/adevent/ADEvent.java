// Stand-in for the GDT (Tencent ads) SDK's ADEvent class (not the real SDK).
package com.qq.e.comm.adevent;

public class ADEvent {
}
