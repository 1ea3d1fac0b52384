/*
 * Exposes parts of the Inneractive SDK to the bridge layer by name. resolveClass turns a class
 * name into a Class object. createHandlers builds a map from names to Handler2 objects, each of
 * which casts its arguments and calls one SDK accessor. Every name compared or registered is
 * sliced out of decodeTable by decryptString, which the static initializer fills before any method
 * runs. decryptString works in DecodeState's shared fields under its lock, so decodes from several
 * threads run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InneractiveBridge extends BridgeBase {
    /**
     * Counters shared by every method. Each update stores (the other counter + a positive
     * constant) % 128, so both stay within 0 to 127.
     */
    private static int slotIndex = 1;
    private static int stepCounter;

    /**
     * Filled once by the static initializer with 1248 characters. decryptString reads
     * decodeTable[offset + i] for each i below length, so every offset + length used here must
     * stay at or below 1248.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by each character's position inside a slice. After the cast to char, only the low
     * 16 bits of that product affect the result.
     */
    private static long decodeKey;

    static {
        // Runs once when the class loads, so the table is complete before resolveClass,
        // createHandlers or the helpers decode anything.
        try {
            char[] data = new char[1248];
            // getBytes with ISO-8859-1 maps each character of the literal to one byte, and
            // ByteBuffer reads big-endian by default. Each pair of bytes therefore forms one table
            // character, with the first byte high. get throws if fewer than 1248 characters are
            // available.
            ByteBuffer.wrap(
                "".getBytes("ISO-8859-1")).asCharBuffer().get(data,
                    0,
                    data.length);
            decodeTable = data;
            decodeKey = -6698306033296727897L;
        } catch (Throwable thrown) {
            // rethrow throws t itself, so a checked UnsupportedEncodingException from getBytes, or
            // a buffer failure, leaves the initializer unwrapped. The throw keyword in front only
            // tells the compiler that this path ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * The module name goes to BridgeBase unchanged; this class keeps no instance fields of its
     * own.
     */
    public InneractiveBridge(String moduleName) {
        super(moduleName);
    }

    @Override
    public final String getSdkVersion() {
        int i = slotIndex + 7;
        stepCounter = i % 128;
        String version;
        if ((i % 2 != 0 ? 'G' : '\u0018') != 'G') {
            // The version string comes straight from InneractiveAdManager.getVersion().
            version = InneractiveAdManager.getVersion();
        } else {
            version = InneractiveAdManager.getVersion();
            int i3 = 18 / 0;
        }
        int i4 = slotIndex + 45;
        stepCounter = i4 % 128;
        return version;
    }

    // Returns the Inneractive SDK class known under the given name, or null.
    @Override
    final Class resolveClass(String className) {
        int i = stepCounter + 41;
        slotIndex = i % 128;
        // Resolution runs in two passes. The first switch turns the name into a slot number, and
        // the second turns the slot into a Class. A slot of -1, or any number the second switch
        // does not list, returns null.
        int index;
        // break match jumps past the index = -1 line at the end of this block, so only a confirmed
        // name keeps its slot. A plain break, taken when the hash matched but the names differ,
        // falls through to -1.
        match: {
            // The name's hashCode only narrows the choice. Every case still decodes the expected
            // name and checks equals, so another name with the same hash gets no slot. A null
            // className throws NullPointerException here.
            switch (className.hashCode()) {
                case -1764994669: {
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 865;
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Each expected name is decoded at call time from an offset, a length and a
                    // key, all built from constants adjusted by platform calls. The name is then
                    // interned before the equals check.
                    if (className.equals(decryptString(offset,
                            11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (5717 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern())) {
                        int i2 = slotIndex + 87;
                        stepCounter = i2 % 128;
                        index = 29;
                        break match;
                    }
                    break;
                }
                case -1757761411:
                    // Color.argb(0, 0, 0, 0) is 0, so the key is 60503, and a match selects slot
                    // 26, VideoContentListenerAdapter.
                    if (className.equals(decryptString(803 - (KeyEvent.getMaxKeyCode() >> 16),
                            27 - KeyEvent.getDeadChar(0, 0),
                            (char) (Color.argb(0, 0, 0, 0) + 60503)).intern())) {
                        index = 26;
                        break match;
                    }
                    break;
                case -1751837367: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Worked arguments: complexToFraction(0, 0, 0) is 0, so its sign adds nothing
                    // and the offset is 105. combineMeasuredStates(0, 0) is 0, giving length 31,
                    // and getDefaultSize(0, 0) is 0, giving key 9075. The expected name is
                    // decodeTable[105..135] unmasked with 9075, and a match selects slot 2.
                    if (className.equals(decryptString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 105,
                            View.combineMeasuredStates(0, 0) + 31,
                            (char) (9075 - View.getDefaultSize(0, 0))).intern())) {
                        index = 2;
                        break match;
                    }
                    break;
                }
                case -1661930846:
                    if (className.equals(decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 247,
                            80 - TextUtils.getOffsetBefore("", 0),
                            (char) (Process.getGidForName("") + 65144)).intern())) {
                        int i2 = stepCounter + 63;
                        slotIndex = i2 % 128;
                        index = 5;
                        break match;
                    }
                    break;
                case -1611796569:
                    // Gravity.getAbsoluteGravity(0, 0) and View.resolveSize(0, 0) are both 0. This
                    // slice therefore starts at 581 and uses key 0, leaving only the position
                    // mask, and a match selects slot 18.
                    if (className.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 581,
                            37 - TextUtils.indexOf("", "", 0, 0),
                            (char) View.resolveSize(0, 0)).intern())) {
                        index = 18;
                        break match;
                    }
                    break;
                case -1452673136: {
                    float friction = ViewConfiguration.getScrollFriction();
                    float friction2 = ViewConfiguration.getScrollFriction();
                    if (className.equals(decryptString(345 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                            21 - (friction2 > 0.0F ? 1 : friction2 == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 7;
                        break match;
                    }
                    break;
                }
                case -1264220508: {
                    int offset = 477 - ExpandableListView.getPackedPositionGroup(0L);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decryptString(offset,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30,
                            (char) ((Process.myTid() >> 22) + 25092)).intern())) {
                        index = 13;
                        break match;
                    }
                    break;
                }
                case -1205203919:
                    // Color.argb(0, 0, 0, 0) is 0, so the key is 0, and a match selects slot 17,
                    // the fullscreen video content controller.
                    if (className.equals(decryptString(TextUtils.indexOf("", "", 0, 0) + 538,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43,
                            (char) Color.argb(0, 0, 0, 0)).intern())) {
                        index = 17;
                        break match;
                    }
                    break;
                case -1190251081: {
                    int offset = 707 - ExpandableListView.getPackedPositionChild(0L);
                    long cpuTime = Process.getElapsedCpuTime();
                    if (className.equals(decryptString(offset,
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 34,
                            (char) (5659 - TextUtils.getOffsetBefore("", 0))).intern())) {
                        index = 23;
                        break match;
                    }
                    break;
                }
                case -1115843213:
                    if (className.equals(decryptString(874 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            View.MeasureSpec.getMode(0) + 14,
                            (char) (1303 - View.getDefaultSize(0, 0))).intern())) {
                        index = 30;
                        break match;
                    }
                    break;
                case -955341033: {
                    int offset = Drawable.resolveOpacity(0, 0) + 830;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decryptString(offset,
                            10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (10722 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern())) {
                        index = 27;
                        break match;
                    }
                    break;
                }
                case -758374370:
                    if (className.equals(decryptString(743 - TextUtils.indexOf("", "", 0),
                            39 - TextUtils.getOffsetAfter("", 0),
                            (char) (View.MeasureSpec.getMode(0) + 64287)).intern())) {
                        int i2 = stepCounter + 99;
                        slotIndex = i2 % 128;
                        index = (i2 % 2 == 0 ? 47 : 28) != 47 ? 24 : 50;
                        break match;
                    }
                    break;
                case -587023626:
                    // View.resolveSize(0, 0) and MeasureSpec.getSize(0) are both 0, so the length
                    // stays 24 and the key is 0. A match selects slot 28.
                    if (className.equals(decryptString((Process.myPid() >> 22) + 840,
                            View.resolveSize(0, 0) + 24,
                            (char) View.MeasureSpec.getSize(0)).intern())) {
                        index = 28;
                        break match;
                    }
                    break;
                case -312786562:
                    if (className.equals(decryptString(ViewConfiguration.getWindowTouchSlop() >> 8,
                            34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36325)).intern())) {
                        index = 0;
                        break match;
                    }
                    break;
                case -50587944:
                    if (className.equals(decryptString((ViewConfiguration.getJumpTapTimeout() >> 16) + 508,
                            14 - TextUtils.lastIndexOf("", '0'),
                            (char) (Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        index = 14;
                        break match;
                    }
                    break;
                case 82:
                    if (className.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 537,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1,
                            (char) View.combineMeasuredStates(0, 0)).intern())) {
                        int i2 = slotIndex + 113;
                        stepCounter = i2 % 128;
                        index = i2 % 2 != 0 ? 117 : 16;
                        break match;
                    }
                    break;
                case 83843:
                    // MeasureSpec.getSize(0) is 0, so this slice starts at 661, and a match
                    // selects slot 21, the Tap enum.
                    if (className.equals(decryptString(661 - View.MeasureSpec.getSize(0),
                            2 - TextUtils.indexOf("", '0', 0),
                            (char) TextUtils.indexOf("", "", 0)).intern())) {
                        index = 21;
                        break match;
                    }
                    break;
                case 114221977: {
                    int offset = TextUtils.lastIndexOf("", '0') + 425;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decryptString(offset,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28,
                            (char) (TextUtils.indexOf("", '0', 0) + 40318)).intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                }
                case 218220615: {
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 385;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptString(offset,
                            (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 23,
                            (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                        int i2 = slotIndex + 115;
                        stepCounter = i2 % 128;
                        index = 9;
                        break match;
                    }
                    break;
                }
                case 294386593:
                    if (className.equals(decryptString(327 - (Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 17,
                            (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                        int i2 = stepCounter + 31;
                        slotIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            index = 12;
                            break match;
                        }
                        index = 6;
                        break match;
                    }
                    break;
                case 334157136: {
                    int offset = TextUtils.indexOf("", '0', 0) + 889;
                    int length = TextUtils.indexOf("", '0') + 21;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decryptString(offset, length,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                        index = 31;
                        break match;
                    }
                    break;
                }
                case 598324252:
                    if (className.equals(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 452,
                            25 - (Process.myPid() >> 22),
                            (char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 12;
                        break match;
                    }
                    break;
                case 652259752:
                    if (className.equals(decryptString(664 - (Process.getThreadPriority(0) + 20 >> 6),
                            43 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) ((Process.myTid() >> 22) + 15895)).intern())) {
                        index = 22;
                        break match;
                    }
                    break;
                case 778319234: {
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 782;
                    int length = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decryptString(offset, length,
                            (char) (8360 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                        index = 25;
                        break match;
                    }
                    break;
                }
                case 809010015:
                    if (className.equals(decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 638,
                            TextUtils.indexOf("", "", 0, 0) + 23,
                            (char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 20;
                        break match;
                    }
                    break;
                case 986039922: {
                    int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 618;
                    int length = 19 - TextUtils.lastIndexOf("", '0');
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (className.equals(decryptString(offset, length,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        index = 19;
                        break match;
                    }
                    break;
                }
                case 996606931:
                    if (className.equals(decryptString(TextUtils.indexOf("", '0') + 410,
                            14 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        index = 10;
                        break match;
                    }
                    break;
                case 1840053850:
                    if (className.equals(decryptString(34 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 72,
                            (char) ((Process.getThreadPriority(0) + 20 >> 6) + 9216)).intern())) {
                        index = 1;
                        break match;
                    }
                    break;
                // Color.blue(0) is 0, so the key is 0 and only the position mask applies; a match
                // selects slot 4.
                case 1945237502:
                    if (className.equals(decryptString((ViewConfiguration.getTapTimeout() >> 16) + 204,
                            43 - TextUtils.getOffsetAfter("", 0),
                            (char) Color.blue(0)).intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                case 1956883725:
                    if (className.equals(decryptString(523 - TextUtils.getTrimmedLength(""),
                            MotionEvent.axisFromString("") + 15,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39455)).intern())) {
                        index = 15;
                        break match;
                    }
                    break;
                case 2019288557:
                    // Color.alpha(0) is 0, so this name is unmasked with key 0.
                    if (className.equals(decryptString(135 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 68,
                            (char) Color.alpha(0)).intern())) {
                        int i2 = stepCounter + 89;
                        slotIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            index = 5;
                            break match;
                        }
                        index = 3;
                        break match;
                    }
                    break;
                case 2082429859: {
                    // Color.red(0) is 0, so the offset is 908. Any thread-time reading above -1
                    // makes the sign term 1 and the length 21.
                    int offset = Color.red(0) + 908;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decryptString(offset,
                            22 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (26598 - TextUtils.indexOf("", ""))).intern())) {
                        int i2 = slotIndex + 33;
                        stepCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            index = 22;
                            break match;
                        }
                        index = 32;
                        break match;
                    }
                    break;
                }
                case 2110184418: {
                    // Color.green(0) is 0, so the offset is 364. The key is the sign of threadTime
                    // against -1, minus 1, which is 0 for any reading above -1. A match selects
                    // slot 8, InneractiveAdRenderer.
                    int offset = Color.green(0) + 364;
                    int length = TextUtils.lastIndexOf("", '0', 0) + 22;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decryptString(offset, length,
                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1)).intern())) {
                        index = 8;
                        break match;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached after any plain break in the first switch, including the default case.
            index = -1;
        }

        switch (index) {
            // Slots 0 and 1, 2 and 3, and 4 and 5 each share a class, so two different decoded
            // names resolve to the same activity class.
            case 0:
            case 1:
                return InneractiveInternalBrowserActivity.class;
            case 2:
            case 3:
                return InneractiveFullscreenAdActivity.class;
            case 4:
            case 5:
                return InneractiveRichMediaVideoPlayerActivityCore.class;
            case 6:
                return InneractiveAdSpot.class;
            case 7:
                return InneractiveAdRequest.class;
            case 8:
                return InneractiveAdRenderer.class;
            case 9:
                return InneractiveMediationName.class;
            case 10:
                return IAConfigManager.class;
            case 11:
                return InneractiveContentController.class;
            case 12:
                return InneractiveUnitController.class;
            case 13:
                return InneractiveAdViewUnitController.class;
            case 14:
                return UnitDisplayType.class;
            case 15:
                return InneractiveUnitController.EventsListener.class;
            // Slot 16 returns the SDK's generated R class.
            case 16:
                return R.class;
            case 17: {
                int i14 = stepCounter + 89;
                slotIndex = i14 % 128;
                return InneractiveFullscreenVideoContentController.class;
            }
            case 18:
                return InneractiveFullscreenAdEventsListener.class;
            case 19:
                return VideoContentListener.class;
            case 20:
                return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
            case 21:
                return Tap.class;
            case 22:
                return InneractiveFullscreenAdEventsListenerAdapter.class;
            case 23:
                return InneractiveFullscreenUnitController.class;
            case 24:
                return InneractiveAdViewVideoContentController.class;
            case 25:
                return InneractiveUnitController.EventsListenerAdapter.class;
            case 26:
                return VideoContentListenerAdapter.class;
            case 27:
                return IAMraidKit.class;
            case 28:
                return IAmraidWebViewController.class;
            case 29:
                return IAVideoKit.class;
            case 30:
                return ImpressionData.class;
            case 31:
                return IArichMediaVideoView.class;
            case 32:
                return IArichMediaVideoView.BaseVideoViewListener.class;
            // Any other slot, including -1 from a failed match, returns null, so callers must
            // check for null.
            default:
                return null;
        }
    }

    // Maps handler names to accessors on Inneractive SDK objects.
    @Override
    final Map<String, Handler2> createHandlers() {
        // A new HashMap is built on every call, and a repeated decoded key would replace the
        // earlier handler. Every Handler2 ignores its callback, casts its arguments by position
        // and forwards them to one static helper. A wrong type therefore throws
        // ClassCastException, and a list that is too short throws IndexOutOfBoundsException.
        Map<String, Handler2> handlers = new HashMap<>();
        long cpuTime = Process.getElapsedCpuTime();
        handlers.put(
            decryptString(
                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 928,
                26 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 50214)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getCurrentRequest((InneractiveAdSpot) args.get(0));
            }
        });
        handlers.put(
            decryptString(
                955 - TextUtils.getCapsMode("", 0, 0),
                9 - View.resolveSize(0, 0),
                (char) ExpandableListView.getPackedPositionType(0L)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                // Takes the request type that getCurrentRequest's handler returns, so the two
                // calls can be chained to reach a spot id.
                return getSpotId((InneractiveAdRequest) args.get(0));
            }
        });
        // View.getDefaultSize(0, 0) is 0, so this key slice starts at 964.
        handlers.put(
            decryptString(
                964 - View.getDefaultSize(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                (char) (Process.getGidForName("") + 1)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getAdContent((InneractiveAdSpot) args.get(0));
            }
        });
        // Color.blue(0) is 0, so this key is 14 characters long.
        handlers.put(
            decryptString(
                TextUtils.indexOf("", '0') + 977,
                Color.blue(0) + 14,
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return isFullscreenAd((InneractiveAdSpot) args.get(0));
            }
        });
        // These locals only precompute decryptString's arguments and are not read after the put.
        int videoAdOffset = 990 - View.MeasureSpec.getMode(0);
        int videoAdLength = (Process.myTid() >> 22) + 9;
        long uptime = SystemClock.uptimeMillis();
        handlers.put(
            decryptString(
                videoAdOffset,
                videoAdLength,
                (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return isVideoAd((InneractiveAdSpot) args.get(0));
            }
        });
        int clickUrlOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 999;
        float friction = ViewConfiguration.getScrollFriction();
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(
            decryptString(
                clickUrlOffset,
                19 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getClickThroughUrl((InneractiveAdSpot) args.get(0));
            }
        });
        // Color.blue(0) is 0, giving a 9-character key.
        handlers.put(
            decryptString(
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1017,
                9 - Color.blue(0),
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1002)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getActivityLayout((InneractiveFullscreenAdActivity) args.get(0));
            }
        });
        int unitControllerOffset = TextUtils.getOffsetAfter("", 0) + 1026;
        float maxVolume2 = AudioTrack.getMaxVolume();
        handlers.put(
            decryptString(
                unitControllerOffset,
                26 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1),
                (char) Gravity.getAbsoluteGravity(0, 0)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return selectUnitController((InneractiveAdSpot) args.get(0));
            }
        });
        int contentControllerOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1052;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        handlers.put(
            decryptString(
                contentControllerOffset,
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 28,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getSelectedContentController((InneractiveUnitController) args.get(0));
            }
        });
        // Worked arguments: getDefaultSize(0, 0) and resolveSize(0, 0) are 0, so the key is
        // decodeTable[1079..1095], length 17. uptimeMillis() is positive once the device has run,
        // so the mask is 1 - 1 = 0.
        int listenerOffset = View.getDefaultSize(0, 0) + 1079;
        int listenerLength = 17 - View.resolveSize(0, 0);
        long uptime2 = SystemClock.uptimeMillis();
        handlers.put(
            decryptString(
                listenerOffset,
                listenerLength,
                (char) ((uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1) - 1)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
            }
        });
        handlers.put(
            decryptString(
                1096 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                KeyEvent.normalizeMetaState(0) + 17,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37523)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                // Takes two arguments, the content controller at index 0 and the listener at index
                // 1. The handler returns null because the helper yields nothing.
                setEventsListener((InneractiveContentController) args.get(0),
                                  (VideoContentListener) args.get(1));
                return null;
            }
        });
        handlers.put(
            decryptString(
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1113,
                9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) (KeyEvent.keyCodeFromString("") + 18651)).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getAdSpot((InneractiveAdViewUnitController) args.get(0));
            }
        });
        handlers.put(
            decryptString(
                ExpandableListView.getPackedPositionType(0L) + 1122,
                (ViewConfiguration.getEdgeSlop() >> 16) + 22,
                (char) (27858 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                // The only handler taking a plain String. It returns the matching UnitDisplayType
                // constant, or null for an unknown name.
                return toUnitDisplayType((String) args.get(0));
            }
        });
        handlers.put(
            decryptString(
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1144,
                TextUtils.indexOf("", '0', 0, 0) + 21,
                (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                // Ignores args entirely and returns the resource id of the SDK's MRAID web view,
                // boxed as an Object.
                return getWebviewMraidId();
            }
        });
        int domainOffset = 1163 - MotionEvent.axisFromString("");
        float complexValue = TypedValue.complexToFloat(0);
        handlers.put(
            decryptString(
                domainOffset,
                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 23,
                (char) (33641 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(),
            new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResponseCallback callback) {
                return getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });
        int i = slotIndex + 55;
        stepCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            int length = ((Object[]) null).length;
        }
        return handlers;
    }

    private static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot spot) {
        int i = slotIndex + 95;
        stepCounter = i % 128;
        // One SDK call: the request this spot is currently processing, passed back as it is.
        InneractiveAdRequest request = spot.getCurrentProcessedRequest();
        int i2 = stepCounter + 17;
        slotIndex = i2 % 128;
        return request;
    }

    private static String getSpotId(InneractiveAdRequest request) {
        String spotId;
        int i = slotIndex + 109;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        // Reads the spot id string of a request, such as the one getCurrentRequest returns.
        spotId = request.getSpotId();
        if (z) {
            int length = 52 / 0;
        }
        int i2 = slotIndex + 11;
        stepCounter = i2 % 128;
        return spotId;
    }

    private static Object getAdContent(InneractiveAdSpot spot) {
        boolean z;
        int i = stepCounter + 111;
        slotIndex = i % 128;
        if (i % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        // The content object has the SDK type com.fyber.inneractive.sdk.c.f, but it is returned as
        // Object, so handler callers see it untyped.
        com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
        if (z) {
            return adContent;
        }
        int length = ((Object[]) null).length;
        return adContent;
    }

    private static boolean isFullscreenAd(InneractiveAdSpot spot) {
        int i = slotIndex + 31;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        // getAdContent() is dereferenced directly, so the spot must already hold ad content; the
        // same holds for isVideoAd and getClickThroughUrl below.
        boolean isFullscreenAd = spot.getAdContent().isFullscreenAd();
        if (z) {
            int length = ((Object[]) null).length;
        }
        return isFullscreenAd;
    }

    private static boolean isVideoAd(InneractiveAdSpot spot) {
        int i = slotIndex + 33;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        boolean isVideoAd = spot.getAdContent().isVideoAd();
        if (z) {
            int hashCode = ((InneractiveBridge) null).hashCode();
        }
        int i2 = slotIndex + 17;
        stepCounter = i2 % 128;
        if ((i2 % 2 != 0 ? '\u0017' : '@') != '@') {
            int hashCode2 = ((InneractiveBridge) null).hashCode();
        }
        return isVideoAd;
    }

    private static String getClickThroughUrl(InneractiveAdSpot spot) {
        boolean z;
        int i = slotIndex + 41;
        stepCounter = i % 128;
        // Returned exactly as the spot's ad content reports it.
        String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
        int i2 = stepCounter + 49;
        slotIndex = i2 % 128;
        if (i2 % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return clickThroughUrl;
        }
        int length = 14 / 0;
        return clickThroughUrl;
    }

    private static Object getActivityLayout(InneractiveFullscreenAdActivity activity) {
        boolean z;
        int i = stepCounter + 15;
        slotIndex = i % 128;
        if (i % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        // Returns the fullscreen activity's layout ViewGroup, typed as Object for the handler.
        ViewGroup layout = activity.getLayout();
        if (!z) {
            int length = ((Object[]) null).length;
        }
        int i2 = stepCounter + 67;
        slotIndex = i2 % 128;
        return layout;
    }

    private static InneractiveUnitController selectUnitController(InneractiveAdSpot spot) {
        boolean z;
        int i = stepCounter + 23;
        slotIndex = i % 128;
        if (i % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        // Results chain between handlers: this controller is the argument type that the
        // content-controller handler expects at args[0].
        InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
        if (!z) {
            int length = 46 / 0;
        }
        return selectedUnitController;
    }

    private static Object getSelectedContentController(InneractiveUnitController controller) {
        int i = slotIndex + 33;
        stepCounter = i % 128;
        // Typed InneractiveContentController internally but returned as Object; the
        // listener-setting handler accepts that same type at args[0].
        InneractiveContentController selectedContentController = controller.getSelectedContentController();
        int i2 = slotIndex + 99;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return selectedContentController;
    }

    private static InneractiveContentController.EventsListener getEventsListener(
            InneractiveFullscreenVideoContentController controller) {
        int i = stepCounter + 61;
        slotIndex = i % 128;
        // Reads the listener back from a fullscreen video controller; setEventsListener is the
        // matching write.
        InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
        int i2 = stepCounter + 107;
        slotIndex = i2 % 128;
        return eventsListener;
    }

    private static void setEventsListener(InneractiveContentController controller,
                                          InneractiveContentController.EventsListener listener) {
        int i = slotIndex + 73;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        // The handler passes args[1] in as a VideoContentListener, and it arrives here as an
        // InneractiveContentController.EventsListener.
        controller.setEventsListener(listener);
        if (z) {
            int length = 83 / 0;
        }
    }

    private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
        int i = slotIndex + 25;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        // Leads from an ad-view controller back to its spot, the argument type of several handlers
        // above.
        InneractiveAdSpot adSpot = controller.getAdSpot();
        if (z) {
            int length = 83 / 0;
        }
        int i2 = stepCounter + 1;
        slotIndex = i2 % 128;
        return adSpot;
    }

    private static Enum toUnitDisplayType(String asString) {
        // Preset to 5, the SQUARE slot. The -1841345251 case keeps it on a match without
        // assigning; every other case writes its own slot or -1.
        int index = 5;
        // As in resolveClass, the hash only selects a case, and the decoded name must still be
        // equal. An unknown or colliding name gives -1 and so null, and a null string throws
        // NullPointerException.
        switch (asString.hashCode()) {
            case -2032180703: {
                // When both shifted fling velocities are 0, the slice is decodeTable[1241..1247],
                // the last seven characters of the 1248-character table.
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1241;
                int shift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                // Slot 7 is stored before the comparison, so a match keeps DEFAULT unless it is
                // changed just below, while a mismatch overwrites it with -1.
                index = 7;
                if (asString.equals(decryptString(offset, 7 - shift,
                        (char) (2583 - Color.alpha(0))).intern())) {
                    int i = slotIndex + 87;
                    stepCounter = i % 128;
                    if (i % 2 == 0) {
                        break;
                    }
                    index = 117;
                    break;
                }
                index = -1;
                break;
            }
            case -1841345251:
                if (asString.equals(decryptString(ExpandableListView.getPackedPositionType(0L) + 1227,
                        6 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    break;
                }
                index = -1;
                break;
            case -1372958932: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!asString.equals(decryptString(
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1188,
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12,
                        (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = -1;
                    break;
                }
                int i = stepCounter + 17;
                slotIndex = i % 128;
                index = 0;
                break;
            }
            case -1201514634: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (asString.equals(decryptString(
                        1232 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        (Process.myPid() >> 22) + 8,
                        (char) (Process.getGidForName("") + 11756)).intern())) {
                    int i = slotIndex + 63;
                    stepCounter = i % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -77725029:
                if (asString.equals(decryptString(TextUtils.indexOf("", '0', 0, 0) + 1200,
                        8 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 73622449: {
                int offset = 1208 - TextUtils.indexOf("", "", 0, 0);
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5;
                float friction = ViewConfiguration.getScrollFriction();
                if (asString.equals(decryptString(offset, length,
                        (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 61756)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 543046670: {
                int offset = ExpandableListView.getPackedPositionType(0L) + 1219;
                int length = ExpandableListView.getPackedPositionType(0L) + 8;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (asString.equals(decryptString(offset, length,
                        (char) (39802 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                    int i = stepCounter + 73;
                    slotIndex = i % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1951953708: {
                int offset = 1213 - TextUtils.getOffsetBefore("", 0);
                int length = ExpandableListView.getPackedPositionGroup(0L) + 6;
                float maxVolume = AudioTrack.getMaxVolume();
                if (!asString.equals(decryptString(offset, length,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)).intern())) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Slot numbers map onto UnitDisplayType constants; any slot not listed returns null.
        switch (index) {
            case 0:
                return UnitDisplayType.INTERSTITIAL;
            case 1:
                return UnitDisplayType.LANDSCAPE;
            case 2:
                return UnitDisplayType.MRECT;
            case 3:
                return UnitDisplayType.BANNER;
            case 4:
                return UnitDisplayType.REWARDED;
            case 5:
                return UnitDisplayType.SQUARE;
            case 6:
                return UnitDisplayType.VERTICAL;
            case 7:
                return UnitDisplayType.DEFAULT;
            default:
                return null;
        }
    }

    private static int getWebviewMraidId() {
        int i = slotIndex + 125;
        stepCounter = i % 128;
        // Read from the SDK's generated R.id class rather than from this package's resources.
        int id = R.id.inneractive_webview_mraid;
        int i2 = stepCounter + 71;
        slotIndex = i2 % 128;
        return id;
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int i = slotIndex + 51;
        stepCounter = i % 128;
        boolean z = i % 2 != 0;
        // The advertiser domain of an impression, taken from ImpressionData as it is.
        String advertiserDomain = impressionData.getAdvertiserDomain();
        if (z) {
            int hashCode = ((InneractiveBridge) null).hashCode();
        }
        int i2 = stepCounter + 7;
        slotIndex = i2 % 128;
        return advertiserDomain;
    }

    // Decodes a slice of the table: each char is XORed with its index times the key and with the given char.
    private static String decryptString(int offset,
                                        int length,
                                        char key) {
        String result;
        // DecodeState.index is a shared static used as the loop counter, so the whole loop runs
        // under DecodeState.lock. Without the lock, two decodes would advance each other's
        // position.
        synchronized (DecodeState.lock) {
            // A length of 0 yields an empty string, and a negative length throws
            // NegativeArraySizeException before any read.
            char[] data = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index
                    < data.length) {
                // With offset 105, position 2 reads decodeTable[107], XORs it with 2 * decodeKey
                // computed as a long, and then with key. The cast to char keeps only the low 16
                // bits.
                data[DecodeState.index] = (char) ((int) ((long) (decodeTable[DecodeState.index + offset]
                        ^ (((long) DecodeState.index)
                           * decodeKey))
                                                         ^ key));
                DecodeState.index++;
            }
            result = new String(data);
        }

        return result;
    }

    /**
     * The cast to the type parameter T is erased, so t is thrown as it is, checked or unchecked,
     * and never wrapped. The RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
