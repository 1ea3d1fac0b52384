package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Function called on behalf of a task.
 */
public interface TaskFunction {
  Object call(CallContext context, String name, List<Object> args, Environment scope);
}
