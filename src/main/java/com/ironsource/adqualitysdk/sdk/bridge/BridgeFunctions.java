/*
 * Exposes SDK functions to the script bridge. Each method reads its inputs either from a
 * positional argument list, through the inherited getArgument and subList helpers, or from the
 * CallContext of the running call. It returns a value, or null for actions. Event methods forward
 * to the ad manager or to the call's dispatcher and listeners. Getters read process-wide
 * singletons for layout bounds, the current activity, SDK status and request data. Two fixed
 * strings are rebuilt at run time by decode, which works on the shared CipherState fields while
 * holding CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends ArgumentHelper {

    /**
     * Subtracted from every character in decode after the per-call offset is added, so the net
     * shift per character is offset minus this value.
     */
    private static int charOffset = 62;

    /**
     * Argument 0 is the notification name and the remaining arguments are passed on as its
     * arguments; when the SDK has no ad manager, the notification is dropped and null is returned.
     */
    public final Object notifyEvent(List<Object> argList) {
        final String notificationName = getArgument(argList, 0, String.class);
        final List<Object> notificationArgs = subList(argList, 1);

        final AdQualityManager recorder = Sdk.getInstance().getAdManager();
        if (recorder == null) {
            return null;
        }
        recorder.handleNotification(notificationName, notificationArgs);
        return null;
    }

    public static Object dispatchEvent(CallContext call, List<Object> argList) {
        final String eventName = getArgument(argList, 0, String.class);
        final JSONObject eventJson = getArgument(argList, 1, JSONObject.class);

        call.dispatchEvent(eventName, eventJson);
        return null;
    }

    public final Object addListener(final CallContext call, List<Object> argList, final Environment env) {
        final ScriptFunction handler = getArgument(argList, 0, ScriptFunction.class);
        // A null handler registers nothing; the method returns null either way.
        if (handler != null) {
            call.addEventListener(new JsonProcessor() {
                @Override
                public final JSONObject process(String eventName, JSONObject eventJson) {
                    List<Object> handlerArgs = Arrays.asList(eventName, eventJson);
                    return (JSONObject) handler.dispatch(env, call, handlerArgs).getValue();
                }
            });
        }
        return null;
    }

    public static Object getContext(CallContext call) {
        return call.getContext();
    }

    public static Object getRequestInfo(CallContext call) {
        return call.getRequestInfo();
    }

    public static long getTimestamp() {
        final long timestamp = SdkUtils.getCurrentTimeMillis();
        return timestamp;
    }

    /**
     * Width, height and both times all come from one Bounds snapshot, so the telemetry fields stay
     * consistent with each other.
     */
    public static JSONObject getDeviceJson() {
        final Bounds layout = getLayoutBounds();
        return JsonUtils.buildTelemetry(layout.getWidth(), layout.getHeight(), layout.getStartTime(), layout.getEndTime());
    }

    private static Bounds getLayoutBounds() {
        final Bounds layout = LayoutHost.getInstance().getBounds();
        return layout;
    }

    /**
     * Reports the start time of the current layout bounds.
     */
    public static long getUptime() {
        final Bounds layout = getLayoutBounds();
        return layout.getStartTime();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static SessionConfig newConfigHolder() {
        return new SessionConfig();
    }

    public static BridgeState newClockInfo() {
        return new BridgeState();
    }

    public static NetworkInfo2 newNetworkInfo() {
        return new NetworkInfo2();
    }

    public static AppInfo newAppInfo() {
        return new AppInfo();
    }

    public static String getEventName(CallContext call) {
        return call.getRequestInfo().getEventName();
    }

    /**
     * The name is rebuilt by decode on each call and interned, so repeated calls return the same
     * String instance.
     */
    public static String getSdkName() {
        return decode("", false, Color.blue(0) + 110, TextUtils.lastIndexOf("", '0', 0) + 6,
                3 - TextUtils.indexOf("", '0')).intern();
    }

    public static String getAppId(CallContext call) {
        return call.getRequestInfo().getAppId();
    }

    public static String getUserId(CallContext call) {
        return call.getRequestInfo().getUserId();
    }

    public static String getPlacement(CallContext call) {
        return call.getRequestInfo().getPlacement();
    }

    /**
     * Unlike getPlacement, this reads the placement from the call's placement info rather than its
     * request info.
     */
    public static String getPlacement2(CallContext call) {
        return call.getPlacementInfo().getPlacement();
    }

    public static double getSampleRate() {
        return SdkStatus.getInstance().getSampleRate();
    }

    public static JSONObject getSessionJson() {
        return SdkStatus.getInstance().getSessionJson();
    }

    public static JSONObject getParamsJson(CallContext call) {
        final JSONObject params = call.getParams();
        return params;
    }

    public static boolean isConnected() {
        return SdkStatus.getInstance().isConnected();
    }

    public static boolean isSdkEnabled() {
        return SdkStatus.getInstance().isEnabled();
    }

    /**
     * Argument 0 is the numeric ad type; the matching enum constant's name is lower-cased using
     * the default locale's rules.
     */
    public static String getAdTypeName(List<Object> argList) {
        final int adType = getArgument(argList, 0, Integer.class);
        ISAdQualityAdType type = ISAdQualityAdType.fromInt(adType);
        return type.name().toLowerCase();
    }

    /**
     * The tag is rebuilt by decode and interned on every call, the message is argument 0, and the
     * method always returns null.
     */
    public static Object logMessage(List<Object> argList) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final String tag = decode("", true,
                157 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                12 - ExpandableListView.getPackedPositionGroup(0L), 4 - TextUtils.lastIndexOf("", '0')).intern();
        final String message = getArgument(argList, 0, String.class);
        Logger.log(tag, message);
        return null;
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decode(String s, boolean reverse, int offset, int length, int rotation) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // All work runs under CipherState.lock because the loop index and current character live
        // in shared static fields; without the lock, concurrent calls would overwrite each other's
        // index.
        synchronized (CipherState.lock) {
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                // Each character becomes current + offset - charOffset, truncated to 16 bits; for
                // example, an offset of 70 shifts every character up by 8.
                out[CipherState.index] = (char) (CipherState.current + offset);
                out[CipherState.index] -= charOffset;
                CipherState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // because the characters from index 2 move to the front and the first two move to the
            // end. A rotation of zero or less leaves the order unchanged.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, out, 0, length - CipherState.shift);
            }
            // Reversal runs after rotation, so the cdeab from the rotation example becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = out[length - CipherState.index - 1];
                    CipherState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
