// Stand-in for the Tapjoy SDK's TJActionRequest class (not the real SDK).
package com.tapjoy;

public class TJActionRequest {
}
