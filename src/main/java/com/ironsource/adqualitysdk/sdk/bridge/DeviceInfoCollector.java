/*
 * Builds a JSON object describing the host app, plugin and device, starting from a caller-supplied
 * object and adding fields whose key names are produced at runtime by two private string decoders.
 * The constructor keeps the context and plugin info provider, and buildDeviceJson reads from both,
 * from platform calls and from static helpers that write straight into the result. decryptChars
 * and decryptInts each hold a lock while they use shared static loop counters, so concurrent
 * callers decode one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

	/**
	 * Used for the app version and passed to the helpers that add environment, display, optional,
	 * package and connection fields.
	 */
	private Context context;
	private PluginInfo infoProvider;

	public final PluginInfo getInfoProvider() {
		return infoProvider;
	}

	/**
	 * The ContextInitializer is constructed with the context and then dropped, so only its
	 * constructor's effect matters here.
	 */
	public DeviceInfoCollector(Context pContext, PluginInfo pPluginInfo){		
		context = pContext;
		infoProvider = pPluginInfo;
		new ContextInitializer(pContext);
	}

	public JSONObject buildDeviceJson(JSONObject customInfo, boolean installed, boolean sendAppId, boolean sendDeviceDetails) throws JSONException {
		// A null customInfo is treated as an empty object, so the result then holds only the
		// fields added below.
		if(customInfo == null){
			customInfo = new JSONObject();
		}

		// Every later put goes into result, not into customInfo.
		JSONObject result = JsonUtils.copy(customInfo);

		// The plugin version is the one field added whatever the flags are.
		result.put(decryptChars(127 - (KeyEvent.getMaxKeyCode() >> 16), null,
				null, "").intern(), infoProvider.getPluginVersion());


		// Every remaining field, including the installed flag and the sendDeviceDetails choice, is
		// added only when sendAppId is true.
		if (sendAppId) {
			result.put(decryptInts(new int[] {}, 3 - KeyEvent
					.keyCodeFromString("")).intern(), infoProvider
					.getName());

			result.put(
					decryptInts(
							new int[] {},
							2 - (KeyEvent.getMaxKeyCode() >> 16))
							.intern(),
					infoProvider.isEnabled());
			// The raw offset excludes daylight saving and is converted from milliseconds to
			// fractional hours, e.g. 19800000 ms gives 5.5.
			result.put(
					decryptChars(
							TextUtils.indexOf("", "", 0, 0)+127,
							null,
							null,
							"").intern(),
					Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0
			);
			result.put(
					decryptInts(
							new int[] {},
							6 +  TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
					decryptChars(
							126 - android.os.Process.getGidForName(""),
							null, null, "")
							.intern());

			result.put(
					decryptInts(
							new int[] {},
							1 + (ViewConfiguration
									.getScrollDefaultDelay()  >> 16)).intern(),
					EnvironmentInfo.getLanguage());
			result.put(
					decryptChars(
							127 - KeyEvent.keyCodeFromString(""),
							null, null,
							"").intern(),
					Build.MODEL);
			result.put(
					decryptInts(
							new int[] {},
							13 + TextUtils.indexOf("", '0')).intern(),
					Build.MANUFACTURER);

			result.put(
					decryptInts(
							new int[] {},
							8 - (ViewConfiguration   .getEdgeSlop() >> 16)).intern(),
					decryptInts(	new int[] {},
							7 - 
									View.MeasureSpec.getMode(0)).intern()
					);
			result.put(
					decryptInts(
							new int[] {},
							3 + (ViewConfiguration   .getKeyRepeatDelay()  >> 16)).intern(),
					DeviceInfoUtils.getOsVersion());
			result.put(decryptChars(127 + View.MeasureSpec.getMode(0), null, null, "").intern(),
					DeviceInfoUtils.getAppVersion(context));

			// These helpers write directly into result, so a key they use that matches an earlier
			// key replaces that value.
			EnvironmentInfo.putFields(context, result);

			DeviceInfoUtils.putDisplayFields(context, result);

			// sendDeviceDetails reaches only this helper, which decides which optional fields to
			// add.
			DeviceInfoUtils.putOptionalFields(context, result, sendDeviceDetails);
			DeviceInfoUtils.putApiLevel(result);
			DeviceInfoUtils.putBuildFields(result);

			// The sign of the elapsed CPU time (-1, 0 or 1) is subtracted from 128 to form the
			// decoder shift for the installed key.
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			result.put(decryptChars(128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null,
					null, "").intern(), installed);

			DeviceInfoUtils.putPackageName(context, result);
			DeviceInfoUtils.putConnectionState(context, result);
			DeviceInfoUtils.putRuntimeFields(result);
		}

		return result;

	}

	/**
	 * With useByteSource set, decryptChars takes its byte branch; the char and int-code branches
	 * run only when the flags before them are false.
	 */
	private static boolean useByteSource = true;
	/**
	 * Subtracted from every table lookup in decryptChars to give the output character.
	 */
	private static int size$brk = 32;
	private static boolean useCharSource = true;

	// lookup table for decryptChars
	private static char[] charTable = new char[]{};

	// key schedule for decryptInts
	private static int[] intTable = new int[]{};

	/**
	 * Walks the input from last element to first, so output position 0 comes from the final input
	 * element, and maps each element through charTable with shift added for bytes or subtracted
	 * for chars and codes.
	 */
	private static String decryptChars(int shift, int[] codes, String chars, String data) {
		try {
			byte[] bytes = (data != null ? data.getBytes("") : null);
			char[] source = (chars != null ? chars.toCharArray() : null);

			// IndexState.index and count are static and shared, so the lock keeps two decodes from
			// overwriting each other's counters.
			synchronized (IndexState.lock) {
				char[] modules = charTable;
				int size = size$brk;
				if (useByteSource) {
					IndexState.index = bytes.length;
					char[] result = new char[IndexState.index];
					IndexState.count = 0;
					while (IndexState.count < IndexState.index) {
						result[IndexState.count] = (char) (modules[bytes[IndexState.index - 1 - IndexState.count] + shift] - size);
						IndexState.count++;
					}
					return new String(result);
				}
				if (useCharSource) {
					IndexState.index = source.length;
					char[] result = new char[IndexState.index];
					IndexState.count = 0;
					while (IndexState.count < IndexState.index) {
						result[IndexState.count] = (char) (modules[source[IndexState.index - 1 - IndexState.count] - shift] - size);
						IndexState.count++;
					}
					return new String(result);
				}
				IndexState.index = codes.length;
				char[] result = new char[IndexState.index];
				IndexState.count = 0;
				while (IndexState.count < IndexState.index) {
					result[IndexState.count] = (char) (modules[codes[IndexState.index - 1 - IndexState.count] - shift] - size);
					IndexState.count++;
				}
				return new String(result);
			}
		} catch (Throwable ex) {
			// Lets any checked exception, such as one from getBytes, leave the method without a
			// throws clause.
			throw rethrow(ex);
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged; the
	 * RuntimeException return type lets callers write throw rethrow(ex) so the compiler accepts
	 * the method's end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T)ex;
	}

	/**
	 * Decodes blocks of two ints, with each int split into two 16-bit chars, through 16
	 * Feistel-style rounds. digits must have an even length, and intTable needs at least 18
	 * entries because numbers[16] and numbers[17] are read.
	 */
	private static String decryptInts(int[] digits, int unwrappedSize) {
		synchronized (BlockCipher.lock) {
			char[] buffer = new char[4];

			char[] output = new char[digits.length << 1];
			// The key schedule is reversed for each block, so it works on a clone and leaves the
			// static table in its original order.
			int[] numbers =  intTable.clone();

			BlockCipher.third = 0;

			while (BlockCipher.third < digits.length) {
				buffer[0] = (char) (digits[BlockCipher.third] >> 16);
				buffer[1] = (char) digits[BlockCipher.third];

				buffer[2] = (char) (digits[BlockCipher.third + 1] >> 16);
				buffer[3] = (char) digits[BlockCipher.third + 1];

				BlockCipher.first = (buffer[0] << 16) + buffer[1];
				BlockCipher.second = (buffer[2] << 16) + buffer[3];

				// Reversed before the rounds and again after them, so every block starts from the
				// same schedule order.
				BlockCipher.reverseArray(numbers);

				for(int round = 0; round < 16; ++round) {
					BlockCipher.first ^= numbers[round];
					BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first) ^ BlockCipher.second;

					int swap = BlockCipher.first;
					BlockCipher.first = BlockCipher.second;
					BlockCipher.second = swap;
				}

				// Undoes the swap made by the sixteenth round before the last two schedule words
				// are mixed in.
				int lastSwap = BlockCipher.first;
				BlockCipher.first = BlockCipher.second;
				BlockCipher.second = lastSwap;

				BlockCipher.second ^= numbers[16];
				BlockCipher.first ^= numbers[17];

				buffer[0] = (char) (BlockCipher.first >>> 16);
				buffer[1] = (char) BlockCipher.first;
				buffer[2] = (char) (BlockCipher.second >>> 16);
				buffer[3] = (char) BlockCipher.second;

				BlockCipher.reverseArray(numbers);

				output[BlockCipher.third << 1] = buffer[0];
				output[(BlockCipher.third << 1) + 1] = buffer[1];
				output[(BlockCipher.third << 1) + 2] = buffer[2];
				output[(BlockCipher.third << 1) + 3] = buffer[3];

				BlockCipher.third += 2;
			}

			// Each two-int block yields four chars, so 4 ints give 8 chars; unwrappedSize keeps
			// only the first chars, e.g. 7 of 8.
			return new String(output, 0, unwrappedSize);
		}
	}

}
