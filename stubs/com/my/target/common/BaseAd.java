// Stand-in for the myTarget SDK's BaseAd class (not the real SDK).
package com.my.target.common;

public class BaseAd {
}
