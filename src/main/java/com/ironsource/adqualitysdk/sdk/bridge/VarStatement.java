/*
 * Evaluates a list of expressions in order and always returns a ValueWrapper holding null. Before
 * each expression is evaluated, the name it declares is added to the Environment. A bare
 * VariableExpression declares its own name, an AssignExpression declares the name of its item, and
 * any other expression declares nothing. toString builds its text from constants produced by
 * decodeString, which reads a static char table under a shared lock. cursorA and cursorB are
 * static counters stepped modulo 128 in execute and toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * An {@link Statement} that evaluates a list of {@link Expression}s in order.
 * <p>
 * Before a link is evaluated, the name of its {@link VariableExpression} (the link itself, or the item
 * held by an {@link AssignExpression}) is added to the request.
 *
 * @see Statement
 */
public final class VarStatement extends Statement {

	private List<Expression> handlers;

	/**
	 * Creates a {@link Statement} with the specified chain.
	 *
	 * @param handlers the chain
	 * @see Expression
	 */
	public VarStatement(List<Expression> handlers) {
		this.handlers = handlers;
	}

	/**
	 * @return an empty {@link ValueWrapper} once every link has been evaluated
	 */
	@Override
	public final ValueWrapper execute(Environment chainRequest, CallContext callContext) {
		// A null list throws NullPointerException here; an empty list registers no names,
		// evaluates nothing and still returns the null ValueWrapper.
		for (Expression link : handlers) {
			VariableExpression namedItem = null;
			// The char comparison is true exactly when link is a VariableExpression, because '6'
			// differs from 'R' while 'R' does not.
			if ((link instanceof VariableExpression ? '6' : 'R') != 'R') {
				namedItem = (VariableExpression) link;
				cursorB = (cursorA + 31) % 128;
			} else if (link instanceof AssignExpression) {
				cursorB = (cursorA + 85) % 128;
				if ((1 == (cursorA + 85) % 2 ? '6' : '[') != '6') {
					namedItem = ((AssignExpression) link).getItem();
					((VarStatement) null).superHashCode();
				} else {
					namedItem = ((AssignExpression) link).getItem();
				}
			}
			// The name is registered before evaluation, so the Environment already knows it while
			// the expression itself is evaluated.
			if (namedItem != null) {
				cursorA = (cursorB + 37) % 128;
				List<String> list;
				if ((cursorB + 37) % 2 != 0) {
					String[] names = new String[0];
					names[1] = namedItem.getName();
					list = Arrays.asList(names);
				} else {
					list = Arrays.asList(new String[]{namedItem.getName()});
				}
				// Each declared name is passed on as a one-element list.
				chainRequest.addNames(list);
			}
			// The value of each expression is discarded; only its effects on the Environment
			// remain.
			link.evaluate(chainRequest, callContext);
		}
		return new ValueWrapper(null);
	}

	/**
	 * @return a string representation of the {@link VarStatement}
	 */
	@Override
	public final String toString() {
		cursorA = (cursorB + 103) % 128;
		int i = (cursorB + 103) % 2;
		// With a null list the text is a single decoded constant; otherwise the expressions'
		// toString values are joined with TextUtils.join and placed between two decoded constants.
		if (handlers != null) {
			return new StringBuilder().append(decodeString(new int[]{}, false, "").intern()).append(TextUtils.join(decodeString(new int[]{}, false, "").intern(), handlers)).append(decodeString(new int[]{}, true, "").intern()).toString();
		}
		String intern = decodeString(new int[]{}, true, "").intern();
		cursorA = (cursorB + 33) % 128;
		i = (cursorB + 33) % 2;
		return intern;
	}

	/**
	 * Decodes a string.
	 */
	private static String decodeString(int[] params, boolean reverse, String mask) {
		// params must hold at least four ints: offset, length, shift and rotation. length chars
		// are copied from encodedChars starting at offset, then up to four steps run in fixed
		// order: mask unfolding, left rotation, reversal and subtraction of shift.
		try {
			byte[] bytes = null;
			if (mask != null) {
				bytes = mask.getBytes("");
			}
			// The lock serialises use of the shared static DecodeState2.index, which every loop
			// below uses as its counter.
			synchronized (DecodeState2.lock) {
				int offset = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] table = encodedChars;
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (bytes != null) {
					char[] decoded = new char[length];
					DecodeState2.index = 0;
					char previous = 0;
					// Each output char is twice the input char, plus one where the mask byte is 1,
					// minus the previous output char. For inputs 3 and 5 with mask bytes 0 and 1,
					// the results are 6, then 11 - 6 = 5. The mask must hold at least length
					// bytes.
					while (DecodeState2.index < length) {
						if (bytes[DecodeState2.index] != 1) {
							decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
						} else {
							decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
						}
						previous = decoded[DecodeState2.index];
						DecodeState2.index++;
					}
					chars = decoded;
				}
				// Rotates left by rotation places: for "abcde" and rotation 2 the first copy puts
				// "ab" at the end and the second puts "cde" in front, giving "cdeab".
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					System.arraycopy(copy, 0, chars, length - rotation, rotation);
					System.arraycopy(copy, rotation, chars, 0, length - rotation);
				}
				if (reverse) {
					char[] reversed = new char[length];
					DecodeState2.index = 0;
					while (DecodeState2.index < length) {
						reversed[DecodeState2.index] = chars[(length - DecodeState2.index) - 1];
						DecodeState2.index++;
					}
					chars = reversed;
				}
				// Every char is lowered by shift, read again from params[2]; a shift of 1 turns
				// 'b' into 'a'.
				if (shift > 0) {
					DecodeState2.index = 0;
					while (DecodeState2.index < length) {
						chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
						DecodeState2.index++;
					}
				}
				return new String(chars);
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}


	/**
	 * Static counters shared by all instances and updated without synchronisation in execute and
	 * toString.
	 */
	private static int cursorA = 0;

	private static int cursorB = 1;

	/**
	 * The unchecked cast lets any Throwable be thrown without being declared; the RuntimeException
	 * return type only lets callers write throw in front of the call.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static char[] encodedChars = new char[]{};
}
