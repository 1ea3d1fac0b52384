// Stand-in for the myTarget SDK's Reward class (not the real SDK).
package com.my.target.ads;

public class Reward {
    public String type;
}
