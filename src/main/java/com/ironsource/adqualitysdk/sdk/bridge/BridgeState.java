/*
 * Holds a set of per-instance session values and serves them through one message entry point,
 * handle, which turns a message name into an action and runs the matching private getter, setter
 * or serializer. The name is first switched on its hashCode and then confirmed by equality with a
 * string decoded at runtime by one of the two static decoders. State lives in three string fields,
 * a payload, a list of distinct entries and a JSONObject of keyed values; toJsonObject combines
 * all of them into one new object. The static counters are shared by all instances and rewritten
 * by most accessors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeState extends ArgumentHelper implements MessageHandler {
    // Rolling counters; some of their parity checks deliberately raise runtime exceptions.
    private static int counter = 1;
    /**
     * Starts at 0 by Java default; it is only ever assigned a value reduced modulo 128, so with
     * non-negative inputs it stays in 0..127.
     */
    private static int sequence;
    /**
     * Source table read by decodeFromTable; each decode reads the slice that starts at the given
     * offset and has the given length.
     */
    private static char[] encodedTable = {};
    /**
     * Mixed into every character produced by decodeWithKey, alongside the per-call key.
     */
    private static long seedA;
    /**
     * Mixed into every character produced by decodeFromTable, multiplied by the character index.
     */
    private static long seedB;
    static {
        seedA = 6562556383743022724L;
        seedB = 3402729981682149521L;
    }

    /**
     * Read by getSessionId and written by setSessionId; it is also one of the values hasData
     * checks and toJsonObject writes under JsonKeys.APP_KEY.
     */
    private String appKey;
    private String userId;
    private String ipAddress;
    /**
     * Stays null until action 3 runs; toJsonObject and action 2 both test for null before calling
     * getValue().
     */
    private PayloadValue payload;
    /**
     * Backing store for the app key, device id, token and region accessors; it is exported whole
     * by toJson and nested as a string by toJsonObject.
     */
    private final JSONObject json;
    /**
     * Holds non-empty strings with no duplicates, in insertion order, as enforced by addEntry.
     */
    private final List<String> entries;

    /**
     * Both collections are created here and the fields are final, so the accessors never see null
     * for json or entries.
     */
    public BridgeState() {
        json = new JSONObject();
        entries = new ArrayList<>();
    }

    /**
     * Returns the appKey field; the counter arithmetic in this method has no effect on the
     * returned value.
     */
    private String getSessionId() {
        int i = counter + 25;
        sequence = i % 128;
        String sessionId;
        if (i % 2 != 0) {
            sessionId = this.appKey;
            ((BridgeState) null).superHashCode();
        } else {
            sessionId = this.appKey;
        }
        return sessionId;
    }

    /**
     * Reads sequence once into i, so both counter writes are computed from the same starting
     * value; for example, with sequence 10, counter ends at 55.
     */
    private void setSessionId(String appKey) {
        int i = sequence;
        counter = (i + 69) % 128;
        this.appKey = appKey;
        counter = (i + 45) % 128;
    }

    /**
     * Returns the stored payload, or null if action 3 has never run; the caller, action 2, handles
     * the null case.
     */
    private PayloadValue getPayload() {
        int i = counter;
        sequence = (i + 99) % 128;
        PayloadValue value = payload;
        sequence = (i + 121) % 128;
        return value;
    }

    private void setPayload(PayloadValue payload) {
        int i = counter + 31;
        sequence = i % 128;
        boolean odd = i % 2 != 0;
        this.payload = payload;
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores sequence and reuses it as i1, so counter comes out as sequence plus 47 modulo 128.
     */
    private String getUserId() {
        int i = counter + 71;
        int i1 = sequence = i % 128;
        String str = userId;
        counter = (i1 + 47) % 128;
        return str;
    }

    private void setUserId(String userId) {
        int i = counter;
        sequence = (i + 117) % 128;
        this.userId = userId;
        int i3 = i + 123;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 36 / 0;
        }
    }

    private String getIpAddress() {
        int i = counter + 101;
        sequence = i % 128;
        String str = ipAddress;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Works like getUserId: the new sequence feeds the counter update, e.g. counter 21 gives
     * sequence 0 and then counter 19.
     */
    private void setIpAddress(String ipAddress) {
        int i = counter + 107;
        int i1 = sequence = i % 128;
        this.ipAddress = ipAddress;
        counter = (i1 + 19) % 128;
    }

    /**
     * Returns the live list rather than a copy, so a caller that mutates it changes this object's
     * entries and what hasData and toJsonObject report.
     */
    private List<String> getEntries() {
        int i = sequence + 33;
        counter = i % 128;
        List<String> list;
        if (i % 2 != 0) {
            list = entries;
        } else {
            list = entries;
            int i1 = 61 / 0;
        }
        return list;
    }

    private void addEntry(String str) {
        sequence = (counter + 67) % 128;
        // TextUtils.isEmpty treats both null and "" as empty, so neither is ever stored.
        if (!TextUtils.isEmpty(str)) {
            counter = (sequence + 67) % 128;
            // contains is a linear scan, so each insert costs time proportional to the list size;
            // adding "a", "a" and then "b" leaves [a, b].
            if (!entries.contains(str)) {
                entries.add(str);
                counter = (sequence + 49) % 128;
            }
        }
    }

    /**
     * Each element passes through addEntry, so empty strings and duplicates in the argument are
     * dropped and the first occurrence decides the order.
     */
    private void addAllEntries(List<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            sequence = (counter + 67) % 128;
            addEntry(it.next());
            sequence = (counter + 97) % 128;
        }
    }

    private String getAppKey() {
        counter = (sequence + 47) % 128;
        // optString yields an empty string rather than null when the key is absent, so callers
        // never receive null from this getter.
        String optString = json.optString(JsonKeys.APP_KEY);
        counter = (sequence + 83) % 128;
        return optString;
    }

    private void setAppKey(String str) {
        int i = sequence + 67;
        counter = i % 128;
        boolean z = i % 2 != 0;
        // If put throws, the method returns at once, skipping the later check and the sequence
        // update.
        try {
            json.put(JsonKeys.APP_KEY, str);
        } catch (JSONException ignored) {
            return;
        }
        if (!z) {
            ((BridgeState) null).superHashCode();
        }
        sequence = (counter + 69) % 128;
    }

    private String getDeviceId() {
        counter = (sequence + 73) % 128;
        // Same lookup as getAppKey, but for JsonKeys.DEVICE_ID, with an empty string when the key
        // is absent.
        String optString = json.optString(JsonKeys.DEVICE_ID);
        int i2 = counter + 5;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 52 / 0;
        }
        return optString;
    }

    private void setDeviceId(String str) {
        int i = counter + 35;
        sequence = i % 128;
        boolean z = i % 2 != 0;
        try {
            json.put(JsonKeys.DEVICE_ID, str);
        } catch (JSONException ignored) {
            return;
        }
        if (z) {
            int i2 = 19 / 0;
        }
        counter = (sequence + 11) % 128;
    }

    private Object getToken() {
        int i = sequence + 19;
        counter = i % 128;
        // Declared as Object, but the value always comes from optString and is therefore a String.
        Object opt = json.optString(JsonKeys.TOKEN);
        if (i % 2 == 0) {
            int i1 = 75 / 0;
        }
        return opt;
    }

    /**
     * Writes the token into json; a JSONException ends the method before the second sequence
     * update.
     */
    private void setToken(String token) {
        sequence = (counter + 5) % 128;
        try {
            json.put(JsonKeys.TOKEN, token);
        } catch (JSONException ignored) {
            return;
        }
        sequence = (counter + 41) % 128;
    }

    private String getRegion() {
        counter = (sequence + 55) % 128;
        // Returns the region stored by setRegion, or an empty string when none has been stored.
        String optString = json.optString(JsonKeys.REGION);
        counter = (sequence + 83) % 128;
        return optString;
    }

    private void setRegion(String str) {
        int i = sequence + 35;
        counter = i % 128;
        boolean z = (i % 2 == 0);
        try {
            json.put(JsonKeys.REGION, str);
        } catch (JSONException ignored) {
            return;
        }
        if (z) {
            ((BridgeState) null).superHashCode();
        }
        int i4 = sequence + 109;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the internal JSONObject itself, so changes made by the caller show up in later
     * getters and in toJsonObject.
     */
    private JSONObject toJson() {
        int i = counter;
        sequence = (i + 63) % 128;
        JSONObject jSONObject = json;
        int i3 = i + 117;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 95 / 0;
        }
        return jSONObject;
    }

    /**
     * The result depends only on the field values: true if appKey or userId is non-empty,
     * otherwise true if ipAddress is non-empty, otherwise true only when entries has at least one
     * item.
     */
    private Object hasData() {
        counter = (sequence + 87) % 128;
        boolean z = false;
        // The nested checks run only when both appKey and userId are empty; for example, appKey ""
        // and userId "u" skip straight to true.
        if (TextUtils.isEmpty(appKey) && TextUtils.isEmpty(userId)) {
            int i2 = counter + 89;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                if (!TextUtils.isEmpty(ipAddress)) {
                    return true;
                }
            } else {
                boolean empty = TextUtils.isEmpty(ipAddress);
                ((BridgeState) null).superHashCode();
                if (!empty) {
                    return true;
                }
            }
            // Reached when all three strings are empty; one stored entry is then enough to report
            // data.
            if (entries.size() > 0) {
                z = true;
            }
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Builds a new snapshot on each call; if a JSONException occurs, the object built so far is
     * returned with no error.
     */
    private JSONObject toJsonObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            counter = (sequence + 97) % 128;
            // putOpt skips a null value, so unset string fields leave their key out instead of
            // writing JSON null.
            jSONObject.putOpt(JsonKeys.APP_KEY, appKey);
            if (payload != null) {
                jSONObject.putOpt(JsonKeys.PAYLOAD, payload.getValue());
            }
            // userId is stored under JsonKeys.DEVICE_ID and ipAddress under JsonKeys.TOKEN, so
            // these keys come from the plain fields, not from the same-named entries inside json.
            jSONObject.putOpt(JsonKeys.DEVICE_ID, userId);
            jSONObject.putOpt(JsonKeys.TOKEN, ipAddress);
            // Entries are included as a JSONArray under JsonKeys.REGION, and only when the list is
            // not empty.
            if (entries.size() > 0) {
                jSONObject.putOpt(JsonKeys.REGION, new JSONArray(entries));
            }
            // The internal json is nested as its toString() text, not as an object, and only when
            // it holds at least one key.
            if (this.json.length() > 0) {
                sequence = (counter + 97) % 128;
                jSONObject.putOpt(JsonKeys.JSON, this.json.toString());
            }
        } catch (JSONException ignored) {
        }
        return jSONObject;
    }

    /**
     * Resolves the action in two passes: the first switch maps the name to an index, using -1 for
     * no match; the second runs that index and returns the getter's value, or null for setters and
     * unknown names.
     */
    @Override
    public final Object handle(String text, List<Object> args, ResponseCallback callback) {
        // The initial 18 is kept only by the branch that breaks without assigning, which leads to
        // setRegion; every other branch assigns its own index or -1.
        int action = 18;
        // Switching on hashCode first means a full string comparison happens only when the hash
        // matches one of the listed constants.
        switch (text.hashCode()) {
            case -2118395364: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (text.equals(decodeWithKey("",
                        32234 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            case -1836320845:
                action = 9;
                if (text.equals(decodeWithKey("",
                        2677 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    counter = (sequence + 21) % 128;
                    break;
                }
                action = -1;
                break;
            case -1700761801: {
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (text.equals(decodeFromTable(offset, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9,
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            }
            case -1409157227: {
                int offset = 65 - Color.alpha(0);
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 14;
                float maxVolume = AudioTrack.getMaxVolume();
                if (text.equals(decodeFromTable(offset, length,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            }
            case -1296571754:
                if (text.equals(decodeWithKey("",
                        Gravity.getAbsoluteGravity(0, 0) + 48647).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (text.equals(decodeFromTable((ViewConfiguration.getWindowTouchSlop() >> 8) + 146,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 23,
                        (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    counter = (sequence + 33) % 128;
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (text.equals(decodeFromTable(-1 - TextUtils.indexOf("", '0', 0, 0),
                        15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1091371232: {
                int offset = TextUtils.getOffsetBefore("", 0) + 78;
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (text.equals(decodeFromTable(offset, length,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26380)).intern())) {
                    int i4 = counter + 125;
                    sequence = i4 % 128;
                    // The index here depends on counter parity: with counter 1, i4 is 126, which
                    // is even, giving action 10; an odd i4 gives 62, which the second switch does
                    // not handle, so the call returns null.
                    action = i4 % 2 != 0 ? 62 : 10;
                    break;
                }
                action = -1;
                break;
            }
            case -869156349:
                if (!text.equals(decodeFromTable(186 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 6,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 26116)).intern())) {
                    action = -1;
                    break;
                }
                action = 21;
                break;
            case -772930430: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (text.equals(decodeWithKey("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8950).intern())) {
                    counter = (sequence + 65) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            }
            case -407028174:
                if (text.equals(decodeFromTable(112 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        16 - Drawable.resolveOpacity(0, 0), (char) ((android.os.Process.myPid() >> 22) + 46597))
                        .intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (!text.equals(decodeWithKey("",
                        6779 - Color.blue(0)).intern())) {
                    action = -1;
                    break;
                }
                action = 15;
                break;
            case -140869031: {
                int offset = 127 - TextUtils.indexOf("", '0', 0);
                int length = 18 - View.resolveSize(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (text.equals(decodeFromTable(offset, length,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    counter = (sequence + 45) % 128;
                    action = 17;
                    break;
                }
                action = -1;
                break;
            }
            case 205499235:
                if (text.equals(decodeFromTable(TextUtils.indexOf("", '0') + 92, (android.os.Process.myTid() >> 22) + 21,
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8858)).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case 236043435:
                if (!text.equals(decodeFromTable(44 - (KeyEvent.getMaxKeyCode() >> 16), Gravity.getAbsoluteGravity(0, 0) + 10,
                        (char) ((android.os.Process.myTid() >> 22) + 35383)).intern())) {
                    action = -1;
                    break;
                }
                action = 5;
                break;
            case 770797430:
                if (text.equals(decodeFromTable(TextUtils.indexOf("", "", 0) + 15, Gravity.getAbsoluteGravity(0, 0) + 19,
                        (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                    counter = (sequence + 15) % 128;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621:
                if (text.equals(decodeWithKey("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 11083).intern())) {
                    // Breaking here leaves action at its initial 18, which selects setRegion.
                    break;
                }
                action = -1;
                break;
            case 1308044955:
                if (text.equals(decodeFromTable(53 - ExpandableListView.getPackedPositionChild(0L),
                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 64722)).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (text.equals(decodeWithKey("",
                        64600 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979: {
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 169;
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!text.equals(decodeFromTable(offset, length,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .intern())) {
                    action = -1;
                    break;
                }
                action = 20;
                break;
            }
            case 1964255575: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (text.equals(decodeWithKey("",
                        30860 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    sequence = (counter + 37) % 128;
                    action = 11;
                    break;
                }
                action = -1;
                break;
            }
            case 2056496294:
                if (text.equals(decodeWithKey("",
                        View.getDefaultSize(0, 0) + 5209).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Setter cases break and fall through to the final return null; getter cases return their
        // value directly.
        switch (action) {
            case 0:
                return getSessionId();
            case 1:
                // Each setter reads its value from the first element of args, with the expected
                // class passed to the inherited getArgument.
                setSessionId(getArgument(args, 0, String.class));
                break;
            case 2:
                // getPayload is called twice, first for the null check and then for getValue, so
                // both reads see the same field.
                if (getPayload() == null) {
                    return null;
                }
                return getPayload().getValue();
            case 3:
                // The argument is read as an Integer and unboxed, so a null there would throw
                // NullPointerException before setPayload runs.
                setPayload(PayloadValue.fromValue(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4: {
                String userId = getUserId();
                counter = (sequence + 89) % 128;
                return userId;
            }
            case 5:
                setUserId(getArgument(args, 0, String.class));
                break;
            case 6:
                return getIpAddress();
            case 7:
                setIpAddress(getArgument(args, 0, String.class));
                break;
            case 8:
                return getEntries();
            case 9:
                addEntry(getArgument(args, 0, String.class));
                break;
            case 10:
                // Uses the raw List class, so the element type is not checked when the list is
                // passed to addAllEntries.
                addAllEntries(getArgument(args, 0, List.class));
                break;
            case 11:
                return getAppKey();
            case 12:
                setAppKey(getArgument(args, 0, String.class));
                break;
            case 13:
                return getDeviceId();
            case 14:
                setDeviceId(getArgument(args, 0, String.class));
                break;
            case 15:
                return getToken();
            case 16:
                setToken(getArgument(args, 0, String.class));
                break;
            case 17: {
                String region = getRegion();
                sequence = (counter + 81) % 128;
                return region;
            }
            case 18:
                setRegion(getArgument(args, 0, String.class));
                break;
            case 19:
                return toJson();
            case 20:
                return hasData();
            case 21:
                return toJsonObject();
            // Reached for -1 and for any index with no case, such as 62; nothing changes and null
            // is returned.
            default:
                break;
        }
        return null;
    }

    /**
     * Each output character is the input character XOR its index times key XOR seedA, cut to 16
     * bits; at index 0 the product is zero, so only seedA acts, and at index 1 the key itself is
     * mixed in.
     */
    private static String decodeWithKey(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and key are static fields of SyncState, so the lock keeps concurrent
        // callers from overwriting each other's position mid-decode.
        synchronized (SyncState.lock) {
            SyncState.key = key;
            char[] decoded = new char[chars.length];
            SyncState.index = 0;
            while (SyncState.index < chars.length) {
                decoded[SyncState.index] = (char) (int) (chars[SyncState.index] ^ SyncState.index * SyncState.key ^ seedA);
                SyncState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes length characters of encodedTable starting at offset; output character i is
     * table[offset + i] XOR i times seedB XOR key, cut to 16 bits.
     */
    private static String decodeFromTable(int offset, int length, char key) {
        String result;
        // DecodeState.index is shared static state, so the whole loop runs under DecodeState.lock
        // to keep one call's index from moving another's.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                decoded[DecodeState.index] = (char) (int) (encodedTable[DecodeState.index + offset] ^ DecodeState.index * seedB ^ key);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Calls Object.hashCode through super, returning the identity-based hash unless ArgumentHelper
     * overrides it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
