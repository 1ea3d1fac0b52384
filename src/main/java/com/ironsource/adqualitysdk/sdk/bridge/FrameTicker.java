/*
 * Runs a set of Executable callbacks once per display frame and pauses while an activity is
 * paused. Changes to the callback set, registration and each tick are all posted to a Handler on
 * the main looper. register installs a pause/resume listener once and starts ticking, and
 * addCallback adds a callback and starts ticking. A FrameLoop then reschedules itself every frame
 * for as long as running stays true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FrameTicker
{
  private static FrameTicker instance;
  /**
   * Bound to the main looper, so posted work and the 50 ms fallback loop run on the UI thread.
   */
  Handler handler = new Handler(Looper.getMainLooper());
  Set<Executable> callbacks = new HashSet<>();
  Choreographer.FrameCallback frameCallback;
  ActivityCallbackAdapter lifecycleCallback;
  /**
   * True while a FrameLoop should keep rescheduling; each tick checks it first.
   */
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
    // Deferred to the handler; repeated calls install the lifecycle listener only the first time.
    this.handler.post(new RegisterTask(this));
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
        // Removing the last callback leaves running set, so the loop keeps ticking over an empty
        // set until an activity pause.
        self.callbacks.remove(callback);
      }
    });
  }

  static void stopTicking(FrameTicker ticker)
  {
    // Only lowers the flag; the pending FrameLoop sees it on its next tick, drops the frame
    // callback and stops rescheduling.
    ticker.running = false;
  }

  // Starts the frame loop when it is idle and there is at least one callback.
  static void startTicking(FrameTicker ticker)
  {
    if (!ticker.running && !new HashSet<>(ticker.callbacks).isEmpty())
    {
      ticker.running = true;
      ticker.handler.post(new FrameLoop(ticker));
    }
  }

  static Set copyCallbacks(FrameTicker ticker)
  {
    return new HashSet<>(ticker.callbacks);
  }

  static final class FrameLoop extends SafeRunnable
  {
    private FrameTicker ticker;

    FrameLoop(FrameTicker ticker)
    {
      super();
      this.ticker = ticker;
    }

    @Override
    public final void doWork()
    {
      if (this.ticker.running)
      {
        // Iterates a copy so a callback that changes the set during execute cannot break this
        // loop.
        for (Iterator iterator = FrameTicker.copyCallbacks(this.ticker).iterator(); iterator.hasNext();)
        {
          Executable callback = (Executable)iterator.next();
          callback.execute();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
          if (this.ticker.frameCallback == null)
            this.ticker.frameCallback = new FrameRelay(this);
          // Removing before posting keeps the single shared FrameRelay from being queued twice.
          Choreographer.getInstance().removeFrameCallback(this.ticker.frameCallback);
          Choreographer.getInstance().postFrameCallback(this.ticker.frameCallback);
          return;
        }
        // Below API 16 there is no Choreographer, so the loop polls about every 50 ms instead.
        this.ticker.handler.postDelayed(this, 50L);
        return;
      }
      // Reached once stopped; a new relay is built around the next FrameLoop when ticking
      // restarts.
      this.ticker.frameCallback = null;
    }

    static final class FrameRelay implements Choreographer.FrameCallback
    {
      private FrameLoop runnable;

      FrameRelay(FrameLoop runnable)
      {
        this.runnable = runnable;
      }

      @Override
      public final void doFrame(long frameTimeNanos)
      {
        // Each frame re-enters the same FrameLoop, which decides whether to schedule another.
        this.runnable.run();
      }
    }
  }

  static final class RegisterTask extends SafeRunnable
  {
    final FrameTicker outer;

    RegisterTask(FrameTicker outer)
    {
      super();
      this.outer = outer;
    }

    @Override
    public final void doWork()
    {
      if (this.outer.lifecycleCallback == null)
      {
        this.outer.lifecycleCallback = new PauseResumeListener(this);
        ActivityTracker.getInstance().register(this.outer.lifecycleCallback);
        FrameTicker.startTicking(this.outer);
      }
    }

    static final class PauseResumeListener extends ActivityCallbackAdapter
    {
      private RegisterTask parent;

      PauseResumeListener(RegisterTask parent)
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
  }
}
