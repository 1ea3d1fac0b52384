/*
 * Supplies the TTAdSdk details: TTAdSdk as the SDK class, decoded SDK and adapter names, a Tracker
 * name pair and a new TTAdBridge. Every string goes through decodeString, which reads input codes
 * in reverse and maps them through charTable with a shift and a base offset. Getters advance the
 * static counters flowState and stepCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdSdkInfo implements SdkInfo {
    private static int flowState = 1;
    /**
     * Despite its name, this field is the base that decodeString subtracts from every table entry.
     */
    private static int getSdkClass = 293;
    /**
     * Together with getAdapterName, this flag picks decodeString's input. getAdapterName selects
     * the text bytes; otherwise getAdapter selects the chars; otherwise the int codes are used.
     */
    private static boolean getAdapter = true;
    private static boolean getAdapterName = true;
    private static int stepCounter;
    private static char[] charTable = {};

    @Override
    public final String getAdapterName() {
        int step = flowState + 113;
        stepCounter = step % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String name = decodeString(127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, null,
                "")
                .intern();
        int next = stepCounter + 79;
        flowState = next % 128;
        if (next % 2 == 0) {
            // dereferences null, so this branch always throws
            int trap = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // Counter example: flowState 1 gives stepCounter 90, which is then overwritten with 88;
        // only the second write survives.
        int counter = flowState;
        int step = counter + 89;
        stepCounter = step % 128;
        int next = counter + 87;
        stepCounter = next % 128;
        return TTAdSdk.class;
    }

    @Override
    public final Tracker.NamePair getNamePair() {
        // Each half of the pair is decoded by its own decodeString call with its own shift
        // expression, then interned.
        Tracker.NamePair namePair = new Tracker.NamePair(decodeString(View.getDefaultSize(0, 0) + 127, null, null,
                "")
                .intern(),
                decodeString(127 - (ViewConfiguration.getScrollBarSize() >> 8), null, null, "").intern());
        int step = stepCounter + 85;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
        return namePair;
    }

    @Override
    public final BridgeBase getAdapter() {
        // A new TTAdBridge, given its own decoded name, is built on every call.
        TTAdBridge bridge = new TTAdBridge(decodeString(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null,
                "").intern());
        int step = flowState + 29;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return bridge;
    }

    @Override
    public final String getSdkName() {
        int step = stepCounter + 59;
        flowState = step % 128;
        // The shift argument depends on the parity of step, so different counter values can select
        // different shifts.
        String name = decodeString(step % 2 == 0 ? 4 >>> TextUtils.indexOf("", "", 0)
                : TextUtils.indexOf("", "", 0) + 127, null, null,
                "").intern();
        int next = stepCounter + 71;
        flowState = next % 128;
        return name;
    }

    // decodes an embedded string by looking up each code, read backwards, in the char table
    private static String decodeString(int shift, int[] codes, String chars, String text) {
        // Any exception, including checked ones from getBytes, is rethrown unchanged through
        // sneakyThrow without a throws clause.
        try {
            byte[] bytes = text != null ? text.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String decodedText;
            // IndexState.index and IndexState.length are shared statics, so decoding holds
            // IndexState.lock.
            synchronized (IndexState.lock) {
                char[] table = charTable;
                int base = getSdkClass;
                if (getAdapterName) {
                    char[] decoded = new char[IndexState.length = bytes.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        // Output position i reads input position length - 1 - i, so the input is
                        // consumed in reverse. Byte input adds shift to the code, while char and
                        // int input subtract it. Example: with shift 127 and a last byte of 5, the
                        // first output char is table[132] minus 293, cast to char.
                        decoded[IndexState.index] = (char) (table[bytes[IndexState.length - 1 - IndexState.index] + shift] - base);
                        IndexState.index++;
                    }
                    // Returning here leaves the synchronized block, which releases
                    // IndexState.lock.
                    return new String(decoded);
                }
                if (getAdapter) {
                    char[] decoded = new char[IndexState.length = charArray.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        decoded[IndexState.index] = (char) (table[charArray[IndexState.length - 1 - IndexState.index] - shift] - base);
                        IndexState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[IndexState.length = codes.length];
                IndexState.index = 0;
                while (IndexState.index < IndexState.length) {
                    decoded[IndexState.index] = (char) (table[codes[IndexState.length - 1 - IndexState.index] - shift] - base);
                    IndexState.index++;
                }
                decodedText = new String(decoded);
            }
            return decodedText;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here lets this method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is, and
        // callers need no catch or throws clause for checked types.
        throw (T) thrown;
    }
}
