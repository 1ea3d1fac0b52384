package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameTicker$4 extends SafeRunnable
{
  final FrameTicker outer;

  FrameTicker$4(FrameTicker outer)
  {
    super();
    this.outer = outer;
  }

  @Override
  public final void doWork()
  {
    if (this.outer.lifecycleCallback == null)
    {
      this.outer.lifecycleCallback = new FrameTicker$4$3(this);
      ActivityTracker.getInstance().register(this.outer.lifecycleCallback);
      FrameTicker.startTicking(this.outer);
    }
  }
}
