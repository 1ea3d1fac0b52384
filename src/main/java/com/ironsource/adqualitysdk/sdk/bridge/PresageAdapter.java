package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {

    private static int branchState = 1;
    private static int branchSeed;
    private static char[] xorTable = {};
    private static long xorStep = 6703899574326347411L;
    private static char playfairWidth = '\u0006';
    private static char[] playfairSquare = {};

    static Presage fetchPresage() {
        int step = branchSeed + 121;
        branchState = step % 128;
        Presage presage = getPresage();
        int next = branchState + 109;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int fail = 60 / 0;
            return presage;
        }
        return presage;
    }

    static void attachInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int step = branchState + 53;
        branchSeed = step % 128;
        boolean odd = step % 2 != 0;
        bindInterstitialCallback(interstitial, callback);
        if (odd) {
            ((PresageAdapter) null).superHashCode();
        }
        int next = branchSeed + 3;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((PresageAdapter) null).superHashCode();
        }
    }

    static void attachOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int step = branchState + 1;
        branchSeed = step % 128;
        bindOptinVideoCallback(video, callback);
        int next = branchState + 55;
        branchSeed = next % 128;
    }

    public PresageAdapter(String name) {
        super(name);
    }

    // Maps an encoded class name to the Ogury/Presage class it stands for.
    @Override
    final Class resolveClass(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        switch (hashCode) {
            case -2101347995:
                if (name.equals(decodePairs("",
                        (byte) (60 - (android.os.Process.myPid() >> 22)),
                        7 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 12;
                }
                break;
            case -1907784110:
                {
                    if (!name.equals(decodeXor(TextUtils.indexOf("", "", 0, 0) + 115,
                            16 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.getTrimmedLength(""))
                            .intern())) {
                        break;
                    }
                    int step = branchSeed + 49;
                    branchState = step % 128;
                    index = step % 2 == 0 ? 37 : 9;
                    break;
                }
            case -1704786309:
                if (name.equals(decodePairs("",
                        (byte) (93 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "", 0) + 20).intern())) {
                    int step = branchSeed + 95;
                    branchState = step % 128;
                    index = 1;
                }
                break;
            case -938422005:
                if (name.equals(decodeXor(View.resolveSizeAndState(0, 0, 0) + 78, 10 - Color.argb(0, 0, 0, 0),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 21313)).intern())) {
                    index = 6;
                }
                break;
            case -610604286:
                if (name.equals(decodePairs("",
                        (byte) (29 - KeyEvent.normalizeMetaState(0)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10).intern())) {
                    int step = branchState + 53;
                    branchSeed = step % 128;
                    index = 11;
                }
                break;
            case -126768170:
                if (!name.equals(decodeXor(TextUtils.getTrimmedLength(""), TextUtils.getOffsetBefore("", 0) + 44,
                        (char) (Color.argb(0, 0, 0, 0) + 338)).intern())) {
                    break;
                }
                index = 0;
                break;
            case 76142724:
                if (!name.equals(decodeXor(KeyEvent.normalizeMetaState(0) + 66, View.MeasureSpec.getMode(0) + 5,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    break;
                }
                index = 4;
                break;
            case 698887547:
                {
                    byte shift = (byte) (29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodePairs("",
                            shift, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19).intern())) {
                        index = 7;
                    }
                    break;
                }
            case 1067648736:
                {
                    int offset = 88 - Color.argb(0, 0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeXor(offset, 27 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 8;
                    }
                    break;
                }
            case 1346371759:
                if (name.equals(decodeXor(View.getDefaultSize(0, 0) + 71, (ViewConfiguration.getTapTimeout() >> 16) + 7,
                        (char) View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int step = branchState + 27;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        index = 2;
                        break;
                    }
                    index = 5;
                }
                break;
            case 1871097647:
                {
                    int offset = 43 - MotionEvent.axisFromString("");
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeXor(offset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22,
                            (char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 3;
                    }
                    break;
                }
            case 2109755994:
                {
                    byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 59);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodePairs("",
                            shift, 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 2;
                    }
                    break;
                }
            case 2128976055:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodePairs("",
                            (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42),
                            25 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 10;
                    }
                    break;
                }
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                {
                    Class<AdConfig> presageClass = AdConfig.class;
                    int step = branchState + 91;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        int length = ((Object[]) null).length;
                        return presageClass;
                    }
                    return presageClass;
                }
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        map.put(decodeXor(132 - (android.os.Process.myTid() >> 22), View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                (char) (28864 - TextUtils.lastIndexOf("", '0'))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return PresageAdapter.fetchPresage();
            }
        });
        map.put(decodeXor(150 - Gravity.getAbsoluteGravity(0, 0), Color.red(0) + 23,
                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                PresageAdapter.attachInterstitialCallback((PresageInterstitial) args.get(0),
                        (PresageInterstitialCallback) args.get(1));
                return null;
            }
        });
        map.put(decodeXor(173 - (ViewConfiguration.getWindowTouchSlop() >> 8), (android.os.Process.myTid() >> 22) + 21,
                (char) (ImageFormat.getBitsPerPixel(0) + 48988)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                PresageAdapter.attachOptinVideoCallback((PresageOptinVideo) args.get(0),
                        (PresageOptinVideoCallback) args.get(1));
                return null;
            }
        });
        int step = branchState + 107;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int fail = 41 / 0;
            return map;
        }
        return map;
    }

    @Override
    public final String getSdkVersion() {
        int step = branchSeed + 35;
        branchState = step % 128;
        String version;
        int next;
        if (step % 2 != 0) {
            version = getVersion();
            if (version == null) {
                next = branchSeed + 101;
                branchState = next % 128;
                return null;
            }
        } else {
            version = getVersion();
            ((PresageAdapter) null).superHashCode();
            if (version == null) {
                next = branchSeed + 101;
                branchState = next % 128;
                return null;
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        return version.split(decodeXor((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 193,
                Color.rgb(0, 0, 0) + 16777217, (char) (33845 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                .intern())[0];
    }

    @Override
    public final String getVersion() {
        int step = branchState + 37;
        branchSeed = step % 128;
        String fallback = null;
        String version;
        try {
            float length = PointF.length(0.0F, 0.0F);
            byte shift = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18);
            Class<?> adRegistry = Class.forName(decodePairs("",
                    shift, 46 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            Method getVersionName = adRegistry.getMethod(decodePairs("",
                    (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 42),
                    1 - Color.argb(0, 0, 0, 0)).intern());
            version = (String) getVersionName.invoke(null);
        } catch (Exception e) {
            // fall back to the SDK's own version getter
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable incompatible) {
                // ignored, no version available
            }
            return fallback;
        }
        int next = branchSeed + 59;
        branchState = next % 128;
        if (next % 2 == 0) {
            int count = ((Object[]) null).length;
            return version;
        }
        return version;
    }

    private static Presage getPresage() {
        int step = branchSeed + 53;
        branchState = step % 128;
        Presage instance = Presage.getInstance();
        int next = branchState + 25;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            return instance;
        }
        int fail = 16 / 0;
        return instance;
    }

    private static void bindInterstitialCallback(PresageInterstitial ad, PresageInterstitialCallback callback) {
        int step = branchState + 101;
        branchSeed = step % 128;
        ad.setInterstitialCallback(callback);
        int next = branchState + 29;
        branchSeed = next % 128;
    }

    private static void bindOptinVideoCallback(PresageOptinVideo ad, PresageOptinVideoCallback callback) {
        int step = branchState + 31;
        branchSeed = step % 128;
        boolean odd = step % 2 != 0;
        ad.setOptinVideoCallback(callback);
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string from the shared table by XOR-ing each char with its index step and a key.
    private static String decodeXor(int offset, int length, char key) {
        String result;
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                chars[SharedState.index] = (char) (int) (xorTable[SharedState.index + offset] ^ SharedState.index * xorStep ^ key);
                SharedState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes a string two chars at a time over a square lookup grid; an odd trailing char is only shifted.
    private static String decodePairs(String encoded, byte shift, int length) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (GridState.lock) {
            char[] square = playfairSquare;
            char width = playfairWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encodedChars[length] - shift);
            }
            if (length > 1) {
                GridState.index = 0;
                while (GridState.index < length) {
                    GridState.first = encodedChars[GridState.index];
                    GridState.second = encodedChars[GridState.index + 1];
                    if (GridState.first == GridState.second) {
                        decoded[GridState.index] = (char) (GridState.first - shift);
                        decoded[GridState.index + 1] = (char) (GridState.second - shift);
                    } else {
                        GridState.firstRow = GridState.first / width;
                        GridState.firstColumn = GridState.first % width;
                        GridState.secondRow = GridState.second / width;
                        GridState.secondColumn = GridState.second % width;
                        if (GridState.firstColumn == GridState.secondColumn) {
                            GridState.firstRow = (GridState.firstRow + width - 1) % width;
                            GridState.secondRow = (GridState.secondRow + width - 1) % width;
                            int firstPos = GridState.firstRow * width + GridState.firstColumn;
                            int secondPos = GridState.secondRow * width + GridState.secondColumn;
                            decoded[GridState.index] = square[firstPos];
                            decoded[GridState.index + 1] = square[secondPos];
                        } else if (GridState.firstRow == GridState.secondRow) {
                            GridState.firstColumn = (GridState.firstColumn + width - 1) % width;
                            GridState.secondColumn = (GridState.secondColumn + width - 1) % width;
                            int firstPos = GridState.firstRow * width + GridState.firstColumn;
                            int secondPos = GridState.secondRow * width + GridState.secondColumn;
                            decoded[GridState.index] = square[firstPos];
                            decoded[GridState.index + 1] = square[secondPos];
                        } else {
                            int firstPos = GridState.firstRow * width + GridState.secondColumn;
                            int secondPos = GridState.secondRow * width + GridState.firstColumn;
                            decoded[GridState.index] = square[firstPos];
                            decoded[GridState.index + 1] = square[secondPos];
                        }
                    }
                    GridState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
