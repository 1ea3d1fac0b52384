// Stand-in for the GDT (Tencent ads) SDK's RewardvideoLandscapeADActivity class (not the real SDK).
package com.qq.e.ads;

public class RewardvideoLandscapeADActivity {
}
