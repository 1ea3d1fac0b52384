// Stand-in for the myTarget SDK's ImageData class (not the real SDK).
package com.my.target.common.models;

public class ImageData {
}
