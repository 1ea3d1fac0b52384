package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskQueue$3 implements KeyValueStore.BooleanCallback
{
  final TaskQueue outer;
  private String url;
  private Tracker tracker;
  private String key;
  private ResultCallback callback;

  TaskQueue$3(TaskQueue outer, String url, Tracker tracker, String key, ResultCallback callback)
  {
    this.outer = outer;
    this.url = url;
    this.tracker = tracker;
    this.key = key;
    this.callback = callback;
  }

  @Override
  public final void onChecked(boolean available)
  {
    if ((ApplicationInfo.getInstance().isEnabled()) && (available))
      SdkUtils.executeTask(new TaskQueue$3$2(this), new Object[] { this.url, this.tracker, this.key, this.callback });
  }
}
