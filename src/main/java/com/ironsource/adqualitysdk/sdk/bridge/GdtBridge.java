/*
 * Adapts the GDT ad SDK to the BridgeBase contract: it reports the SDK version, turns a name into
 * one of the GDT classes, and builds a table of named handlers that each call one getter on a GDT
 * object. Names are compared against strings built at run time by decodeBlocks or decodeXor, which
 * lock their own shared scratch state while they run. The static counters slot and cursor are
 * rewritten in most methods and feed some branch choices in resolveClass. Nothing here has to be
 * called in any set order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gdt bridge
 *
 */
public final class GdtBridge extends BridgeBase {
    /**
     * Counter kept in 0..127: it starts at 0 and is only ever set to a non-negative sum taken
     * modulo 128, and some branches in resolveClass read its parity.
     */
    private static int slot = 0;
    /**
     * Counterpart of slot with the same range rule; both fields are static, so all GdtBridge
     * instances and threads share them and update them without a lock.
     */
    private static int cursor = 1;
    /**
     * Round-key table for decodeBlocks, which works on a clone and reads indices 0 through 17 of
     * it whenever it has blocks to process.
     */
    private static int[] keys = {};
    /**
     * XORed into every output char by decodeXor; because of the char cast only its low 16 bits
     * reach the result.
     */
    private static long xorKey = -5182712436890454618L;

    /**
     * Passes the bridge name straight to BridgeBase; this class adds no per-instance state.
     */
    public GdtBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        // The counter updates around the call do not affect the result; for example, cursor 1
        // gives slot 10 and then cursor 29.
        slot = (cursor + 9) % 128;
        int i = slot;
        // Reports the version that the GDT SDK itself gives through SDKStatus, unchanged.
        String version = SDKStatus.getIntegrationSDKVersion();
        cursor = (i + 19) % 128;
        return version;
    }

    // Maps an encoded class name to the GDT SDK class it stands for.
    @Override
    final Class resolveClass(final String className) {
        slot = (cursor + 17) % 128;
        int code = -1;
        // Resolution runs in two stages: the hash code picks at most one candidate case, equals
        // then confirms the exact name because different strings can share a hash, and the number
        // left in code picks the class in the second switch; an unmatched name keeps code at -1
        // and gets null.
        int hashCode = className.hashCode();
        if (slot % 2 != 0) {
            ((GdtBridge) null).superHashCode();
        }
        switch (hashCode) {
            case -1950656211: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The conditional expression is the sign of the maximum volume, so it adds -1, 0
                // or 1 to 18 to give the length passed to decodeBlocks; the same sign pattern sets
                // the length or key in the other cases that read a long or float first.
                if (className.equals(decodeBlocks(new int[]{},
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18).intern())) {
                    code = 5;
                }
                break;
            }
            case -1537668511:
                if (className.equals(decodeXor("", 45161 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    code = 13;
                }
                break;
            case -1192770783:
                if (className.equals(decodeXor("", TextUtils.lastIndexOf("", '0') + 37848).intern())) {
                    slot = (cursor + 85) % 128;
                    // The result depends on the shared counters: with cursor at 1, slot becomes
                    // 86, which is even, so code is 9 and the class is
                    // RewardvideoLandscapeADActivity; an odd slot gives 53, which the second
                    // switch does not list, so null is returned.
                    code = slot % 2 == 0 ? 9 : 53;
                }
                break;
            case -1125491209:
                if (className.equals(decodeBlocks(new int[]{}, KeyEvent.getDeadChar(0, 0) + 10).intern())) {
                    code = 25;
                }
                break;
            case -1040623465: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeXor("",
                        15444 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                        .intern())) {
                    code = 3;
                }
                break;
            }
            case -839956733:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27941).intern())) {
                    code = 18;
                }
                break;
            case -570955421: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeBlocks(new int[]{},
                        21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                        .intern())) {
                    code = 16;
                }
                break;
            }
            case -427681737: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeBlocks(new int[]{},
                        8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    code = 20;
                }
                break;
            }
            case -358530385:
                if (className.equals(decodeXor("",
                        28019 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    code = 17;
                }
                break;
            case -311779863:
                if (className.equals(decodeBlocks(new int[]{}, 42 - TextUtils.lastIndexOf("", '0')).intern())) {
                    slot = (cursor + 83) % 128;
                    // Parity picks the outcome here too: with cursor at 1, slot is 84, which is
                    // even, so code 10 yields RewardvideoLandscapeADActivity, while an odd slot
                    // gives 35, which falls to the default case and yields null.
                    code = slot % 2 != 0 ? 35 : 10;
                }
                break;
            case -301299368:
                if (className.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 17).intern())) {
                    slot = (cursor + 33) % 128;
                    code = 22;
                }
                break;
            case -287046183:
                if (className.equals(decodeXor("",
                        ExpandableListView.getPackedPositionType(0L) + 1259).intern())) {
                    cursor = (slot + 115) % 128;
                    code = 11;
                }
                break;
            case -207731435:
                if (className.equals(decodeXor("", 44070 - TextUtils.indexOf("", '0')).intern())) {
                    code = 8;
                }
                break;
            case 2003474:
                if (className.equals(decodeXor("", KeyEvent.getDeadChar(0, 0) + 34841).intern())) {
                    code = 23;
                }
                break;
            case 167349330:
                if (className.equals(decodeBlocks(new int[]{}, 10 - TextUtils.getTrimmedLength("")).intern())) {
                    slot = (cursor + 21) % 128;
                    // With cursor at 1, slot becomes 22, which is even, so code 1 selects
                    // ADActivity; an odd slot gives code 0, which selects GDTAdSdk instead.
                    code = slot % 2 == 0 ? 1 : 0;
                }
                break;
            case 555831221:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25261).intern())) {
                    code = 19;
                }
                break;
            case 796884557: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeBlocks(new int[]{},
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17).intern())) {
                    code = 7;
                }
                break;
            }
            case 814717722:
                if (className.equals(decodeXor("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1709).intern())) {
                    code = 2;
                }
                break;
            case 937653587:
                if (className.equals(decodeBlocks(new int[]{}, View.MeasureSpec.getSize(0) + 9).intern())) {
                    code = 21;
                }
                break;
            case 1265986405:
                if (className.equals(decodeBlocks(new int[]{}, TextUtils.indexOf("", "") + 32).intern())) {
                    code = 6;
                }
                break;
            case 1305853839:
                if (className.equals(decodeXor("", 44027 - Color.alpha(0)).intern())) {
                    code = 15;
                }
                break;
            case 1336889139: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decodeBlocks(new int[]{},
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14).intern())) {
                    code = 24;
                }
                break;
            }
            case 1773421109:
                if (className.equals(decodeBlocks(new int[]{}, 28 - TextUtils.indexOf("", '0')).intern())) {
                    cursor = (slot + 13) % 128;
                    // Here cursor is rewritten from slot: with slot at 0, cursor is 13, which is
                    // odd, so code 14 selects UnifiedInterstitialADListener; an even cursor gives
                    // 5, which selects LandscapeADActivity.
                    code = cursor % 2 != 0 ? 14 : 5;
                }
                break;
            case 1874129984:
                if (className.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8).intern())) {
                    code = 0;
                }
                break;
            case 1958130193:
                if (className.equals(decodeBlocks(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 42).intern())) {
                    slot = (cursor + 69) % 128;
                    code = 12;
                }
                break;
            case 2111488863:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getScrollBarSize() >> 8) + 38821).intern())) {
                    code = 4;
                }
                break;
            default:
                break;
        }
        // Each activity class is reached through two codes (1 and 2, 3 and 4, and so on), so two
        // different names resolve to the same class; every other code maps to exactly one class.
        switch (code) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                cursor = (slot + 19) % 128;
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                // Returns the nested listener adapter type declared inside RewardVideoAD, not
                // RewardVideoAD itself.
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                slot = (cursor + 87) % 128;
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> functionMap = new HashMap<>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        functionMap.put(decodeBlocks(new int[]{},
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // Ignores values, so this handler works with an empty argument list.
                return getManager();
            }
        });
        functionMap.put(decodeBlocks(new int[]{}, 8 - KeyEvent.keyCodeFromString("")).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // A null APPStatus at index 0 makes getAppId throw NullPointerException.
                return getAppId((APPStatus) values.get(0));
            }
        });
        functionMap.put(decodeBlocks(new int[]{}, TextUtils.getTrimmedLength("") + 12).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // Returns the ad object's own extra-info map as it is, without copying it.
                return getExtraInfo((LiteAbstractAD) values.get(0));
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        functionMap.put(decodeXor("",
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36131).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // The int result is boxed to Integer because handle returns Object.
                return getRewardAdType((RewardVideoAD) values.get(0));
            }
        });
        functionMap.put(decodeBlocks(new int[]{}, 14 - TextUtils.lastIndexOf("", '0', 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // Returns the reward ad's String-to-String extension map.
                return getExts((RewardVideoAD) values.get(0));
            }
        });
        functionMap.put(decodeXor("", (KeyEvent.getMaxKeyCode() >> 16) + 26459).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(final List<Object> values, final ResponseCallback responseCallback) {
                // Interstitial ads expose a raw Map, so callers get no key or value types here.
                return getExt((UnifiedInterstitialAD) values.get(0));
            }
        });
        slot = (cursor + 43) % 128;
        return functionMap;
    }

    private static IGDTAdManager getManager() {
        cursor = (slot + 1) % 128;
        // The GDT SDK method is spelled getGDTAdManger, and the call must match that spelling.
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        slot = (cursor + 95) % 128;
        return manager;
    }

    private static String getAppId(final APPStatus appStatus) {
        slot = (cursor + 49) % 128;
        // Reads the application ID that the GDT SDK keeps in its APPStatus object.
        String appID = appStatus.getAPPID();
        slot = (cursor + 61) % 128;
        return appID;
    }

    private static Map<String, Object> getExtraInfo(final LiteAbstractAD liteAbstractAD) {
        slot = (cursor + 77) % 128;
        // The counter updates before and after this call do not change the returned map.
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        cursor = (slot + 71) % 128;
        if (cursor % 2 == 0) {
            int i = 84 / 0;
        }
        return extraInfo;
    }

    private static int getRewardAdType(final RewardVideoAD rewardVideoAD) {
        cursor = (slot + 43) % 128;
        boolean z = cursor % 2 == 0;
        // The parity flag is read from cursor before the GDT call and is checked only after it.
        int rewardAdType = rewardVideoAD.getRewardAdType();
        if (z) {
            int length = ((Object[]) null).length;
        }
        slot = (cursor + 1) % 128;
        if (slot % 2 != 0) {
            int i = 4 / 0;
        }
        return rewardAdType;
    }

    private static Map<String, String> getExts(final RewardVideoAD rewardVideoAD) {
        slot = (cursor + 37) % 128;
        // The returned map is passed on unchanged.
        Map<String, String> exts = rewardVideoAD.getExts();
        slot = (cursor + 111) % 128;
        return exts;
    }

    private static Map getExt(final UnifiedInterstitialAD unifiedInterstitialAD) {
        cursor = (slot + 111) % 128;
        boolean z = cursor % 2 == 0;
        // The parity flag is taken before the call and is checked only after it.
        Map ext = unifiedInterstitialAD.getExt();
        if (z) {
            int i = 6 / 0;
        }
        return ext;
    }

    // Decodes an embedded string with a 16-round Feistel block cipher keyed by keys.
    private static String decodeBlocks(int[] blocks, int start) {
        String str;
        // BlockCipher.first, second and third are shared static fields, so decoding must hold
        // BlockCipher.lock or two threads would corrupt each other's halves and index.
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            // Each input int holds two chars, so the output buffer is twice the block array's
            // length.
            char[] cArr2 = new char[blocks.length << 1];
            // reverseArray changes the array in place, so the shared table is cloned; each block
            // reverses it once before the rounds and once after, so the next block sees the same
            // order.
            int[] iArr = (int[]) keys.clone();
            BlockCipher.third = 0;
            // Steps two ints (one 64-bit block) at a time and reads blocks[third + 1], so the
            // array length must be even.
            while (BlockCipher.third < blocks.length) {
                cArr[0] = (char) (blocks[BlockCipher.third] >> 16);
                cArr[1] = (char) blocks[BlockCipher.third];
                cArr[2] = (char) (blocks[BlockCipher.third + 1] >> 16);
                cArr[3] = (char) blocks[BlockCipher.third + 1];
                // Rebuilds the two 32-bit halves from the 16-bit chars; because chars are
                // unsigned, no sign bits leak into the sum.
                BlockCipher.first = (cArr[0] << 16) + cArr[1];
                BlockCipher.second = (cArr[2] << 16) + cArr[3];
                BlockCipher.reverseArray(iArr);
                // In each round the left half is XORed with that round's key, the right half
                // absorbs substituteWord of the left, and the two halves swap.
                for (int i4 = 0; i4 < 16; i4++) {
                    BlockCipher.first ^= iArr[i4];
                    BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first) ^ BlockCipher.second;
                    int i5 = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = i5;
                }
                // Undoes the swap made by the last round before the final key mixing.
                int i6 = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = i6;
                // Entries 16 and 17 of the reversed table are applied once after all rounds, to
                // the right and left halves respectively.
                BlockCipher.second ^= iArr[16];
                BlockCipher.first ^= iArr[17];
                cArr[0] = (char) (BlockCipher.first >>> 16);
                cArr[1] = (char) BlockCipher.first;
                cArr[2] = (char) (BlockCipher.second >>> 16);
                cArr[3] = (char) BlockCipher.second;
                BlockCipher.reverseArray(iArr);
                // third counts ints, so third << 1 is the char offset, and each block fills four
                // consecutive chars.
                cArr2[BlockCipher.third << 1] = cArr[0];
                cArr2[(BlockCipher.third << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.third << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.third << 1) + 3] = cArr[3];
                BlockCipher.third += 2;
            }
            // start is the length of the result; the block padding past it is dropped, and start
            // may not exceed twice blocks.length.
            str = new String(cArr2, 0, start);
        }
        return str;
    }

    // Decodes an embedded string by XOR with a position-dependent key.
    private static String decodeXor(String str, int key) {
        String str2;
        // A null str leaves charArray null, so the length read below throws NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        // SyncState.offset and sequence are shared static fields, so each decode holds
        // SyncState.lock for its whole loop.
        synchronized (SyncState.lock) {
            SyncState.offset = key;
            char[] cArr2 = new char[charArray.length];
            SyncState.sequence = 0;
            while (true) {
                if (SyncState.sequence >= charArray.length) {
                    str2 = new String(cArr2);
                    break;
                }
                int i2 = SyncState.sequence;
                // The char at index i becomes (i * key) XOR the input char XOR xorKey, cut to 16
                // bits; at index 2 with key 100, the mask is 200 XOR xorKey. XOR undoes itself, so
                // the same steps also encode.
                cArr2[i2] = (char) (int) ((SyncState.sequence * SyncState.offset) ^ charArray[i2] ^ xorKey);
                SyncState.sequence++;
            }
        }
        return str2;
    }

    /**
     * Exposes the hash code that BridgeBase provides, without any override from this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
