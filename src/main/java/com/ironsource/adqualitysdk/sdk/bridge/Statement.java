package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base type of the handlers that execute a {@link Environment}.
 *
 * @see Expression
 * @see VarStatement
 */
public abstract class Statement {

	/**
	 * Executes chain request with provided call context
	 *
	 * @param chainRequest the chainRequest used for the execution
	 * @param callContext  the callContext for control of the execution
	 * @return the result of the execution
	 * @see Environment
	 * @see CallContext
	 */
	public abstract ValueWrapper execute(Environment chainRequest, CallContext callContext);

}
