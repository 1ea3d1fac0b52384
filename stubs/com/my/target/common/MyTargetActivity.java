// Stand-in for the myTarget SDK's MyTargetActivity class (not the real SDK).
package com.my.target.common;

public class MyTargetActivity {
    public static class ActivityEngine {
    }
}
