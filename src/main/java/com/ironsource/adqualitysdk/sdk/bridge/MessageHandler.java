package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Handles a named call with its arguments.
 */
public interface MessageHandler {
  /**
   * Handles the call.
   * @param name     Name of the function
   * @param args     Arguments of the function
   * @param callback Callback for passing data back
   * @return Response content
   */
  Object handle(String name, List<Object> args, ResponseCallback callback);
}
