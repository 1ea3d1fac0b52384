/*
 * Supplies the Inneractive SDK's details: InneractiveAdManager as the SDK class, decoded names, a
 * Tracker name pair and a new InneractiveBridge. Strings come from decodeText, which unscrambles
 * through CharScrambler using the static long key. Getters advance the shared counters flowIndex
 * and flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveSdkInfo implements SdkInfo {
	private static int flowIndex;
	private static int flowState = 1;
	private static long getAdapterName = -8658181380874288721L;

	@Override
    public final String getAdapterName() {
		int step = flowIndex + 105;
		flowState = step % 128;
		String decodeText = decodeText("", step % 2 != 0 ? (ViewConfiguration.getScrollBarSize() >> 8) + 1
				: 0 >> (ViewConfiguration.getScrollBarSize() << 56)).intern();
		int next = flowState + 117;
		flowIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 99 / 0;
		}
		return decodeText;
	}

	@Override
    public final Class getSdkClass() {
		// Counter example: flowState 1 gives flowIndex 90, which is then overwritten with 82; only
		// the second write survives.
		int counter = flowState;
		int step = counter + 89;
		flowIndex = step % 128;
		int next = counter + 81;
		flowIndex = next % 128;
		return InneractiveAdManager.class;
	}

	@Override
    public final Tracker.NamePair getNamePair() {
		Tracker.NamePair namePair = new Tracker.NamePair(decodeText("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), decodeText("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
		int step = flowState + 81;
		flowIndex = step % 128;
		return namePair;
	}

	@Override
    public final BridgeBase getAdapter() {
		InneractiveBridge bridge = new InneractiveBridge(decodeText("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
		int step = flowState + 33;
		flowIndex = step % 128;
		return bridge;
	}

	@Override
    public final String getSdkName() {
		int step = flowState + 103;
		flowIndex = step % 128;
		return decodeText("", step % 2 != 0 ? 1 << View.MeasureSpec.getSize(1) : View.MeasureSpec.getSize(0) + 1).intern();
	}

	// decodes an embedded string; the first four chars serve as the xor key
	private static String decodeText(String str, int length) {
		char[] charArray = str != null ? str.toCharArray() : null;
		// CharScrambler's decodeIndex and decodeTemp are shared statics, so the decode runs under
		// CharScrambler.lock.
		synchronized (CharScrambler.lock) {
			char[] shuffle = CharScrambler.shuffle(getAdapterName, charArray, length);
			CharScrambler.decodeIndex = 4;
			// Each char from index 4 on is XORed with one of the first four chars (index mod 4)
			// and with (index - 4) times the key. The char cast keeps only the low 16 bits of that
			// long product. For example, the char at index 6 is XORed with char 2 and with 2 ×
			// key.
			while (CharScrambler.decodeIndex < shuffle.length) {
				CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
				shuffle[CharScrambler.decodeIndex] = (char) (shuffle[CharScrambler.decodeIndex] ^ shuffle[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * getAdapterName);
				CharScrambler.decodeIndex++;
			}
			// The four leading key chars are dropped, so shuffle must return at least four chars.
			return new String(shuffle, 4, shuffle.length - 4);
		}
	}
}
