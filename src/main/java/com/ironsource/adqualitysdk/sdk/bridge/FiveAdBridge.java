/*
 * Exposes a fixed set of FiveAd SDK operations to the BridgeBase machinery. resolveClass maps a
 * name string to an SDK Class, createHandlers maps name strings to Handler2 objects, and
 * getSdkVersion reports the SDK version. A handler call runs from Handler2.handle, which casts
 * entries of the argument list, to a package-level access method, and then to a private getter or
 * setter that calls the SDK object. Every lookup name is produced at run time by decryptKeyed or
 * decryptBlocks, and each of these holds its own static lock while it steps static loop state.
 * Most methods also step the two shared static counters, which are read and written without
 * locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.WebViewRequestInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase
{
    // Counters driving the inserted parity branches.
    private static int branchCounter = 1;
    /**
     * Starts at 0, the default for a static int, and is first written by whichever
     * counter-stepping method runs first.
     */
    private static int branchState;
    // Key material for the string decoders.
    private static long keyMask;
    /**
     * keyChar, keyInt and keyMask are XORed into every char that decryptKeyed outputs, on top of
     * the generated stream value.
     */
    private static char keyChar = '\u3b85';
    private static int keyInt;
    /**
     * decryptBlocks clones this table on each call and reads keys[0] through keys[17], so decoding
     * any block needs at least 18 entries. Because of the clone, the calls made on keys act on a
     * per-call copy and not on this shared array.
     */
    private static int[] blockKeys = {};

    /**
     * Used by the slot-id handler. It forwards to getSlotId and returns that value unchanged.
     */
    static String accessSlotId(FiveAdInterface fai)
    {
        // Traced from the initial state (branchCounter 1, branchState 0): next is 110, so
        // branchState becomes 110 and parity is 0. The later sum is 131, which sets branchCounter
        // to 3, and because 131 is odd the method returns s directly.
        int next = branchCounter + 109;
        branchState = next % 128;
        int parity = next % 2;
        int fallback = 1;
        int marker = parity != 0 ? 1 : 0;
        String s = getSlotId(fai);
        if (marker == 1)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchState + 21;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 10 : fallback) != 10)
            return s;
        try
        {
            int trap = 49 / 0;
            return s;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Forwards to getAdvertiserName. It moves branchState before the call and branchCounter after
     * it.
     */
    static String accessAdvertiserName(FiveAdCustomLayout layout)
    {
        int next = branchCounter + 61;
        branchState = next % 128;
        int parity = next % 2;
        String s = getAdvertiserName(layout);
        int after = branchState + 117;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return s;
    }

    /**
     * Used by the ad-parameter handler. A null fai fails with NullPointerException inside
     * getAdParameter, before any counter step that follows the call.
     */
    static String accessAdParameter(FiveAdInterface fai)
    {
        int next = branchCounter + 35;
        branchState = next % 128;
        int parity = next % 2;
        String s = getAdParameter(fai);
        int after = branchState + 45;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1)
            return s;
        try
        {
            int length = ((Object[]) null).length;
            return s;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Unlike accessSlotId, this method reads branchState first, so the two methods step the
     * counter pair in opposite directions.
     */
    static CreativeType accessCreativeType(FiveAdInterface fai)
    {
        // From the initial state, next is 99, so branchCounter becomes 99 and marker is 59. The
        // later sum is 99 + 85 = 184, which sets branchState to 56.
        int next = branchState + 99;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 72 : 59;
        CreativeType type = getCreativeType(fai);
        if (marker != 59)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchCounter + 85;
        branchState = after % 128;
        int afterParity = after % 2;
        return type;
    }

    /**
     * Takes no argument, which is why its handler never reads the argument list.
     */
    static FiveAd accessSingleton()
    {
        int next = branchState + 107;
        branchCounter = next % 128;
        int parity = next % 2;
        FiveAd ad = getSingleton();
        int after = branchCounter + 19;
        branchState = after % 128;
        int afterParity = after % 2;
        return ad;
    }

    /**
     * Used by the tag handler. It returns whatever getFiveAdTag reads from the ad object,
     * including null.
     */
    static String accessFiveAdTag(FiveAdInterface fai)
    {
        int next = branchCounter + 65;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        String s = getFiveAdTag(fai);
        if (marker != 0)
        {
            try
            {
                int trap = 68 / 0;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchCounter + 107;
        branchState = after % 128;
        if ((after % 2 != 0 ? 11 : 43) != 43)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
                return s;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return s;
    }

    /**
     * The only access method without a result. Its handler returns null to the caller instead.
     */
    static void accessSetListener(FiveAdInterface fai, FiveAdListener listener)
    {
        int next = branchState + 77;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 62 : 89;
        setListener(fai, listener);
        if (marker == 62)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchCounter + 71;
        branchState = after % 128;
        if ((after % 2 != 0 ? 70 : 28) != 70)
            return;
        try
        {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Returns the listener currently set on the ad object, as read by getListener.
     */
    static FiveAdListener accessListener(FiveAdInterface fai)
    {
        int next = branchState + 79;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 20 : 66;
        FiveAdListener listener = getListener(fai);
        if (marker != 66)
        {
            try
            {
                int trap = 85 / 0;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchCounter + 121;
        branchState = after % 128;
        if ((after % 2 != 0 ? 31 : 87) != 31)
            return listener;
        try
        {
            int length = ((Object[]) null).length;
            return listener;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Steps only branchState before it calls getAppId. getAppId then steps branchCounter itself.
     */
    static String accessAppId(FiveAdConfig config)
    {
        int next = branchCounter + 85;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 18 : 25;
        String s = getAppId(config);
        if (marker == 18)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return s;
    }

    /**
     * Passes the identifier to BridgeBase. This class has no instance fields, so nothing here
     * depends on it.
     */
    public FiveAdBridge(String str)
    {
        super(str);
    }

    @Override
    public final String getSdkVersion()
    {
        // StringBuilder.append writes the text "null" when the SDK returns a null version, so the
        // returned string is never null.
        String str = new StringBuilder().append(FiveAd.getSdkVersion()).toString();
        int next = branchCounter + 19;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1)
        {
            try
            {
                ((FiveAdBridge) null).superHashCode();
                return str;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return str;
    }

    /**
     * Works in two steps. The first switch on str.hashCode() picks a candidate case, and
     * str.equals against a decoded name confirms it and sets index. The second switch turns index
     * into a Class. A hash match whose text differs gives -1 and therefore null.
     */
    @Override
    final Class resolveClass(String str)
    {
        int entry = branchCounter + 119;
        branchState = entry % 128;
        int entryParity = entry % 2;
        // A null str throws NullPointerException here, before any name is decoded.
        int hashCode = str.hashCode();
        // index starts at 3, so a confirmed case that breaks without assigning index, as the
        // -624329424 case does, resolves to FiveAdCustomLayout.
        int index = 3;
        int one = 1;
        switch (hashCode)
        {
        case -939888073:
            {
                char c = (char) Color.alpha(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The names compared against are decoded again on every call and then interned, so
                // repeated lookups share one String instance per name.
                if ((str.equals(decryptKeyed("",
                        "\0\0\0\0", "", c,
                        1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern()) ? 69 : 24) != 24)
                {
                    int next = branchCounter + 119;
                    branchState = next % 128;
                    if (next % 2 != 0)
                    {
                        break;
                    }
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
        case -853874964:
            if (str.equals(decryptKeyed("", "\0\0\0\0",
                    "", (char) (android.os.Process.myPid() >> 22),
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern()))
            {
                index = 5;
                break;
            }
            index = -1;
            break;
        case -624329424:
            if (str.equals(decryptKeyed("",
                    "\0\0\0\0", "",
                    (char) (ExpandableListView.getPackedPositionType(0L) + 53850), android.os.Process.myTid() >> 22)
                    .intern()))
            {
                break;
            }
            index = -1;
            break;
        case -189625759:
            // The ternary maps a match to 7. A mismatch therefore takes the first branch and sets
            // -1, while a match sets index 7 and resolves to FiveAdInterstitial.
            if ((str.equals(decryptKeyed("",
                    "\0\0\0\0", "", (char) (-16722204 - Color.rgb(0, 0, 0)),
                    -1 - TextUtils.indexOf("", '0')).intern()) ? 7 : 54) != 7)
            {
                index = -1;
                break;
            }
            index = 7;
            break;
        case -6611420:
            if (str.equals(decryptBlocks(new int[]{}, 15 - TextUtils.indexOf("", "", 0)).intern()))
            {
                int next = branchCounter + 93;
                branchState = next % 128;
                index = next % 2 != 0 ? 39 : 6;
                break;
            }
            index = -1;
            break;
        case 400045039:
            {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A match selects 0, so the -1 branch is skipped, index becomes 10 and the result
                // is WebViewRequestInterceptor.
                if ((str.equals(decryptKeyed("",
                        "\0\0\0\0", "",
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                        TextUtils.getTrimmedLength("") - 1065572846).intern()) ? 0 : one) != 0)
                {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            }
        case 636996201:
            // A match selects 0, so the -1 branch is skipped and index 8 resolves to
            // FiveAdListener.
            if ((str.equals(decryptBlocks(new int[]{}, 14 - View.resolveSizeAndState(0, 0, 0)).intern()) ? 0 : one) != 0)
            {
                index = -1;
                break;
            }
            index = 8;
            break;
        case 890103511:
            if (str.equals(decryptKeyed("",
                    "\0\0\0\0", "", (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    1953408508 - TextUtils.getCapsMode("", 0, 0)).intern()))
            {
                int next = branchState + 59;
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 0 : one) != 0)
                {
                    index = 4;
                    break;
                }
                index = 5;
                break;
            }
            index = -1;
            break;
        case 1252059573:
            // Example: for a name whose hash is 1252059573 and whose text equals the decoded name,
            // index becomes 9 and the second switch returns FiveAdVideoReward.class.
            if (str.equals(decryptBlocks(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 18)
                    .intern()))
            {
                int next = branchState + 115;
                branchCounter = next % 128;
                int nextParity = next % 2;
                index = 9;
                break;
            }
            index = -1;
            break;
        case 1508614908:
            {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptKeyed("", "\0\0\0\0",
                        "",
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                        TextUtils.lastIndexOf("", '0', 0) - 829712894).intern()))
                {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
        case 1942443945:
            {
                // A match selects 90, so the method falls past the -1 branch and sets index 1,
                // which resolves to CreativeType.
                if ((str.equals(decryptKeyed("",
                        "\0\0\0\0", "", (char) View.MeasureSpec.getMode(0),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()) ? 90 : 27) != 90)
                {
                    index = -1;
                    break;
                }
                int next = branchCounter + 51;
                branchState = next % 128;
                if (next % 2 != 0) {}
                index = 1;
                break;
            }
        case 2104624789:
            // Despite the negation, index becomes 0 only on a match. equals returning true makes
            // the negation false, that selects one, and one is not 0.
            if ((!str.equals(decryptKeyed("", "\0\0\0\0", "",
                    (char) (Color.red(0) + 57507), ViewConfiguration.getScrollBarSize() >> 8).intern()) ? 0 : one)
                    != 0)
            {
                index = 0;
                break;
            }
            index = -1;
            break;
        // A hash with no case lands here. The second switch then returns null, so callers get null
        // for any unknown name.
        default:
            index = -1;
            break;
        }
        switch (index)
        {
        case 0:
            return FiveAd.class;
        case 1:
            return CreativeType.class;
        case 2:
            return FiveAdConfig.class;
        // Index 3, the starting value, and index 4 both resolve to FiveAdCustomLayout.
        case 3:
        case 4:
            return FiveAdCustomLayout.class;
        case 5:
            return FiveAdFormat.class;
        case 6:
            return FiveAdInterface.class;
        case 7:
            return FiveAdInterstitial.class;
        case 8:
            return FiveAdListener.class;
        case 9:
            return FiveAdVideoReward.class;
        case 10:
            {
                Class<WebViewRequestInterceptor> c = WebViewRequestInterceptor.class;
                int next = branchCounter + 123;
                branchState = next % 128;
                if ((next % 2 != 0 ? 97 : 58) != 58)
                {
                    try
                    {
                        ((FiveAdBridge) null).superHashCode();
                        return c;
                    }
                    catch (Throwable e)
                    {
                        throw e;
                    }
                }
                return c;
            }
        case 11:
            return FiveAdState.class;
        // Reached for -1 and for any index without a mapping.
        default:
            return null;
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by decoded operation names, with nine handlers.
     * Each handler casts fixed positions of the argument list, so callers must put arguments in
     * the order those casts expect. No handler uses the callback; each result is returned
     * synchronously.
     */
    @Override
    final Map<String, Handler2> createHandlers()
    {
        Map<String, Handler2> map = new HashMap<>();
        // Expects a FiveAdConfig at index 0. A wrong type fails with ClassCastException, and an
        // empty list fails with IndexOutOfBoundsException.
        map.put(decryptBlocks(new int[]{}, Drawable.resolveOpacity(0, 0) + 20).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessAppId((FiveAdConfig) list.get(0));
            }
        });
        // HashMap.put replaces an existing mapping, so if two keys decode to the same text, only
        // the handler put later remains.
        map.put(decryptBlocks(new int[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessSlotId((FiveAdInterface) list.get(0));
            }
        });
        map.put(decryptBlocks(new int[]{},
                21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        // The decode key is computed before the put. The comparison turns the scroll friction into
        // its sign (-1, 0 or 1), and subtracting 1 gives the offset argument.
        char c = (char) (TextUtils.indexOf("", "", 0) + 48845);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decryptKeyed("",
                "\0\0\0\0", "", c,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessCreativeType((FiveAdInterface) list.get(0));
            }
        });
        map.put(decryptKeyed("",
                "\0\0\0\0", "",
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23408),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1448529562).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessAdParameter((FiveAdInterface) list.get(0));
            }
        });
        map.put(decryptKeyed("",
                "\0\0\0\0", "", (char) (TextUtils.indexOf("", '0') + 11979),
                ViewConfiguration.getTouchSlop() >> 8).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                return FiveAdBridge.accessListener((FiveAdInterface) list.get(0));
            }
        });
        // Same pattern as the creative-type key: a char key plus an offset equal to the sign of
        // the scroll friction minus 1.
        char listenerKey = (char) (Drawable.resolveOpacity(0, 0) + 23981);
        float listenerFriction = ViewConfiguration.getScrollFriction();
        map.put(decryptKeyed("",
                "\0\0\0\0", "", listenerKey,
                (listenerFriction > 0.0F ? 1 : listenerFriction == 0.0F ? 0 : -1) - 1).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                // Expects the ad object at index 0 and the listener at index 1. A list with fewer
                // than two entries fails with IndexOutOfBoundsException.
                FiveAdBridge.accessSetListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        map.put(decryptBlocks(new int[]{}, 17 - TextUtils.indexOf("", '0')).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                // Ignores the list entirely, so it works with an empty argument list.
                return FiveAdBridge.accessSingleton();
            }
        });
        // The offset argument for this key is built from the sign of the thread CPU time compared
        // with -1, minus 1.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decryptKeyed("",
                "\0\0\0\0", "",
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                -1340266909 - Color.blue(0)).intern(), new Handler2()
        {
            @Override
            public final Object handle(List<Object> list, ResponseCallback callback)
            {
                // The only handler that casts its argument to FiveAdCustomLayout rather than an ad
                // or config type.
                return FiveAdBridge.accessAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        int next = branchCounter + 71;
        branchState = next % 128;
        if ((next % 2 != 0 ? 84 : 51) != 51)
        {
            try
            {
                int length = ((Object[]) null).length;
                return map;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        // The map is returned without copying, so the caller holds the only reference.
        return map;
    }

    /**
     * Reads the public appId field directly instead of calling a method. A null config throws
     * NullPointerException.
     */
    private static String getAppId(FiveAdConfig config)
    {
        int next = branchState + 13;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 1 : 24;
        String appId = config.appId;
        if (marker != 24)
        {
            try
            {
                int trap = 24 / 0;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        int after = branchState + 51;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 74 : 56) != 56)
        {
            try
            {
                int length = ((Object[]) null).length;
                return appId;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return appId;
    }

    /**
     * The lowest layer of the slot-id path: the handler calls accessSlotId, which calls this
     * method, which calls the SDK object.
     */
    private static String getSlotId(FiveAdInterface fai)
    {
        int next = branchState + 121;
        branchCounter = next % 128;
        int parity = next % 2;
        String slotId = fai.getSlotId();
        int after = branchCounter + 51;
        branchState = after % 128;
        int afterParity = after % 2;
        return slotId;
    }

    /**
     * Calls getFiveAdTag on the ad object and returns the value as is.
     */
    private static String getFiveAdTag(FiveAdInterface fai)
    {
        int next = branchCounter + 29;
        branchState = next % 128;
        int parity = next % 2;
        String fiveAdTag = fai.getFiveAdTag();
        int after = branchState + 3;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0)
        {
            try
            {
                int length = ((Object[]) null).length;
                return fiveAdTag;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return fiveAdTag;
    }

    /**
     * Calls getCreativeType on the ad object. The counters are stepped both before and after the
     * call.
     */
    private static CreativeType getCreativeType(FiveAdInterface fai)
    {
        int next = branchState + 77;
        branchCounter = next % 128;
        int parity = next % 2;
        CreativeType creativeType = fai.getCreativeType();
        int after = branchCounter + 53;
        branchState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1)
            return creativeType;
        try
        {
            int trap = 5 / 0;
            return creativeType;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Calls getAdParameter on the ad object and returns the value, which may be null, unchanged.
     */
    private static String getAdParameter(FiveAdInterface fai)
    {
        int next = branchState + 73;
        branchCounter = next % 128;
        int parity = next % 2;
        String adParameter = fai.getAdParameter();
        int after = branchCounter + 67;
        branchState = after % 128;
        if ((after % 2 != 0 ? 7 : 66) != 66)
        {
            try
            {
                int length = ((Object[]) null).length;
                return adParameter;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return adParameter;
    }

    /**
     * Steps only branchState around the SDK call, unlike most other getters, which step both
     * counters.
     */
    private static FiveAdListener getListener(FiveAdInterface fai)
    {
        int next = branchCounter + 59;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 97 : 26;
        FiveAdListener listener = fai.getListener();
        if (marker == 97)
        {
            try
            {
                int length = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return listener;
    }

    /**
     * Passes the listener to the ad object as given, null included. This replaces whatever
     * listener the ad object held before.
     */
    private static void setListener(FiveAdInterface fai, FiveAdListener listener)
    {
        int next = branchCounter + 91;
        branchState = next % 128;
        int parity = next % 2;
        fai.setListener(listener);
        int after = branchState + 47;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1)
            return;
        try
        {
            int trap = 61 / 0;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * Both branches call FiveAd.getSingleton exactly once. The parity decides only which path
     * makes the call, not which instance is returned.
     */
    private static FiveAd getSingleton()
    {
        int next = branchState + 47;
        branchCounter = next % 128;
        FiveAd singleton;
        if ((next % 2 == 0 ? 62 : 72) != 72)
        {
            singleton = FiveAd.getSingleton();
            try
            {
                int length = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            singleton = FiveAd.getSingleton();
        }
        int after = branchState + 7;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return singleton;
    }

    /**
     * Calls getAdvertiserName on the layout. A null layout throws NullPointerException.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout)
    {
        int next = branchState + 97;
        branchCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        String advertiserName = layout.getAdvertiserName();
        if (marker == 0)
        {
            try
            {
                int length = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return advertiserName;
    }

    // Decodes an obfuscated string literal using two rolling seed states.
    private static String decryptKeyed(String encoded, String secondSeed, String firstSeed, char firstMask, int secondOffset)
    {
        // A null argument stays null through these conversions, so it then fails at clone or at
        // length with NullPointerException.
        char[] firstState = (char[]) (firstSeed != null ? firstSeed.toCharArray() : firstSeed);
        char[] secondState = (char[]) (secondSeed != null ? secondSeed.toCharArray() : secondSeed);
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock serializes callers because the loop index and the current generator value live
        // in static fields of CharState shared by every call.
        synchronized (CharState.lock)
        {
            // Cloning keeps the callers' arrays unchanged. Both seeds need at least four chars,
            // because indices are taken mod 4 and second[2] is written.
            char[] first = (char[]) firstState.clone();
            char[] second = (char[]) secondState.clone();
            // first[0] is XORed with the mask, and the offset is added to second[2] with the
            // result truncated to 16 bits by the char cast.
            first[0] = (char) (firstMask ^ first[0]);
            second[2] += (char) secondOffset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CharState.index = 0;
            while (CharState.index < length)
            {
                // For index 0, pairIndex is 2 and slot is 3. For index 1 they are 3 and 0, so
                // successive chars rotate through all four seed slots.
                int pairIndex = (CharState.index + 2) % 4;
                int slot = (CharState.index + 3) % 4;
                // This is a multiply-with-carry step. The product plus the carry in
                // second[pairIndex], reduced mod 65535, gives the new value. The next line stores
                // the quotient as the new carry. Example: first[slot] 3 and carry 1 give 98155,
                // whose quotient by 65535 is 1.
                CharState.current = (char) ((first[CharState.index % 4] * 32718 + second[pairIndex]) % 65535);
                second[slot] = (char) ((first[slot] * 32718 + second[pairIndex]) / 65535);
                first[slot] = CharState.current;
                int position = CharState.index;
                char encodedChar = encodedChars[CharState.index];
                // XORs the new generator value, the encoded char and the three static key values.
                // keyMask is a long, so the XOR is done in 64 bits and the char cast keeps the low
                // 16.
                decoded[position] = (char) (int) (first[slot] ^ encodedChar ^ keyMask ^ keyInt ^ keyChar);
                CharState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string literal stored as 32-bit blocks (Feistel rounds).
    private static String decryptBlocks(int[] blocks, int length)
    {
        String result;
        synchronized (BlockCipher.lock)
        {
            char[] quad = new char[4];
            // Each int yields two chars, and each pass consumes two ints, so blocks must have an
            // even length, or blocks[index + 1] goes out of range.
            char[] out = new char[blocks.length << 1];
            int[] keys = (int[]) blockKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < blocks.length)
            {
                // Splitting each int into unsigned 16-bit halves and joining them again gives back
                // blocks[index] and blocks[index + 1] exactly.
                quad[0] = (char) (blocks[BlockCipher.index] >> 16);
                quad[1] = (char) blocks[BlockCipher.index];
                quad[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                quad[3] = (char) blocks[BlockCipher.index + 1];
                BlockCipher.left = (quad[0] << 16) + quad[1];
                BlockCipher.right = (quad[2] << 16) + quad[3];
                BlockCipher.reverseArray(keys);
                // Runs sixteen rounds. In each, left is XORed with keys[round], passed through
                // substituteWord and mixed into right, and then the halves swap.
                for (int round = 0; round < 16; round++)
                {
                    BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the final round's swap, then XORs right with keys[16] and left with
                // keys[17].
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right = temp ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftHalf = BlockCipher.left;
                int rightHalf = BlockCipher.right;
                // Splits the two result words back into four chars, high half first.
                quad[0] = (char) (BlockCipher.left >>> 16);
                quad[1] = (char) BlockCipher.left;
                quad[2] = (char) (BlockCipher.right >>> 16);
                quad[3] = (char) BlockCipher.right;
                // Calls reverseArray on keys again after each block, pairing with the call made
                // before the rounds.
                BlockCipher.reverseArray(keys);
                out[BlockCipher.index << 1] = quad[0];
                out[(BlockCipher.index << 1) + 1] = quad[1];
                out[(BlockCipher.index << 1) + 2] = quad[2];
                out[(BlockCipher.index << 1) + 3] = quad[3];
                BlockCipher.index += 2;
            }
            // Keeps only the first length chars, dropping any trailing chars from the last block.
            // length must not exceed twice blocks.length, or the String constructor throws.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * Returns the inherited hashCode through an instance reference.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }
}
