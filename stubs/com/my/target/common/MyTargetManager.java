// Stand-in for the myTarget SDK's MyTargetManager class (not the real SDK).
package com.my.target.common;

public class MyTargetManager {
}
