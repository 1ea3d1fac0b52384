// Stand-in for the GDT (Tencent ads) SDK's PortraitADActivity class (not the real SDK).
package com.qq.e.ads;

public class PortraitADActivity {
}
