// Stand-in for the FiveAd SDK's WebViewRequestInterceptor class (not the real SDK).
package com.five_corp.ad;

public class WebViewRequestInterceptor {
}
