package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class LayoutHost$4 extends RelativeLayout {

    private LayoutHost host;


    LayoutHost$4(LayoutHost host, Context context) {
        super(context);
        this.host = host;

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        LayoutHost.handleTouch(host, event);
        return super.onInterceptTouchEvent(event);
    }
}
