// Stand-in for the Pangle (ByteDance) SDK's TTAdSdk class (not the real SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
