/*
 * A Statement that wraps one Expression. execute resolves it in the given environment and call
 * context, so chained link values are followed to their end, and a missing expression yields a
 * ValueWrapper holding null. equals and hashCode compare the wrapped expression. toString appends
 * a fixed decoded suffix to it, or returns a fixed decoded text when there is none.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Wraps a single {@link Expression} in an {@link Statement}.
 *
 * @see Statement
 * @see VarStatement
 */
public class ExpressionStatement extends Statement {

	/**
	 * May be null, and every method checks for that.
	 */
	private Expression next;

	/**
	 * Creates a {@link Statement} with the specified link.
	 *
	 * @param link the link
	 */
	public ExpressionStatement(Expression link) {
		this.next = link;
	}

	final Expression getNext() {
		cursorA = (cursorB + 43) % 128;
		int i = (cursorB + 43) % 2;
		Expression link = next;
		cursorA = (cursorB + 41) % 128;
		if (1 != (cursorB + 41) % 2) {
			return link;
		}
		Object[] array = null;
		int length = array.length;
		return link;
	}

	/**
	 * Resolves the {@link ValueWrapper}.
	 *
	 * @return the {@link ValueWrapper}.
	 */
	@Override
	public ValueWrapper execute(Environment chainRequest, CallContext callContext) {
		cursorA = (cursorB + 113) % 128;
		int i = (cursorB + 113) % 2;
		// A null expression short-circuits to a wrapper holding null instead of throwing.
		if ((next != null ? 'N' : 'Q') != 'N') {
			return new ValueWrapper(null);
		}
		cursorA = (cursorB + 97) % 128;
		i = (cursorB + 97) % 2;
		// Uses resolve rather than evaluate, so a result that is itself an Expression is evaluated
		// again.
		return next.resolve(chainRequest, callContext);
	}

	/**
	 * Returns the string representation of this {@link Statement}.
	 *
	 * @return the string representation of this handler
	 */
	@Override
	public String toString() {
		cursorB = (cursorA + 17) % 128;
		if (1 != (cursorA + 17) % 2) {
			Expression link = next;
			Object[] array = null;
			int length = array.length;
			if (link == null) {
				return decodeString(TextUtils.indexOf("", "", 0, 0), -TextUtils.lastIndexOf("", '0', 0, 0), (char) KeyEvent.getDeadChar(0, 0)).intern();
			}
		} else if (next == null) {
			return decodeString(TextUtils.indexOf("", "", 0, 0), -TextUtils.lastIndexOf("", '0', 0, 0), (char) KeyEvent.getDeadChar(0, 0)).intern();
		}
		// The expression's own toString comes first, followed by the decoded suffix.
		String intern = new StringBuilder().append(next).append(decodeString(ViewConfiguration.getEdgeSlop() >> 16, (KeyEvent.getMaxKeyCode() >> 16) + 1, (char) TextUtils.indexOf("", "", 0, 0)).intern()).toString();
		cursorA = (cursorB + 15) % 128;
		int i2 = (cursorB + 15) % 2;
		return intern;
	}

	/**
	 * @param obj the object to compare with
	 * @return {@code true} if the {@link ExpressionStatement} are equal, {@code false} if otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		cursorB = (cursorA + 49) % 128;
		int i = (cursorA + 49) % 2;
		if (!(this == obj)) {
			// Compares with getClass equality, not instanceof, so a subclass instance never equals
			// a plain ExpressionStatement.
			if (!(null != obj && getClass() == obj.getClass())) {
				return false;
			}
		} else {
			cursorB = (cursorA + 77) % 128;
			i = (cursorA + 77) % 2;
			return true;
		}
		ExpressionStatement wrapperHandler = (ExpressionStatement) obj;
		// Two statements are equal when both wrap null or when their expressions are equal by the
		// Expression's own equals.
		if (next != null) {
			return next.equals(wrapperHandler.next);
		}
		if (wrapperHandler.next == null) {
			cursorB = (cursorA + 15) % 128;
			i = (cursorA + 15) % 2;
			return true;
		}
		return false;
	}

	/**
	 * @return the hash code of the {@link ExpressionStatement}
	 */
	@Override
	public int hashCode() {
		cursorB = (cursorA + 81) % 128;
		int i = (cursorA + 81) % 2;
		// A null expression hashes to 0, which agrees with equals treating two empty statements as
		// equal.
		if ((next != null ? (char) 5 : 'L') != 5) {
			return 0;
		}
		cursorB = (cursorA + 11) % 128;
		i = (cursorA + 11) % 2;
		return next.hashCode();
	}

	/**
	 * Decodes a string.
	 */
	private static String decodeString(int offset, int length, char key) {
		// DecodeState.index is shared static state, so the loop runs under DecodeState.lock.
		synchronized (DecodeState.lock) {
			char[] chars = new char[length];
			DecodeState.index = 0;
			while (DecodeState.index < length) {
				// Character i is the table entry at i + offset, XORed with i times decodeKey and
				// with key; the char cast keeps only the low 16 bits of the long result.
				chars[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ (DecodeState.index * decodeKey) ^ ((long) key));
				DecodeState.index++;
			}
			return new String(chars);
		}
	}

	private static long decodeKey = 1760042386229402716L;

	private static int cursorA = 0;

	private static int cursorB = 1;

	/**
	 * The table read by decodeString; offset plus length must stay within its bounds.
	 */
	private static char[] encodedChars = new char[]{';'};
}
