// Stand-in for the Tapjoy SDK's TJAdUnitActivity class (not the real SDK).
package com.tapjoy;

public class TJAdUnitActivity {
}
