package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base type of the handlers that execute a {@link ChainRequest}.
 *
 * @see Link
 * @see HandlerChain
 */
public abstract class EventHandler {

	/**
	 * Executes chain request with provided call context
	 *
	 * @param chainRequest the chainRequest used for the execution
	 * @param callContext  the callContext for control of the execution
	 * @return the result of the execution
	 * @see ChainRequest
	 * @see CallContext
	 */
	public abstract AdResponse execute(ChainRequest chainRequest, CallContext callContext);

}
