// Stand-in for the myTarget SDK's VideoData class (not the real SDK).
package com.my.target.common.models;

public class VideoData {
}
