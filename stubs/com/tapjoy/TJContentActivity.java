// Stand-in for the Tapjoy SDK's TJContentActivity class (not the real SDK).
package com.tapjoy;

public class TJContentActivity {
}
