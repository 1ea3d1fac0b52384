// Stand-in for the GDT (Tencent ads) SDK's RewardvideoPortraitADActivity class (not the real SDK).
package com.qq.e.ads;

public class RewardvideoPortraitADActivity {
}
