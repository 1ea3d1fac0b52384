// Stand-in for the GDT (Tencent ads) SDK's LoadAdParams class (not the real SDK).
package com.qq.e.comm.constants;

public class LoadAdParams {
}
