package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Callback that receives a named call with its arguments.
 */
public interface ResponseCallback {
  /**
   * Passes data back.
   * @param name Name of the function
   * @param arguments Arguments of the function
   */
  void onResponse(String name, List<Object> arguments);
}
