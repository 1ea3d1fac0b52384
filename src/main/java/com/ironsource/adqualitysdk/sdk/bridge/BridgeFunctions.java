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

    private static int charOffset = 62;

    public final Object notifyEvent(List<Object> argList) {
        final String notificationName = getArg(argList, 0, String.class);
        final List<Object> notificationArgs = getArgList(argList, 1);

        final AdQualityManager recorder = Sdk.getInstance().getAdQualityManager();
        if (recorder == null) {
            return null;
        }
        recorder.handleNotification(notificationName, notificationArgs);
        return null;
    }

    public static Object dispatchEvent(CallContext call, List<Object> argList) {
        final String eventName = getArg(argList, 0, String.class);
        final JSONObject eventJson = getArg(argList, 1, JSONObject.class);

        call.dispatchEvent(eventName, eventJson);
        return null;
    }

    public final Object addListener(final CallContext call, List<Object> argList, final Environment env) {
        final EventTracker handler = getArg(argList, 0, EventTracker.class);
        if (handler != null) {
            call.addEventListener(new JsonProcessor() {
                @Override
                public final JSONObject process(String eventName, JSONObject eventJson) {
                    List<Object> handlerArgs = Arrays.asList(eventName, eventJson);
                    return (JSONObject) handler.invoke(env, call, handlerArgs).getValue();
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
        final long timestamp = TimeUtils.currentTime();
        return timestamp;
    }

    public static JSONObject getDeviceJson() {
        final Bounds layout = getLayoutBounds();
        return JsonUtils.buildDeviceJson(layout.getWidth(), layout.getHeight(), layout.getUptime(), layout.getDensity());
    }

    private static Bounds getLayoutBounds() {
        final Bounds layout = LayoutHost.getInstance().getBounds();
        return layout;
    }

    public static long getUptime() {
        final Bounds layout = getLayoutBounds();
        return layout.getUptime();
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

    public static String getPlacement2(CallContext call) {
        return call.getPlacementInfo().getPlacement();
    }

    public static double getSampleRate() {
        return AdFactory.getInstance().getSampleRate();
    }

    public static JSONObject getSessionJson() {
        return AdFactory.getInstance().getSessionJson();
    }

    public static JSONObject getParamsJson(CallContext call) {
        final JSONObject params = call.getParams();
        return params;
    }

    public static boolean isConnected() {
        return AdFactory.getInstance().isConnected();
    }

    public static boolean isSdkEnabled() {
        return AdFactory.getInstance().isEnabled();
    }

    public static String getAdTypeName(List<Object> argList) {
        final int adType = getArg(argList, 0, Integer.class);
        ISAdQualityAdType type = ISAdQualityAdType.fromInt(adType);
        return type.name().toLowerCase();
    }

    public static Object logMessage(List<Object> argList) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final String tag = decode("", true,
                157 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                12 - ExpandableListView.getPackedPositionGroup(0L), 4 - TextUtils.lastIndexOf("", '0')).intern();
        final String message = getArg(argList, 0, String.class);
        Logger.log(tag, message);
        return null;
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decode(String s, boolean reverse, int offset, int length, int rotation) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (ShiftDecoderState.lock) {
            char[] out = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                out[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                out[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            if (rotation > 0) {
                ShiftDecoderState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ShiftDecoderState.shift, ShiftDecoderState.shift);
                System.arraycopy(copy, ShiftDecoderState.shift, out, 0, length - ShiftDecoderState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = out[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
