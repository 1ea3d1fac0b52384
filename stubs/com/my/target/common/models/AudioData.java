// Stand-in for the myTarget SDK's AudioData class (not the real SDK).
package com.my.target.common.models;

public class AudioData {
}
