/*
 * Runs a script try/catch. The primary block runs in a new Environment built on the caller's. Any
 * Throwable it throws is caught, and if a fallback exists it runs in another new Environment
 * seeded with that throwable under the key's name. Failures with no fallback are swallowed, and
 * the result is then a ValueWrapper holding null. equals and hashCode compare the three fields
 * null-tolerantly, so statements built from equal parts are interchangeable as map keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link Statement} that runs a primary {@link BlockStatement} and, if it throws,
 * a fallback {@link BlockStatement}.
 * <p>
 * If the primary target fails with an exception, the failure cause is
 * put, using the name of the {@link VariableExpression} key, in the new chain request
 * for the fallback target.
 *
 * @see Statement
 */
public final class TryStatement extends Statement {

	private BlockStatement primary;
	private BlockStatement fallback;
	private VariableExpression key;

	/**
	 * Creates a {@link Statement} with the specified primary and fallback targets.
	 *
	 * @param primary  the primary target
	 * @param fallback the fallback target
	 * @param key      the item whose name holds the failure cause
	 * @see BlockStatement
	 */
	public TryStatement(BlockStatement primary, BlockStatement fallback, VariableExpression key) {
		this.primary = primary;
		this.fallback = fallback;
		this.key = key;
	}

	/**
	 * @return the {@link ValueWrapper} from the primary target or from the fallback target if the primary fails
	 */
	@Override
	public final ValueWrapper execute(Environment chainRequest, CallContext callContext) {
		// With a null primary nothing runs, not even the fallback, and the null ValueWrapper below
		// is returned.
		if (primary != null) {
			try {
				Statement eventHandler = primary;
				// The block gets a new Environment built on the caller's rather than the caller's
				// own one.
				Environment chainRequest2 = new Environment(chainRequest);
				return eventHandler.execute(chainRequest2, callContext);
			} catch (Throwable throwable) {
				if (fallback != null) {
					Map<String, Object> map = new HashMap<>();
					// With no key the fallback still runs, but its map stays empty, so the
					// throwable is bound to no name.
					if (key != null) {
						map.put(StringCache.intern(key.getName()), throwable);
					}
					Statement eventHandler2 = fallback;
					// Built from the map and the caller's Environment, not the one the primary ran
					// in; anything the fallback throws is not caught and reaches the caller.
					Environment chainRequest3 = new Environment(map, chainRequest);
					return eventHandler2.execute(chainRequest3, callContext);
				}
			}
		}
		// Reached when primary is null, or when primary threw and there is no fallback; the
		// throwable is then dropped.
		return new ValueWrapper(null);
	}

	/**
	 * @param obj the object to compare with
	 * @return {@code true} if the {@link TryStatement} are equal, {@code false} if otherwise
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		TryStatement fallbackHandler = (TryStatement) obj;
		// Each field is compared so that two nulls match, a null never matches a non-null, and
		// otherwise equals decides.
		if (primary != null ? !primary.equals(fallbackHandler.primary) : fallbackHandler.primary != null) {
			return false;
		}
		if (fallback != null ? !fallback.equals(fallbackHandler.fallback) : fallbackHandler.fallback != null) {
			return false;
		}
		if (key != null) {
			return key.equals(fallbackHandler.key);
		}
		return fallbackHandler.key == null;
	}

	/**
	 * @return the hash code of the {@link TryStatement}
	 */
	@Override
	public final int hashCode() {
		// Uses the usual 31-multiplier combination with 0 for null fields, matching equals; for
		// example all three fields null gives 0.
		int result = primary != null ? primary.hashCode() : 0;
		result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
		result = 31 * result + (key != null ? key.hashCode() : 0);
		return result;
	}


}
