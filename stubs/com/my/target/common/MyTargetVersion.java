// Stand-in for the myTarget SDK's MyTargetVersion class (not the real SDK).
package com.my.target.common;

public class MyTargetVersion {
}
