/*
 * Resolves class names to ad mediation SDK types and exposes a small set of named handlers that
 * read placement names, return impression data, and register or unregister impression listeners on
 * IronSource. Every class name and handler key is built at runtime by decodeName or
 * transformString from fixed numeric arguments, so none appears as a literal. resolveClass checks
 * a name's hashCode first, confirms it with equals against the built string, and then maps a
 * numeric index to a Class. createHandlers wires each key to a call* wrapper, which delegates to a
 * private helper that does the SDK call. Each entry point steps the shared static counters
 * flowIndex and flowState, keeping them in 0..127, and a few branches depend on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Final bridge whose lookups and handlers are all static. Instances carry only the name passed to
 * BridgeBase, and every method except superHashCode shares the class-level counters.
 */
public final class IronSourceBridge extends BridgeBase {
    public IronSourceBridge(String name) {
        super(name);
    }

    /**
     * Returns whatever extractPlacementName yields, so a null placement gives null rather than an
     * exception on that path.
     */
    static String callExtractPlacementName(Placement placement) {
        // Adds a fixed stride and keeps the remainder mod 128, so the counter stays in 0..127. For
        // example, flowIndex 100 plus 59 is 159, which stores 31 in flowState.
        int step = flowIndex + 59;
        flowState = step % 128;
        String placementName = extractPlacementName(placement);
        int nextStep = flowIndex + 21;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return placementName;
    }

    /**
     * Thin wrapper that forwards the listener to removeImpressionListener and advances the
     * counters before and after.
     */
    static void callRemoveImpressionListener(ImpressionDataListener impressionDataListener) {
        int step = flowIndex + 111;
        flowState = step % 128;
        removeImpressionListener(impressionDataListener);
        int nextStep = flowIndex + 105;
        flowState = nextStep % 128;
    }

    /**
     * Forwards to extractLayoutPlacementName, which dereferences the layout, so callers must pass
     * a non-null banner layout.
     */
    static String callExtractLayoutPlacementName(IronSourceBannerLayout layout) {
        int step = flowState + 91;
        flowIndex = step % 128;
        String placementName = extractLayoutPlacementName(layout);
        int nextStep = flowState + 37;
        flowIndex = nextStep % 128;
        return placementName;
    }

    /**
     * Returns the JSONObject from extractImpressionData. The impression data must be non-null
     * because the helper calls getAllData on it.
     */
    static JSONObject callExtractImpressionData(ImpressionData impressionData) {
        int step = flowState + 23;
        flowIndex = step % 128;
        boolean odd = step % 2 != 0;
        JSONObject allData = extractImpressionData(impressionData);
        if (odd) {
            int trap = 28 / 0;
        }
        int nextStep = flowIndex + 85;
        flowState = nextStep % 128;
        return allData;
    }

    /**
     * Forwards the listener to addImpressionListener, which registers it with IronSource's static
     * listener list.
     */
    static void callAddImpressionListener(ImpressionDataListener impressionDataListener) {
        int step = flowIndex + 79;
        flowState = step % 128;
        boolean even = step % 2 == 0;
        addImpressionListener(impressionDataListener);
        if (even) {
            int trap = 24 / 0;
        }
        int nextStep = flowState + 49;
        flowIndex = nextStep % 128;
    }

    /**
     * Maps a requested class name to a Class in two stages. The first switch turns the name into
     * an index, and the second switch turns the index into a class literal. Any name with no match
     * yields null.
     */
    @Override
    public final Class resolveClass(String className) {
        // Starts at 1 because the -498060603 case breaks on a match without assigning. A confirmed
        // match there keeps 1 and resolves to Placement.class.
        int classIndex = 1;
        // Switching on hashCode means at most one candidate string is built per call. The equals
        // check inside each case then rejects other names with the same hash by setting -1.
        switch (className.hashCode()) {
            case -1879025222:
                // Arguments are a literal plus a platform-API expression. Changing either term
                // changes which characters are produced and so which name this case accepts.
                if (className.equals(transformString("", false,
                        146 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", "", 0, 0) + 9,
                        3 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case -1704786309:
                if (className.equals(transformString("", false, KeyEvent.getDeadChar(0, 0) + 164,
                        19 - TextUtils.indexOf("", '0', 0), 1 - Color.alpha(0)).intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case -1678289205:
                if (className.equals(decodeName((ViewConfiguration.getWindowTouchSlop() >> 8) + 42,
                        Color.rgb(0, 0, 0) + 16777264, (char) (AndroidCharacter.getMirror('0') - 48)).intern())) {
                    int step = flowIndex + 71;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 4;
                        break;
                    }
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -1627944928: {
                int shift = 160 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14;
                // A signed long is collapsed to -1, 0 or 1 before it is used as an offset. The
                // same pattern recurs below for elapsed times, CPU time and packed list positions.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(transformString("", false, shift, length,
                        5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1474736959:
                if (className.equals(decodeName((ViewConfiguration.getPressedStateDuration() >> 16) + 174,
                        21 - Color.green(0),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 34318)).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case -1406023077:
                if (className.equals(decodeName((android.os.Process.myTid() >> 22) + 90,
                        50 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (59484 - (ViewConfiguration.getScrollBarSize() >> 8))).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -1323215337:
                if (className.equals(transformString("", false, View.MeasureSpec.getSize(0) + 155,
                        View.combineMeasuredStates(0, 0) + 12, 12 - View.resolveSize(0, 0)).intern())) {
                    int step = flowState + 69;
                    flowIndex = step % 128;
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -1276273849: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // The test is negated here: a mismatch sets -1 and breaks, and only a match falls
                // through to index 18 (ImpressionDataListener).
                if (!className.equals(decodeName((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 195,
                        (KeyEvent.getMaxKeyCode() >> 16) + 22, (char) (TextUtils.indexOf("", '0', 0, 0) + 1))
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 18;
                break;
            }
            case -1115843213: {
                int shift = KeyEvent.getDeadChar(0, 0) + 161;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(transformString("", false, shift,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14,
                        Drawable.resolveOpacity(0, 0) + 11).intern())) {
                    int step = flowIndex + 1;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 17;
                        break;
                    }
                    classIndex = 83;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -755171110: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(transformString("", false,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 162,
                        17 - Color.argb(0, 0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 3).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -643050252: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // This sign test is taken relative to -1 rather than 0, unlike most cases, so a
                // thread time of exactly -1 yields 0.
                if (className.equals(transformString("", false,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 158,
                        46 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -559540471: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                if (className.equals(transformString("", true,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 159,
                        31 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14).intern())) {
                    int step = flowIndex + 17;
                    flowState = step % 128;
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -498060603: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeName(
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16,
                        Gravity.getAbsoluteGravity(0, 0) + 9,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    // A confirmed match breaks with classIndex still at its initial value of 1.
                    break;
                }
                classIndex = -1;
                break;
            }
            case 30304559:
                // Negated test: names that fail equals map to -1, and a match maps to 25
                // (LevelPlayRewardedVideoManualListener).
                if (!className.equals(decodeName((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 269,
                        36 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (MotionEvent.axisFromString("") + 38311)).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 25;
                break;
            case 149942051: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(transformString("", true,
                        162 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        View.MeasureSpec.getMode(0) + 10, Drawable.resolveOpacity(0, 0) + 5).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 334118616: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeName((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 216,
                        android.os.Process.getGidForName("") + 24,
                        (char) (View.resolveSizeAndState(0, 0, 0) + 13886)).intern())) {
                    int step = flowState + 103;
                    flowIndex = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 91;
                        break;
                    }
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 663296747:
                if (className.equals(decodeName(24 - ExpandableListView.getPackedPositionGroup(0L),
                        18 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (15115 - (ViewConfiguration.getScrollBarSize() >> 8))).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 779287609:
                if (className.equals(transformString("", true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 161,
                        View.MeasureSpec.getMode(0) + 22, 1 - android.os.Process.getGidForName("")).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1180349927:
                if (className.equals(transformString("", false, TextUtils.lastIndexOf("", '0') + 160,
                        Color.green(0) + 50, (android.os.Process.myTid() >> 22) + 32).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case 1297340448: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(transformString("", false,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 162,
                        20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 20 - Color.red(0)).intern())) {
                    int step = flowState + 111;
                    flowIndex = step % 128;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1304950957:
                if (className.equals(decodeName(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 15, (char) TextUtils.indexOf("", "", 0)).intern())) {
                    // Index 0 is a real result here (AbstractAdapter). It differs from the
                    // 2019413793 case, where 0 is used only as a temporary mismatch marker.
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case 1432059210:
                if (className.equals(transformString("", false, View.resolveSize(0, 0) + 160,
                        MotionEvent.axisFromString("") + 40, 4 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    classIndex = 23;
                    break;
                }
                classIndex = -1;
                break;
            case 1517126868:
                if (className.equals(decodeName(140 - TextUtils.indexOf("", "", 0, 0),
                        15 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64412)).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 1910219460: {
                int start = TextUtils.lastIndexOf("", '0', 0) + 156;
                int length = ExpandableListView.getPackedPositionType(0L) + 19;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeName(start, length,
                        (char) (6627 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern())) {
                    int step = flowIndex + 21;
                    flowState = step % 128;
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1955530641:
                if (className.equals(decodeName(305 - TextUtils.getOffsetAfter("", 0),
                        6 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (17059 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
                    classIndex = 26;
                    break;
                }
                classIndex = -1;
                break;
            case 2019413793: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 149;
                int length = 31 - TextUtils.getOffsetAfter("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Negated test: a mismatch sets classIndex to 0, and a match leaves it at its
                // initial 1.
                if (!className.equals(transformString("", false, shift, length,
                        30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    classIndex = 0;
                }
                // Converts the marker into the final index. A match (still 1) becomes 20 and
                // returns DTBAdView.class, while a mismatch (0) becomes -1 and returns null.
                if (classIndex != 0) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 2019599576:
                if (className.equals(decodeName(Color.argb(0, 0, 0, 0) + 240, KeyEvent.keyCodeFromString("") + 29,
                        (char) View.MeasureSpec.getSize(0)).intern())) {
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }

        // Several index pairs share one class: 2 and 3, 4 and 5, 6 and 7, 8 and 9, and 19 and 20.
        // This lets two different hash cases resolve to the same type. Any index without a case,
        // including -1, returns null.
        switch (classIndex) {
            case 0:
                return AbstractAdapter.class;
            case 1: {
                int step = flowIndex + 55;
                flowState = step % 128;
                return Placement.class;
            }
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    /**
     * Returns the mediation SDK's version string as reported by IronSourceUtils.getSDKVersion(),
     * and advances the counters around the call.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowState + 5;
        flowIndex = step % 128;
        String sdkVersion;
        if (step % 2 == 0) {
            sdkVersion = IronSourceUtils.getSDKVersion();
        } else {
            sdkVersion = IronSourceUtils.getSDKVersion();
            ((IronSourceBridge) null).superHashCode();
        }
        int nextStep = flowState + 25;
        flowIndex = nextStep % 128;
        return sdkVersion;
    }

    /**
     * Builds a new HashMap on every call, mapping five built command names to handlers. Keys are
     * interned strings, and a repeated key would replace the earlier handler.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        final Map<String, Handler2> handlers = new HashMap<>();

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key string is built by decodeName, with a signum term folded into the char key
        // argument.
        handlers.put(decodeName(TextUtils.indexOf("", "") + 311,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback responseCallback) {
                // args must hold a Placement (or null) at index 0. An empty list or another type
                // makes get or the cast throw before any SDK call.
                return callExtractPlacementName((Placement) args.get(0));
            }
        });
        handlers.put(decodeName((ViewConfiguration.getJumpTapTimeout() >> 16) + 327,
                28 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19671)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback responseCallback) {
                // The first argument must be a non-null IronSourceBannerLayout, because the helper
                // reads its placement name without a null check.
                return callExtractLayoutPlacementName((IronSourceBannerLayout) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Unlike the other keys, this one is built by transformString with reversal enabled.
        handlers.put(transformString("", true, 161 - (android.os.Process.myTid() >> 22),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20,
                ExpandableListView.getPackedPositionType(0L) + 5).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback responseCallback) {
                // Passes the ImpressionData at index 0 through and returns its full JSON data to
                // the caller as the handler result.
                return callExtractImpressionData((ImpressionData) args.get(0));
            }
        });
        handlers.put(decodeName(355 - (ViewConfiguration.getTapTimeout() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 25,
                (char) Color.green(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback responseCallback) {
                // Registration produces no value, so this handler and the remove handler both
                // return null.
                callAddImpressionListener((ImpressionDataListener) args.get(0));

                return null;
            }
        });
        handlers.put(decodeName(Drawable.resolveOpacity(0, 0) + 380, View.MeasureSpec.getSize(0) + 28,
                (char) (TextUtils.indexOf("", '0', 0) + 57557)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback responseCallback) {
                callRemoveImpressionListener((ImpressionDataListener) args.get(0));

                return null;
            }
        });

        // Advances the counters once after all five handlers are registered, so building the map
        // always moves flowIndex.
        int step = flowState + 77;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((IronSourceBridge) null).superHashCode();
        }
        return handlers;
    }

    /**
     * Returns null for a null placement on both parity paths. Otherwise it returns the placement's
     * name as reported by getPlacementName.
     */
    private static String extractPlacementName(Placement placement) {
        int step = flowIndex + 31;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 16 / 0;
            if (placement == null) {
                return null;
            }
        } else if (placement == null) {
            return null;
        }
        // The name is taken as returned, with no trimming or defaulting, so a null name from the
        // SDK passes straight through to the handler's caller.
        String placementName = placement.getPlacementName();
        int nextStep = flowState + 9;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return placementName;
    }

    /**
     * Has no null guard, so a null layout throws NullPointerException at the getPlacementName
     * call.
     */
    private static String extractLayoutPlacementName(IronSourceBannerLayout layout) {
        int step = flowState + 125;
        flowIndex = step % 128;
        String placementName = layout.getPlacementName();
        int nextStep = flowIndex + 9;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((IronSourceBridge) null).superHashCode();
        }
        return placementName;
    }

    /**
     * Returns the object from getAllData directly. Whether it is a copy depends on ImpressionData,
     * not on this method.
     */
    private static JSONObject extractImpressionData(ImpressionData impressionData) {
        int step = flowIndex + 107;
        flowState = step % 128;
        JSONObject allData = impressionData.getAllData();
        int nextStep = flowState + 83;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 64 / 0;
        }
        return allData;
    }

    /**
     * Registers the listener through IronSource's static API. The listener must be removed through
     * removeImpressionListener to stop callbacks.
     */
    private static void addImpressionListener(ImpressionDataListener impressionDataListener) {
        int step = flowState + 31;
        flowIndex = step % 128;
        boolean odd = step % 2 != 0;
        IronSource.addImpressionDataListener(impressionDataListener);
        if (odd) {
            int trap = 80 / 0;
        }
    }

    /**
     * Unregisters through IronSource's static API. It pairs with addImpressionListener and should
     * receive the same listener instance that was added.
     */
    private static void removeImpressionListener(ImpressionDataListener impressionDataListener) {
        int step = flowState + 33;
        flowIndex = step % 128;
        boolean odd = step % 2 != 0;
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (odd) {
            int trap = ((Object[]) null).length;
        }
    }

    // Control-flow counters; their parity selects branches that deliberately throw.
    private static int flowIndex;

    /**
     * Starts at 1 while flowIndex starts at 0. Each update adds a fixed stride and takes mod 128,
     * so both counters stay in 0..127.
     */
    private static int flowState = 1;

    /**
     * Table that decodeName reads from. For every call, start plus length must not exceed its
     * length, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars = {};

    /**
     * Multiplied by the character position in decodeName, so each output position is XORed with a
     * different 64-bit value before truncation to a char.
     */
    private static long xorSeed = -3395237103763083608L;

    /**
     * Subtracted from every shifted character in transformString, after the per-call shift is
     * added.
     */
    private static int charOffset = 58;

    // XOR-decodes a slice of encodedChars.
    private static String decodeName(int start, int length, char key) {
        // The loop counter lives in the shared static DecodeState.index, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];

            // Resetting is required because the index is shared and still holds the previous
            // call's final value.
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                // Each output char is table[start+i] XOR (i times xorSeed) XOR key, truncated to
                // 16 bits. At i = 0 the product is 0, so the first char is just table[start] XOR
                // key.
                result[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + start]
                        ^ DecodeState.index * xorSeed ^ key);

                DecodeState.index++;
            }

            return new String(result);
        }
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String transformString(String source, boolean reverse, int shift, int length, int rotation) {
        // The source must have at least length chars, because the loop below reads dataArray by
        // index up to length - 1.
        char[] dataArray = (source != null) ? source.toCharArray() : null;

        // CipherState holds the loop index, the current char and the rotation amount as statics,
        // so all use is serialized on its lock.
        synchronized (CipherState.lock) {
            char[] buffer = new char[length];

            CipherState.index = 0;

            while (CipherState.index < length) {
                CipherState.current = dataArray[CipherState.index];

                // Shift is added and charOffset subtracted. For example, a source char of 100 with
                // shift 160 gives 260, and after subtracting 58 it becomes 202.
                buffer[CipherState.index] = (char) (CipherState.current + shift);
                buffer[CipherState.index] -= charOffset;

                CipherState.index++;
            }

            // Rotate left by the given amount
            if (rotation > 0) {
                // Rotation must not exceed length, or the arraycopy calls below throw
                // IndexOutOfBoundsException. Zero or negative values skip rotation entirely.
                CipherState.shift = rotation;

                char[] rotatedBuffer = new char[length];

                System.arraycopy(buffer, 0, rotatedBuffer, 0, length);

                // The first rotation chars go to the tail and the rest move to the front. With
                // [b0,b1,b2,b3] and rotation 1, b0 lands at index 3.
                System.arraycopy(rotatedBuffer, 0, buffer, length - CipherState.shift, CipherState.shift);
                // Continuing that example, b1..b3 fill indices 0..2, giving [b1,b2,b3,b0]. The
                // snapshot copy keeps the two copies from overwriting each other.
                System.arraycopy(rotatedBuffer, CipherState.shift, buffer, 0, length - CipherState.shift);
            }

            // Reversal runs after rotation, so [b1,b2,b3,b0] becomes [b0,b3,b2,b1] rather than the
            // rotation of a reversed buffer.
            if (reverse) {
                char[] reversedBuffer = new char[length];

                CipherState.index = 0;

                while (CipherState.index < length) {
                    reversedBuffer[CipherState.index] = buffer[length - CipherState.index - 1];

                    CipherState.index++;
                }

                buffer = reversedBuffer;
            }

            return new String(buffer);
        }
    }

    /**
     * Exposes the superclass hashCode, bypassing any override, from static code in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
