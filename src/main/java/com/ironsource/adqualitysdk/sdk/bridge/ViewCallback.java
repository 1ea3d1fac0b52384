/*
 * Listener told when a View is attached or detached, receiving that view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewCallback {
     void onViewAttached(View v);
     void onViewDetached(View v);
}
