/*
 * Builds, when the class loads, an insertion-ordered and unmodifiable map from decoded names to
 * lists of SdkInfo probes, then answers queries against it. Callers can list every name, ask
 * whether any probe under a name is loadable, or get just the loadable probes. A probe counts as
 * loadable if getSdkClass or Class.forName on its adapter name runs without throwing; ProbeMode
 * picks which check runs. Two decoders build the names, each guarding its shared cursor with its
 * own lock, and both read keys that initKeys must set first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClassProbeRegistry {
    /**
     * These two flags choose the decodeChars branch; reverseBytes is tested first, so when both
     * are true the byte branch runs.
     */
    private static boolean reverseText;
    private static boolean reverseBytes;
    /**
     * decodeChars looks characters up in keyBuffer, then subtracts keyOffset from each one.
     */
    private static char[] keyBuffer;
    private static int keyOffset;
    /**
     * These keys are read only by decryptString and are set in initKeys.
     */
    private static char keyD;
    private static char keyB;
    private static char keyA;
    private static char keyC;
    private static Map<String, List<? extends SdkInfo>> probesByName;

    static {
        // initKeys runs before any put, because both decoders read the keys and flags it sets.
        initKeys();
        // LinkedHashMap keeps insertion order for getProbeNames; a repeated name would replace the
        // earlier entry.
        Map map = new LinkedHashMap();
        float maxVolume = AudioTrack.getMaxVolume();
        // The comparison chain turns the value into its sign (-1, 0 or 1); a positive value gives
        // 1 + 7 = 8 characters kept.
        map.put(decryptString("", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 7).intern(), probeList(new AudioProbe()));
        map.put(decryptString("", 5 - Drawable.resolveOpacity(0, 0)).intern(), probeList(new DrawableProbe()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // With reverseBytes set, this first argument is added to each byte before the table
        // lookup.
        map.put(decodeChars((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 126, null, null, "").intern(), probeList(new DtbSdkInfo()));
        map.put(decryptString("", Color.alpha(0) + 8).intern(), probeList(new AppLovinSdkInfo()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decryptString("", 10 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern(), probeList(new TTAdSdkInfo()));
        map.put(decodeChars(Color.alpha(0) + 127, null, null, "").intern(), probeList(new ColorArgbProbe()));
        map.put(decryptString("", View.getDefaultSize(0, 0) + 8).intern(), probeList(new ViewSizeProbe()));
        map.put(decryptString("", 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), probeList(new FlingVelocityProbe()));
        map.put(decryptString("", 54 - AndroidCharacter.getMirror('0')).intern(), probeList(new MirrorCharProbe()));
        map.put(decodeChars(Color.red(0) + 127, null, null, "").intern(), probeList(new ColorRedProbe()));
        map.put(decodeChars(View.resolveSize(0, 0) + 127, null, null, "").intern(), probeList(new ViewResolveProbe()));
        map.put(decodeChars(126 - TextUtils.lastIndexOf("", '0'), null, null, "").intern(), probeList(new InneractiveSdkInfo()));
        map.put(decodeChars(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern(), probeList(new IndexOfProbe()));
        map.put(decodeChars(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern(), probeList(new MaioInfoProvider()));
        // This name maps to two hooks, so getProbes may return either, both or neither.
        map.put(decodeChars(175 - AndroidCharacter.getMirror('0'), null, null, "").intern(), probeList(new HookGroup.RootHook(), new HookGroup.EmulatorHook()));
        map.put(decodeChars(127 - Color.argb(0, 0, 0, 0), null, null, "").intern(), probeList(new ColorArgbZeroProbe()));
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeChars(128 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), null, null, "").intern(), probeList(new PresageInfoProvider()));
        map.put(decryptString("", ExpandableListView.getPackedPositionChild(0L) + 10).intern(), probeList(new PackedChildProbe()));
        map.put(decryptString("", 6 - Gravity.getAbsoluteGravity(0, 0)).intern(), probeList(new AbsoluteGravityProbe()));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        map.put(decodeChars((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 127, null, null, "").intern(), probeList(new ComplexFractionProbe()));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the argument is
        // -16777089 + 16777216 = 127.
        map.put(decodeChars((-16777089) - Color.rgb(0, 0, 0), null, null, "").intern(), probeList(new ColorRgbProbe()));
        map.put(decryptString("", TextUtils.getOffsetBefore("", 0) + 8).intern(), probeList(new OffsetBeforeProbe()));
        float length = PointF.length(0.0f, 0.0f);
        map.put(decryptString("", 7 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern(), probeList(new PointLengthProbe()));
        map.put(decryptString("", KeyEvent.keyCodeFromString("") + 6).intern(), probeList(new KeyCodeProbe()));
        // The unmodifiable wrapper makes any put or remove by a caller throw.
        probesByName = Collections.unmodifiableMap(map);
    }

    static List<String> getProbeNames() {
        // This is a copy in insertion order, so changes to the list leave the map untouched.
        return new ArrayList(probesByName.keySet());
    }

    static boolean hasProbe(String str) {
        // An unknown name returns false here, before anyLoadable can receive a null list.
        if (!(probesByName.get(str) != null)) {
            return false;
        }
        return anyLoadable(probesByName.get(str));
    }

    static List<SdkInfo> getProbes(String str) {
        ArrayList arrayList = new ArrayList();
        // Nothing checks the name first, so callers must pass a registered name (hasProbe confirms
        // one); otherwise get returns null and this call throws NullPointerException.
        Iterator it = probesByName.get(str).iterator();
        while (it.hasNext()) {
            SdkInfo infoSource = (SdkInfo) it.next();
            // Only loadable probes are kept, in their registered order.
            if (isLoadable(infoSource)) {
                arrayList.add(infoSource);
            }
        }
        return arrayList;
    }

    static String getProbeName() {
        // 0 > 1 and 0 == 1 are both false, so the chain yields -1, which is below 0; the first
        // branch, 15 plus the packed type of 0L, is always the one used.
        return decryptString("", (0 > 1 ? 1 : (0 == 1 ? 0 : -1)) < 0 ? 15 + ExpandableListView.getPackedPositionType(0L) : ExpandableListView.getPackedPositionType(1L) + 5).intern();
    }

    static SdkInfo newProbe() {
        return new DefaultProbe();
    }

    private static List<? extends SdkInfo> probeList(SdkInfo... infoSourceArr) {
        // Arrays.asList gives a fixed-size list backed by the array.
        return Arrays.asList(infoSourceArr);
    }

    private static boolean isLoadable(SdkInfo infoSource) {
        try {
            // ProbeMode decides whether the class is resolved through the probe itself or looked
            // up by adapter name.
            if (ProbeMode.shouldResolveDirectly()) {
                infoSource.getSdkClass();
                return true;
            }
            // Class.forName also initializes the class when it finds it.
            Class.forName(infoSource.getAdapterName());
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Returns at the first loadable probe; an empty list gives false.
     */
    private static boolean anyLoadable(List<? extends SdkInfo> list) {
        for (SdkInfo infoSource : list) {
            if (isLoadable(infoSource)) {
                return true;
            }
        }
        return false;
    }

    // Decrypts an obfuscated string with 16 TEA-style rounds over character pairs.
    private static String decryptString(String str, int i) {
        char[] cs = str != null ? str.toCharArray() : null;
        String result;
        // Works like ClassProbe's decoder, but with this class's keys.
        synchronized (CipherState2.lock) {
            char[] out = new char[cs.length];
            CipherState2.index = 0;
            char[] pair = new char[2];
            while (CipherState2.index < cs.length) {
                pair[0] = cs[CipherState2.index];
                pair[1] = cs[CipherState2.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                out[CipherState2.index] = pair[0];
                out[CipherState2.index + 1] = pair[1];
                CipherState2.index += 2;
            }
            result = new String(out, 0, i);
        }
        return result;
    }

    // Decodes an obfuscated string by reverse lookup in the key buffer.
    private static String decodeChars(int i, int[] iArr, String str, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // IndexState.index and length are shared statics, so every branch runs under this
            // lock.
            synchronized (IndexState.lock) {
                char[] table = keyBuffer;
                int offset = keyOffset;
                if (reverseBytes) {
                    char[] out = new char[IndexState.length = bytes.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        // Output runs over the input in reverse: with three bytes, out[0] comes
                        // from bytes[2] + i looked up in the table, minus keyOffset.
                        out[IndexState.index] = (char) (table[bytes[IndexState.length - 1 - IndexState.index] + i] - offset);
                        IndexState.index++;
                    }
                    return new String(out);
                }
                if (reverseText) {
                    char[] out = new char[IndexState.length = chars.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.length) {
                        // Unlike the byte branch, this one subtracts i from each character before
                        // the lookup.
                        out[IndexState.index] = (char) (table[chars[IndexState.length - 1 - IndexState.index] - i] - offset);
                        IndexState.index++;
                    }
                    return new String(out);
                }
                // Reached only when both flags are false; it needs a non-null iArr.
                char[] out = new char[IndexState.length = iArr.length];
                IndexState.index = 0;
                while (IndexState.index < IndexState.length) {
                    out[IndexState.index] = (char) (table[iArr[IndexState.length - 1 - IndexState.index] - i] - offset);
                    IndexState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions unchanged, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Sets up the keys used by the string decoders.
    static void initKeys() {
        keyA = '\u36fb';
        keyD = '\ue62d';
        keyB = '\u21c2';
        keyC = '\u76b5';
        reverseText = true;
        // With both flags true, decodeChars always takes the byte branch.
        reverseBytes = true;
        keyOffset = 190;
        keyBuffer = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original throwable propagates; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
