package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameTicker$4$3 extends ActivityCallbackAdapter
{
  private FrameTicker$4 parent;

  FrameTicker$4$3(FrameTicker$4 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onActivityPaused(Activity activity)
  {
    FrameTicker.stopTicking(this.parent.outer);
  }

  @Override
  public final void onActivityResumed(Activity activity)
  {
    FrameTicker.startTicking(this.parent.outer);
  }
}
