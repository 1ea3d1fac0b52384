// Stand-in for the Ogury (Presage) SDK's AdConfig class (not the real SDK).
package io.presage.common;

public class AdConfig {
}
