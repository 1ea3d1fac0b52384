package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker
{
  private static FrameTicker instance;
  Handler handler = new Handler(Looper.getMainLooper());
  Set<Executable> callbacks = new HashSet<>();
  Choreographer.FrameCallback frameCallback;
  ActivityCallbackAdapter lifecycleCallback;
  boolean running;

  private FrameTicker()
  {
  }

  public static synchronized FrameTicker getInstance()
  {
    if (instance == null)
      instance = new FrameTicker();
    return instance;
  }

  public final void register()
  {
    this.handler.post(new FrameTicker$4(this));
  }

  public final void addCallback(Executable callback)
  {
    FrameTicker self = this;
    this.handler.post(new SafeRunnable()
    {
      @Override
      public final void doWork()
      {
        self.callbacks.add(callback);
        FrameTicker.startTicking(self);
      }
    });
  }

  public final void removeCallback(Executable callback)
  {
    FrameTicker self = this;
    this.handler.post(new SafeRunnable()
    {
      @Override
      public final void doWork()
      {
        self.callbacks.remove(callback);
      }
    });
  }

  static void stopTicking(FrameTicker ticker)
  {
    ticker.running = false;
  }

  // Starts the frame loop when it is idle and there is at least one callback.
  static void startTicking(FrameTicker ticker)
  {
    if (!ticker.running && !new HashSet<>(ticker.callbacks).isEmpty())
    {
      ticker.running = true;
      ticker.handler.post(new FrameTicker$3(ticker));
    }
  }

  static Set copyCallbacks(FrameTicker ticker)
  {
    return new HashSet<>(ticker.callbacks);
  }
}
