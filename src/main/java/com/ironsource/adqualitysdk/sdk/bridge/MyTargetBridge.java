/*
 * Connects the script bridge to the myTarget ad SDK. It reports the SDK version, resolves a fixed
 * set of myTarget class names to their Class objects, and registers one handler that returns a
 * Reward's type. Every name it compares against or looks up is produced at run time by
 * decryptString or decryptChars, each guarded by a lock on shared static decoder state. The static
 * counters callCounter and stateIndex are stepped modulo 128 on nearly every call. In several
 * places their parity picks which branch runs, so some results depend on how many calls came
 * before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetBridge extends BridgeBase {
    /**
     * Stepped together with stateIndex, always modulo 128; the parity of a stepped value selects
     * branches in getVersion, resolveClass and getRewardType.
     */
    private static int callCounter = 0;
    /**
     * Subkey table for decryptString, which clones it on every call so its in-place reversals
     * never alter this shared copy.
     */
    private static int[] keyTable = {};
    private static int stateIndex = 1;
    /**
     * Mask table for decryptChars, read from the strLength offset onward.
     */
    private static char[] charTable = {};
    /**
     * Multiplier for decryptChars: position times this value, cut to int and then to char, gives a
     * per-position mask.
     */
    private static long seedValue = 3158988553701242476L;

    // Used by the handler; advances the call counters around the reward type lookup.
    static String rewardTypeOf(Reward reward) {
        // The counter steps around the lookup do not change the returned value, which comes
        // straight from getRewardType.
        int counter = callCounter + 13;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String type = getRewardType(reward);
        int next = stateIndex + 103;
        callCounter = next % 128;
        int nextParity = next % 2;
        return type;
    }

    public MyTargetBridge(String name) {
        super(name);
    }
    /**
     * Reads the version from a static field of MyTargetVersion by reflection, using
     * Field.get(null) because no instance is needed. If the field is missing or unreadable, the
     * value is looked up through the ComponentHolder registry instead, and null is returned when
     * that also throws.
     */
    @Override
    public final String getVersion() {
        String str;
        int counter = stateIndex + 13;
        callCounter = counter % 128;
        int i = 41;
        // Counter parity picks between two field-name decodes that differ only in how the length
        // argument is formed.
        if (counter % 2 != 0) {
            i = 76;
        }
        try {
            Field f = i != 76 ? MyTargetVersion.class.getDeclaredField(decryptString(new int[]{}, -16777209 - Color.rgb(0, 0, 0)).intern()) : MyTargetVersion.class.getDeclaredField(decryptString(new int[]{}, -16777209 % Color.rgb(0, 0, 0)).intern());
            str = (String) f.get(null);
        } catch (Exception e) {
            try {
                return ComponentHolder.getInstance().getRegistry().lookup(MyTargetVersion.class, decryptChars(ViewConfiguration.getScrollBarFadeDuration() >> 16, (KeyEvent.getMaxKeyCode() >> 16) + 12, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            } catch (Exception e2) {
                return null;
            }
        }
        // This counter step runs only after a successful reflective read, because both fallback
        // paths return earlier.
        int next = callCounter + 21;
        stateIndex = next % 128;
        int parity = next % 2;
        return str;
    }

    /**
     * Maps a myTarget class name to its Class, or returns null for an unknown name. Switching on
     * the hash first means only one expected name is decoded per call. The equals check then
     * rejects other strings that happen to share that hash. Each case decodes its expected name
     * with its own platform-derived arguments.
     */
    @Override
    final Class<?> resolveClass(String className) {
        Class<?> cls;
        int counter = callCounter + 83;
        stateIndex = counter % 128;
        boolean even = counter % 2 == 0;
        int hashCode = className.hashCode();
        if (even) {
            // Deliberate null dereference on this path
            Object obj = null;
            obj.hashCode();
        }
        switch (hashCode) {
            // A hash match whose text differs falls to the null branch of that case and does not
            // try any other case.
            case -2103294848:
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decryptString(new int[]{}, 9 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern())) {
                    cls = AudioData.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -1850459313:
                if (className.equals(decryptString(new int[]{}, 5 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    cls = Reward.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -1766129765:
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decryptString(new int[]{}, 16 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    cls = MyTargetVersion.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -1282477456:
                if (className.equals(decryptString(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 16).intern())) {
                    cls = MyTargetManager.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -958537051:
                if (className.equals(decryptString(new int[]{}, 9 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    // For this name the result also depends on counter parity: an odd step yields
                    // null and an even one VideoData, so the same name can resolve differently
                    // across calls.
                    int videoCounter = stateIndex + 103;
                    callCounter = videoCounter % 128;
                    if (videoCounter % 2 != 0) {
                        cls = null;
                        break;
                    } else {
                        cls = VideoData.class;
                        break;
                    }
                } else {
                    cls = null;
                    break;
                }
            case -609786639:
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptChars(87 - (ViewConfiguration.getScrollBarSize() >> 8), 10 + (ViewConfiguration.getLongPressTimeout() >> 16), (char) ((globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1) - 1)).intern())) {
                    cls = RewardedAd.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -498709917:
                if (className.equals(decryptChars(65 + View.MeasureSpec.makeMeasureSpec(0, 0), 22 + KeyEvent.getDeadChar(0, 0), (char) (57118 + Drawable.resolveOpacity(0, 0))).intern())) {
                    cls = InterstitialAd.InterstitialAdListener.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case -393802555:
                if (className.equals(decryptString(new int[]{}, 18 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    cls = RewardedAd.RewardedAdListener.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 65555862:
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptChars(109 + (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1), 20 + View.getDefaultSize(0, 0), (char) TextUtils.indexOf("", "")).intern())) {
                    cls = MyTargetView.MyTargetViewListener.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 320151695:
                if (className.equals(decryptChars(50 - TextUtils.indexOf("", '0', 0), 13 - ExpandableListView.getPackedPositionChild(0L), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    cls = InterstitialAd.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 421929408:
                if (className.equals(decryptString(new int[]{}, Color.argb(0, 0, 0, 0) + 18).intern())) {
                    cls = BaseInterstitialAd.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 448638071:
                if (className.equals(decryptChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 97, 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (23586 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
                    cls = CustomParams.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 487251537:
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decryptChars(27 + (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1), 15 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    // Here parity chooses between two classes: an odd step gives MyTargetVersion
                    // and an even one the nested ActivityEngine.
                    int engineCounter = stateIndex + 3;
                    callCounter = engineCounter % 128;
                    if (engineCounter % 2 != 0) {
                        cls = MyTargetVersion.class;
                        break;
                    } else {
                        cls = MyTargetActivity.ActivityEngine.class;
                        break;
                    }
                } else {
                    cls = null;
                    break;
                }
            case 544598087:
                if (className.equals(decryptString(new int[]{}, 36 - TextUtils.indexOf("", '0')).intern())) {
                    cls = MyTargetActivity.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 1125320581:
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decryptChars(42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 9 - Color.argb(0, 0, 0, 0), (char) (1730 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1))).intern())) {
                    cls = ImageData.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 1146816194:
                if (className.equals(decryptString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                    cls = MyTargetView.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 1413638316:
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptChars(13 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 16 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3527)).intern())) {
                    // Both steps start from the same callCounter, so only the second value of
                    // stateIndex survives. This case and the 544598087 case both resolve to
                    // MyTargetActivity.
                    int current = callCounter;
                    int firstStep = current + 51;
                    stateIndex = firstStep % 128;
                    int firstParity = firstStep % 2;
                    int secondStep = current + 107;
                    stateIndex = secondStep % 128;
                    int secondParity = secondStep % 2;
                    cls = MyTargetActivity.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 1955824356:
                if (className.equals(decryptString(new int[]{}, 6 + TextUtils.getTrimmedLength("")).intern())) {
                    cls = MyTargetView.AdSize.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 1982630644:
                if (className.equals(decryptString(new int[]{}, 5 - TextUtils.lastIndexOf("", '0')).intern())) {
                    cls = BaseAd.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            case 2040577055:
                if (className.equals(decryptString(new int[]{}, Color.alpha(0) + 14).intern())) {
                    cls = MyTargetConfig.class;
                    break;
                } else {
                    cls = null;
                    break;
                }
            // A name whose hash matches no case is never decoded and gives null.
            default:
                cls = null;
                break;
        }
        return cls;
    }

    /**
     * Builds a fresh map on each call, holding one Handler2 under a decoded key. The handler
     * returns the type of the Reward passed as its first argument. An empty argument list throws
     * IndexOutOfBoundsException, and a first argument that is not a Reward throws
     * ClassCastException.
     */
    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        HashMap hashMap = new HashMap();
        // The start offset into charTable for the key decode comes from a platform character
        // query.
        int offset = 177 - AndroidCharacter.getMirror('0');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decryptChars(offset, 12 + (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), (char) (1 + ExpandableListView.getPackedPositionChild(0L))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> objects, ResponseCallback responseCallback) {
                return MyTargetBridge.rewardTypeOf((Reward) objects.get(0));
            }
        });
        int counter = callCounter + 71;
        stateIndex = counter % 128;
        boolean even = counter % 2 == 0;
        return hashMap;
    }

    /**
     * Returns the public type field of the given Reward, read directly; a null reward makes that
     * read throw NullPointerException.
     */
    private static String getRewardType(Reward reward) {
        int counter = callCounter + 51;
        stateIndex = counter % 128;
        boolean even = counter % 2 == 0;
        String str = reward.type;
        if (even) {
            // Deliberate null dereference on this path
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }


    /**
     * Decrypts 64-bit blocks with a 16-round Feistel network. Each pair of ints is one block, and
     * each round XORs the left half with a subkey and the right half with substituteWord of the
     * left, then swaps the halves. Subkeys 16 and 17 whiten the output. Each block becomes four
     * chars, so the buffer holds twice data.length chars, and only the first length chars are
     * kept.
     */
    private static String decryptString(int[] data, int length) {
        String str;
        synchronized (BlockCipher.lock) {
            char[] charArray = new char[4];
            char[] cArr = new char[data.length << 1];
            // The clone is needed because reverseArray works in place; the table is reversed
            // before each block and back after it, so every block starts from the same order.
            int[] iArr = (int[]) keyTable.clone();
            BlockCipher.third = 0;
            // Data is read in pairs, so it must hold an even number of ints; with an odd count,
            // data[third + 1] is past the end.
            while (BlockCipher.third < data.length) {
                // Splitting each int into high and low 16 bits and joining them again gives back
                // the same int; the four chars are later reused as the output buffer.
                charArray[0] = (char) (data[BlockCipher.third] >> 16);
                charArray[1] = (char) data[BlockCipher.third];
                charArray[2] = (char) (data[BlockCipher.third + 1] >> 16);
                charArray[3] = (char) data[BlockCipher.third + 1];
                BlockCipher.first = (charArray[0] << 16) + charArray[1];
                BlockCipher.second = (charArray[2] << 16) + charArray[3];
                BlockCipher.reverseArray(iArr);
                for (int i = 0; i < 16; i++) {
                    BlockCipher.first ^= iArr[i];
                    BlockCipher.second ^= BlockCipher.substituteWord(BlockCipher.first);
                    int i2 = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = i2;
                }
                // Undoes the swap from the last round before the final whitening with subkeys 16
                // and 17.
                int i3 = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = i3;
                BlockCipher.second ^= iArr[16];
                BlockCipher.first ^= iArr[17];
                int i4 = BlockCipher.first;
                int i5 = BlockCipher.second;
                charArray[0] = (char) (BlockCipher.first >>> 16);
                charArray[1] = (char) BlockCipher.first;
                charArray[2] = (char) (BlockCipher.second >>> 16);
                charArray[3] = (char) BlockCipher.second;
                BlockCipher.reverseArray(iArr);
                // Because third steps by 2, output index third << 1 fills chars 0 to 3 for the
                // first block and chars 4 to 7 for the second.
                cArr[BlockCipher.third << 1] = charArray[0];
                cArr[(BlockCipher.third << 1) + 1] = charArray[1];
                cArr[(BlockCipher.third << 1) + 2] = charArray[2];
                cArr[(BlockCipher.third << 1) + 3] = charArray[3];
                BlockCipher.third += 2;
            }
            // For example, four ints give two blocks and eight chars, and a length of 7 drops the
            // last char, so padding in the final block never reaches the string.
            str = new String(cArr, 0, length);
        }
        return str;
    }

    /**
     * Produces length chars, where char i is (i * seedValue, cut to int) XOR tableIndex, then
     * XORed with charTable[i + strLength]. So strLength is an offset into the table and tableIndex
     * a constant mask. For i = 0 the product is zero, so the first char is simply tableIndex XOR
     * charTable[strLength].
     */
    private static String decryptChars(int strLength, int length, char tableIndex) {
        String str;
        // DecodeState.index is shared static state, so the lock stops concurrent decodes from
        // moving each other's position.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (true) {
                try {
                    if (DecodeState.index >= length) {
                        break;
                    }
                    // The int cast keeps the low 32 bits of the long product, and the char cast
                    // then keeps only the low 16.
                    cArr[DecodeState.index] = (char) ((int) (((long) DecodeState.index) * seedValue) ^ ((long) tableIndex));
                    cArr[DecodeState.index] = (char) (cArr[DecodeState.index] ^ charTable[DecodeState.index + strLength]);
                    DecodeState.index++;
                } catch (Exception e) {
                    throw e;
                }
            }
            str = new String(cArr);
        }
        return str;
    }

}
