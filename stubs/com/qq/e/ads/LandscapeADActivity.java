// Stand-in for the GDT (Tencent ads) SDK's LandscapeADActivity class (not the real SDK).
package com.qq.e.ads;

public class LandscapeADActivity {
}
