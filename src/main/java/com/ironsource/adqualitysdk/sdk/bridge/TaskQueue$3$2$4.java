package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskQueue$3$2$4 implements CompletionListener
{
  private TaskQueue$3$2 parent;
  private Tracker tracker;
  private ResultCallback callback;

  TaskQueue$3$2$4(TaskQueue$3$2 parent, Tracker tracker, ResultCallback callback)
  {
    this.parent = parent;
    this.tracker = tracker;
    this.callback = callback;
  }

  @Override
  public final void onComplete()
  {
    TaskQueue.getNetwork(this.parent.parent.outer).removeListener(this);
    TaskQueue.sendRequest(this.parent.parent.outer, this.tracker, this.callback);
  }
}
