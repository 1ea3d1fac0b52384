/*
 * Reports views that appear in or vanish from the list that VideoHelper.getViews returns, checking
 * once per frame through FrameTicker. The frame callback compares the current list with the views
 * seen on the last tick and tells every listener about each change. Listener changes and
 * notifications share the instance lock, and the callback stays registered with the ticker while
 * any listener exists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewVisibilityTracker
{
  private static ViewVisibilityTracker instance;
  private List<View> visibleViews = new ArrayList<>();
  private List<ViewCallback> listeners = new ArrayList<>();
  private Executable frameCallback;
  private List<View> previousViews = new ArrayList<>();

  private ViewVisibilityTracker()
  {
    ViewVisibilityTracker self = this;
    this.frameCallback = new Executable()
    {
      @Override
      public final void execute()
      {
        List<View> views = VideoHelper.getViews();
        // previousViews starts as last tick's views and each view still present is struck off, so
        // what remains has disappeared. Example: visible [A,B] and current [B,C] leave previous
        // [A]; C is added and attached, A is removed and detached, and visible becomes [B,C].
        self.previousViews.clear();
        self.previousViews.addAll(self.visibleViews);
        int i = 0;
        for (int j = 0; j < views.size(); j++)
        {
          View v = views.get(j);
          self.previousViews.remove(v);
          if (!self.visibleViews.contains(v))
          {
            self.visibleViews.add(v);
            self.notifyViewAppeared(v);
          }
        }
        for (; i < self.previousViews.size(); i++)
        {
          View v = self.previousViews.get(i);
          self.visibleViews.remove(v);
          self.notifyViewDisappeared(v);
        }
        self.previousViews.clear();
      }
    };
  }

  public static synchronized ViewVisibilityTracker getInstance()
  {
    if (instance == null)
      instance = new ViewVisibilityTracker();
    return instance;
  }

  public final void addListener(ViewCallback listener)
  {
    synchronized (this)
    {
      this.listeners.add(listener);
    }
    // Registering again adds nothing, since FrameTicker keeps its callbacks in a set.
    FrameTicker.getInstance().addCallback(this.frameCallback);
    ViewVisibilityTracker self = this;
    ThreadHelper.runOnMain(new SafeRunnable()
    {
      @Override
      public final void doWork()
      {
        // Replays the views that are already visible, so a listener added late starts with the
        // current state.
        for (View v : self.visibleViews)
          listener.onViewAttached(v);
      }
    });
  }

  public final void removeListener(ViewCallback listener)
  {
    synchronized (this)
    {
      this.listeners.remove(listener);
      // Unregisters the frame callback only once the last listener is gone.
      if (this.listeners.size() == 0)
        FrameTicker.getInstance().removeCallback(this.frameCallback);
    }
  }

  private synchronized void notifyViewAppeared(View v)
  {
    for (ViewCallback callback : this.listeners)
      callback.onViewAttached(v);
  }

  private synchronized void notifyViewDisappeared(View v)
  {
    for (ViewCallback callback : this.listeners)
      callback.onViewDetached(v);
  }
}
