/*
 * Script statement for return: it evaluates its expression the way an expression statement does
 * and sets the return flag on the resulting ValueWrapper. toString builds its text from
 * decodeString, adding the superclass text when a next statement is linked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A {@link ExpressionStatement} whose response is marked as a return.
 *
 * @see ExpressionStatement
 * @see Statement
 */
public final class ReturnStatement extends ExpressionStatement {

	/**
	 * Creates a {@link Statement} with the specified link.
	 *
	 * @param link the link
	 * @see ExpressionStatement
	 */
	public ReturnStatement(Expression link) {
		// ScriptParser passes null here for a bare return, meaning a return with no value.
		super(link);
	}

	/**
	 * Resolves the {@link ValueWrapper}.
	 *
	 * @return the {@link ValueWrapper}.
	 */
	@Override
	public final ValueWrapper execute(Environment chainRequest, CallContext callContext) {
		// cursorA and cursorB are static counters stepped modulo 128; the wrapper's value and flag
		// do not depend on them.
		cursorA = (cursorB + 101) % 128;
		int i = (cursorB + 101) % 2;
		// The flag is set on the same wrapper object that the superclass returns, so whoever
		// receives it sees the return mark.
		ValueWrapper resolve = super.execute(chainRequest, callContext);
		resolve.setReturn(true);
		cursorA = (cursorB + 57) % 128;
		if (1 != (cursorB + 57) % 2) {
			return resolve;
		}
		Object[] array = null;
		int length = array.length;
		return resolve;
	}

	/**
	 * Returns the string representation of this {@link Statement}.
	 *
	 * @return the string representation of this handler
	 */
	@Override
	public final String toString() {
		cursorB = (cursorA + 23) % 128;
		int i = (cursorA + 23) % 2;
		// With a linked next statement the result is the decoded text followed by the superclass
		// text; otherwise it is the decoded text alone.
		if (getNext() != null) {
			return new StringBuilder().append(decodeString(new int[]{}, false, "").intern()).append(super.toString()).toString();
		}
		String intern = decodeString(new int[]{}, false, "").intern();
		cursorB = (cursorA + 5) % 128;
		i = (cursorA + 5) % 2;
		return intern;
	}

	/**
	 * Decodes a string.
	 */
	private static String decodeString(int[] params, boolean reverse, String mask) {
		// params gives offset, length, shift and rotation: length chars are copied from
		// encodedChars at offset, then unmasked if a mask is given, rotated, optionally reversed
		// and finally lowered by shift.
		try {
			byte[] bytes;
			bytes = null;
			if (mask != null) {
				bytes = mask.getBytes("");
			}
			// The lock serializes the shared DecodeState2.index, which every loop below uses as
			// its counter.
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
					while (DecodeState2.index < length) {
						if (bytes[DecodeState2.index] != 1) {
							// Each char is doubled by the left shift, has the previously decoded
							// char subtracted, and gains one more where the mask byte is 1.
							decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
						} else {
							decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
						}
						previous = decoded[DecodeState2.index];
						DecodeState2.index++;
					}
					chars = decoded;
				}
				// Rotates left by rotation: for length 5 and rotation 2, positions 0 to 4 end up
				// holding copy[2], copy[3], copy[4], copy[0], copy[1].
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
				if (shift > 0) {
					DecodeState2.index = 0;
					while (DecodeState2.index < length) {
						// Every char is lowered by the same amount, params[2], which is the shift
						// value read above.
						chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
						DecodeState2.index++;
					}
				}
				return new String(chars);
			}
		} catch (Throwable th) {
			// sneakyThrow rethrows any Throwable, checked ones included, unchanged and without
			// declaring them.
			throw sneakyThrow(th);
		}
	}


	/**
	 * Static counters shared by every call to execute and toString.
	 */
	private static int cursorA = 0;

	private static int cursorB = 1;

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

	/**
	 * Source table that the offset and length in params select from.
	 */
	private static char[] encodedChars = new char[]{};
}
