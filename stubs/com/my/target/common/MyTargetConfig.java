// Stand-in for the myTarget SDK's MyTargetConfig class (not the real SDK).
package com.my.target.common;

public class MyTargetConfig {
}
