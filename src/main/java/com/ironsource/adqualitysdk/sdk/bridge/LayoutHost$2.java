package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class LayoutHost$2 extends SafeRunnable {

    private ViewGroup group;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    LayoutHost$2(ViewGroup group, RelativeLayout layout, View.OnLayoutChangeListener listener) {
        super();
        this.group = group;
        this.layout = layout;
        this.listener = listener;

    }

    @Override
    public final void doWork() {
        group.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        group.removeOnLayoutChangeListener(listener);
        group.addOnLayoutChangeListener(listener);
    }
}
