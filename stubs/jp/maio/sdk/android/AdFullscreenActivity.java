// Stand-in for the maio SDK's AdFullscreenActivity class (not the real SDK).
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
