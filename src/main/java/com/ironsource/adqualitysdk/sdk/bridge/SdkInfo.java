/*
 * Describes one ad SDK: its class, names, tracker name pair and bridge adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SdkInfo {
	Class getSdkClass();
	String getSdkName();
	String getAdapterName();
	Tracker.NamePair getNamePair();
	BridgeBase getAdapter();
}
