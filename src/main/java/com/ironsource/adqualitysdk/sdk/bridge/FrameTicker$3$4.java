package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameTicker$3$4 implements Choreographer.FrameCallback
{
  private FrameTicker$3 runnable;

  FrameTicker$3$4(FrameTicker$3 runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public final void doFrame(long frameTimeNanos)
  {
    this.runnable.run();
  }
}
