// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenAdActivity class (not the real SDK).
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    private ViewGroup layout;

    public ViewGroup getLayout() {
        return layout;
    }
}
