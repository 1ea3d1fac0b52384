/*
 * Supplies the SdkInfo description of an integration whose SDK class is DTBAdRequest: an adapter
 * name, an SDK name, a name pair and a DtbAdAdapter. Every text value comes from decodeString,
 * which restores it from the encodedChars table. Each offset is computed at runtime from an
 * Android call instead of being written as a literal. Every result is interned, so repeated calls
 * return the same String instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdRequest;

/**
 * Provides SDK details for the Amazon integration.
 */
public final class DtbSdkInfo implements SdkInfo {

	private static int cursorA = 1;

	private static int cursorB = 0;

	/**
	 * These two flags pick the decode path; useBytes is checked first and is never reassigned
	 * here, so the byte path is the one taken.
	 */
	private static boolean useBytes = true;

	private static boolean useChars = true;

	/**
	 * Subtracted from every table entry to give the final character.
	 */
	private static int charShift = 267;

	/**
	 * Lookup table that all three decode paths index into.
	 */
	private static char[] encodedChars = new char[]{};


	@Override
	public final String getAdapterName() {
		cursorB = (cursorA + 57) % 128;
		int i = (cursorA + 57) % 2;
		String name = decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, null, "").intern();
		cursorB = (cursorA + 111) % 128;
		i = (cursorA + 111) % 2;
		return name;
	}

	@Override
	public final Class getSdkClass() {
		cursorB = (cursorA + 57) % 128;
		int i = (cursorA + 57) % 2;
		Class<DTBAdRequest> cls = DTBAdRequest.class;
		cursorB = (cursorA + 75) % 128;
		i = (cursorA + 75) % 2;
		return cls;
	}

	@Override
	public final Tracker.NamePair getNamePair() {
		// Holds two separately decoded strings, first and second.
		Tracker.NamePair namePair = new Tracker.NamePair(decodeString(127 - Color.alpha(0), null, null, "").intern(), decodeString((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern());
		cursorB = (cursorA + 73) % 128;
		int i = (cursorA + 73) % 2;
		return namePair;
	}

	@Override
	public final BridgeBase getAdapter() {
		// A new adapter is built on every call, taking its decoded name as the constructor
		// argument.
		DtbAdAdapter dtbAdAdapter = new DtbAdAdapter(decodeString(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern());
		cursorA = (cursorB + 87) % 128;
		if ((cursorB + 87) % 2 != 0) {
			return dtbAdAdapter;
		}
		Object[] array = null;
		int length = array.length;
		return dtbAdAdapter;
	}

	@Override
	public final String getSdkName() {
		cursorA = (cursorB + 21) % 128;
		int i = (cursorB + 21) % 2;
		// The sign of getMinVolume is reduced to -1, 0 or 1 before it is added to the base offset.
		float minVolume = AudioTrack.getMinVolume();
		String name = decodeString((minVolume > 0 ? 1 : (minVolume == 0 ? 0 : -1)) + 127, null, null, "").intern();
		cursorB = (cursorA + 97) % 128;
		i = (cursorA + 97) % 2;
		return name;
	}

	/**
	 * Decodes a string by looking up each code, in reverse order, in the character table.
	 */
	private static String decodeString(int offset, int[] codes, String encodedText, String encodedBytes) {
		try {
			// A null text input leaves the matching array null, so the path chosen below must be
			// one whose input was given.
			byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
			char[] chars = encodedText != null ? encodedText.toCharArray() : null;
			String result;
			// The table, the shift and the shared IndexState counters are used under
			// IndexState.lock, so concurrent decodes cannot interleave their index.
			synchronized (IndexState.lock) {
				char[] table = encodedChars;
				int shift = charShift;
				if (useBytes) {
					// Output length equals input length and is stored in IndexState.length as the
					// loop bound.
					char[] decoded = new char[IndexState.length = bytes.length];
					IndexState.index = 0;
					while (IndexState.index < IndexState.length) {
						// Output position i takes input element length-1-i, so the text comes out
						// reversed; for example, inputs a, b, c fill the output from c, b, a, each
						// mapped through table[x + offset] - shift.
						decoded[IndexState.index] = (char) (table[bytes[IndexState.length - 1 - IndexState.index] + offset] - shift);
						IndexState.index++;
					}
					return new String(decoded);
				}
				if (useChars) {
					char[] decoded = new char[IndexState.length = chars.length];
					IndexState.index = 0;
					while (IndexState.index < IndexState.length) {
						// The char path and the codes path subtract the offset, where the byte
						// path adds it.
						decoded[IndexState.index] = (char) (table[chars[IndexState.length - 1 - IndexState.index] - offset] - shift);
						IndexState.index++;
					}
					return new String(decoded);
				}
				char[] decoded = new char[IndexState.length = codes.length];
				IndexState.index = 0;
				while (IndexState.index < IndexState.length) {
					decoded[IndexState.index] = (char) (table[codes[IndexState.length - 1 - IndexState.index] - offset] - shift);
					IndexState.index++;
				}
				result = new String(decoded);
			}
			return result;
		} catch (Throwable th) {
			// Checked exceptions escape undeclared through sneakyThrow; its RuntimeException
			// return type only lets callers write throw.
			throw sneakyThrow(th);
		}
	}

	/**
	 * The cast to the type variable is unchecked, so the original Throwable is rethrown unchanged
	 * and never wrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

}
