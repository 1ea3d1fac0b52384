// Stand-in for the myTarget SDK's MyTargetView class (not the real SDK).
package com.my.target.ads;

public class MyTargetView {
    public static class MyTargetViewListener {
    }

    public static class AdSize {
    }
}
