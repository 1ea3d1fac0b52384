// Stand-in for the maio SDK's HtmlBasedAdActivity class (not the real SDK).
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
