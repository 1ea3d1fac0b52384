// Stand-in for the GDT (Tencent ads) SDK's DialogActivity class (not the real SDK).
package com.qq.e.ads;

public class DialogActivity {
}
