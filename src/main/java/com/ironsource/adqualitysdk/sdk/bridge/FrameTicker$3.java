package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;

final class FrameTicker$3 extends SafeRunnable
{
  private FrameTicker ticker;

  FrameTicker$3(FrameTicker ticker)
  {
    super();
    this.ticker = ticker;
  }

  @Override
  public final void doWork()
  {
    if (this.ticker.running)
    {
      for (Iterator iterator = FrameTicker.copyCallbacks(this.ticker).iterator(); iterator.hasNext();)
      {
        Executable callback = (Executable)iterator.next();
        callback.execute();
      }
      if (Build.VERSION.SDK_INT >= 16)
      {
        if (this.ticker.frameCallback == null)
          this.ticker.frameCallback = new FrameTicker$3$4(this);
        Choreographer.getInstance().removeFrameCallback(this.ticker.frameCallback);
        Choreographer.getInstance().postFrameCallback(this.ticker.frameCallback);
        return;
      }
      this.ticker.handler.postDelayed(this, 50L);
      return;
    }
    this.ticker.frameCallback = null;
  }
}
