package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class TaskQueue$2 implements Task
{
  private TaskQueue taskQueue;

  TaskQueue$2(TaskQueue taskQueue)
  {
    this.taskQueue = taskQueue;
  }

  @Override
  public final void run()
  {
    List tasks;
    synchronized (this)
    {
      tasks = new ArrayList<>(TaskQueue.getPendingTasks(this.taskQueue));
      TaskQueue.getPendingTasks(this.taskQueue).clear();
    }
    for (Runnable task : (List<Runnable>) tasks)
      task.run();
  }
}
