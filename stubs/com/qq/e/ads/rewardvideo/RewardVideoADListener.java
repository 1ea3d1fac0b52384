// Stand-in for the GDT (Tencent ads) SDK's RewardVideoADListener class (not the real SDK).
package com.qq.e.ads.rewardvideo;

public class RewardVideoADListener {
}
