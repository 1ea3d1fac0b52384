package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskQueue$3$2$5 extends SafeRunnable
{
  private ResultCallback callback;
  private String result;

  TaskQueue$3$2$5(ResultCallback callback, String namespace, String data)
  {
    super();
    this.callback = callback;
    this.result = data;
  }

  @Override
  public final void doWork()
  {
    this.callback.onResult(this.result);
  }
}
