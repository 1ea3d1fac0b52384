package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncEventReporter extends DeviceInfoCollector {
    int eventCount;
    private String sessionId;
    private Handler handler;
    private int reporterId;
    int sequence;

    static int stepCounter;

    static int toggleCounter = 1;

    private static int charOffset = 183;

    public interface EventGeneratedListener {
        void onEventGenerated(JSONObject event);
    }

    AsyncEventReporter(Context context, PluginInfo pluginInfo, int reporterId, String sessionId) {
        super(context, pluginInfo);
        this.reporterId = reporterId;
        eventCount = 0;
        sequence = 1;
        this.sessionId = sessionId;
        HandlerThread workerThread = new HandlerThread(decryptString("",
                true, 286 - View.MeasureSpec.makeMeasureSpec(0, 0), 23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                9 - ExpandableListView.getPackedPositionType(0L)).intern());
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    // Returns the current event count, or 1 when no event has been counted yet.
    private int getEventCount() {
        int index = toggleCounter + 3;
        stepCounter = index % 128;
        if (index % 2 != 0) {
            ((AsyncEventReporter) null).superHashCode();
        }
        if (eventCount != 0) {
            int countResult = eventCount;
            int next = toggleCounter + 9;
            stepCounter = next % 128;
            return countResult;
        }
        int nextIndex = stepCounter + 1;
        int state = toggleCounter = nextIndex % 128;
        int shifted = state + 113;
        stepCounter = shifted % 128;
        if (shifted % 2 != 0) {
            ((AsyncEventReporter) null).superHashCode();
        }
        return 1;
    }

    public final synchronized void dispatchEvent(String eventType, JSONObject payload, JSONObject extras,
                                                boolean detailedData, EventGeneratedListener listener) {
        handler.post(new EventTask(this, eventType, payload, extras, detailedData, listener));
        int step = stepCounter + 47;
        toggleCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 83 / 0;
        }
    }

    public final void dispatchEvents(JSONArray events, boolean detailedData, EventGeneratedListener listener) {
        handler.post(new BatchEventTask(this, detailedData, events, listener));
        stepCounter = (toggleCounter + 59) % 128;
    }

    @Override
    public final JSONObject buildDeviceJson(JSONObject input, boolean includeAll, boolean includeExtra, boolean includeAdditional) throws JSONException {
        long wallTime, elapsedTime;
        synchronized (this) {
            wallTime = SdkUtils.getCurrentTimeMillis();
            elapsedTime = SdkUtils.getElapsedRealtime();
        }
        JSONObject result = super.buildDeviceJson(input, includeAll, includeExtra, includeAdditional);
        try {
            long originalGmtTimestamp = result.optLong(JsonKeys.TIMESTAMP);
            result.remove(JsonKeys.TIMESTAMP);
            if (originalGmtTimestamp != 0L) {
                long localTimestampConverted = elapsedTime - (wallTime - originalGmtTimestamp);
                byte firstKey = (byte) (Color.alpha(0) + 55);
                long threadTime = SystemClock.currentThreadTimeMillis();
                result.put(decodeString("", firstKey,
                        4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(), wallTime);
                byte secondKey = (byte) (65 - TextUtils.indexOf("", "", 0, 0));
                long uptime = SystemClock.uptimeMillis();
                result.put(decodeString("", secondKey, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 2)
                        .intern(), elapsedTime);
                wallTime = originalGmtTimestamp;
                elapsedTime = localTimestampConverted;
            }
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            result.put(decryptString("", true, 293 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3,
                    1 - Gravity.getAbsoluteGravity(0, 0)).intern(), wallTime);
            float complexValue = TypedValue.complexToFloat(0);
            result.put(decodeString("", (byte) (14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    2 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern(), elapsedTime);
            result.put(decryptString("", true, 291 - TextUtils.indexOf("", '0'),
                    4 - (ViewConfiguration.getLongPressTimeout() >> 16), Color.blue(0) + 4).intern(), sessionId);
            result.put(decryptString("", false, 289 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 4, AndroidCharacter.getMirror('0') - 47).intern(), reporterId);
            result.put(decodeString("", (byte) (View.resolveSize(0, 0) + 77),
                    3 - View.resolveSizeAndState(0, 0, 0)).intern(), getEventCount());
            if (includeExtra) {
                addDeviceInfo(result);
            }
        } catch (JSONException exception) {
            String tag = decryptString("", true,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 286,
                    22 - TextUtils.lastIndexOf("", '0', 0),
                    9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
            long uptime = SystemClock.uptimeMillis();
            ErrorLogger.log(tag,
                    decryptString("", false,
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 280,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24,
                            19 - TextUtils.indexOf("", "", 0)).intern(), exception);
        }
        return result;
    }

    private synchronized void addDeviceInfo(JSONObject object) {
        int taskCounter = toggleCounter + 17;
        stepCounter = taskCounter % 128;
        Bounds position = LayoutHost.getInstance().getBounds();
        JSONObject deviceStatus = JsonUtils.buildTelemetry(position.getWidth(), position.getHeight(),
                position.getStartTime(), position.getEndTime());
        try {
            int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 288;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            object.put(decryptString("",
                    false, keyOffset,
                    9 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6).intern(), deviceStatus);
        } catch (JSONException exception) {
            ErrorLogger.log(decryptString("",
                    true, 286 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    TextUtils.lastIndexOf("", '0') + 24,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern(),
                    decodeString("", (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 30).intern(), exception);
            return;
        }
        int next = toggleCounter + 19;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            ((AsyncEventReporter) null).superHashCode();
        }
    }

    private static char gridSize = '\u0005';
    private static char[] substitutionTable = {};

    private static String decodeString(String text, byte padding, int length) {
        char[] data = text == null ? null : text.toCharArray();
        synchronized (SharedState.lock) {
            char[] sBuf = substitutionTable;
            char sPad = gridSize;
            char[] buffer = new char[length];
            int counter = 0;

            if (length % 2 != 0) {
                length--;
                buffer[length] = (char) (data[length] - padding);
            }

            if (length > 1) {
                SharedState.offset = 0;
                while (SharedState.offset < length) {
                    SharedState.key = data[SharedState.offset];
                    SharedState.salt = data[SharedState.offset + 1];

                    if (SharedState.key == SharedState.salt) {
                        buffer[SharedState.offset] = (char) (SharedState.key - padding);
                        buffer[SharedState.offset + 1] = (char) (SharedState.salt - padding);
                    } else {
                        SharedState.mask = SharedState.key / sPad;
                        SharedState.index = SharedState.key % sPad;
                        SharedState.cursor = SharedState.salt / sPad;
                        SharedState.pendingCount = SharedState.salt % sPad;

                        if (SharedState.index == SharedState.pendingCount) {
                            SharedState.mask = (SharedState.mask + sPad - 1) % sPad;
                            SharedState.cursor = (SharedState.cursor + sPad - 1) % sPad;
                            counter = SharedState.mask * sPad + SharedState.index;
                            int secondCounter = SharedState.cursor * sPad + SharedState.pendingCount;
                            buffer[SharedState.offset] = sBuf[counter];
                            buffer[SharedState.offset + 1] = sBuf[secondCounter];
                        } else if (SharedState.mask == SharedState.cursor) {
                            SharedState.index = (SharedState.index + sPad - 1) % sPad;
                            SharedState.pendingCount = (SharedState.pendingCount + sPad - 1) % sPad;
                            counter = SharedState.mask * sPad + SharedState.index;
                            int secondCounter = SharedState.cursor * sPad + SharedState.pendingCount;
                            buffer[SharedState.offset] = sBuf[counter];
                            buffer[SharedState.offset + 1] = sBuf[secondCounter];
                        } else {
                            counter = SharedState.mask * sPad + SharedState.pendingCount;
                            int secondCounter = SharedState.cursor * sPad + SharedState.index;
                            buffer[SharedState.offset] = sBuf[counter];
                            buffer[SharedState.offset + 1] = sBuf[secondCounter];
                        }
                    }
                    SharedState.offset = SharedState.offset + 2;
                }
            }
            return new String(buffer);
        }
    }

    private static String decryptString(String input, boolean transform, int delta, int length, int shiftAmount) {
        char[] rawInput = input == null ? null : input.toCharArray();
        synchronized (CipherState.lock) {
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = rawInput[CipherState.index];
                output[CipherState.index] = (char) (CipherState.current + delta);
                output[CipherState.index] = (char) (output[CipherState.index] - charOffset);
                CipherState.index = CipherState.index + 1;
            }

            if (shiftAmount > 0) {
                CipherState.shift = shiftAmount;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - CipherState.shift, CipherState.shift);
                System.arraycopy(temp, CipherState.shift, output, 0, length - CipherState.shift);
            }

            if (transform) {
                char[] temp = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    temp[CipherState.index] = output[length - CipherState.index - 1];
                    CipherState.index = CipherState.index + 1;
                }
                output = temp;
            }

            return new String(output);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
