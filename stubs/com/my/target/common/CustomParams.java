// Stand-in for the myTarget SDK's CustomParams class (not the real SDK).
package com.my.target.common;

public class CustomParams {
}
