/*
 * Holds the settings of one session and serves them through a string-keyed message interface. Five
 * ordered string lists (keywords, domains, IPs, paths, tokens), two optional SessionRecord slots
 * and a JSONObject of extra text fields live on each instance. handle resolves the message name to
 * an action number and then calls one private getter, adder or setter with the first element of
 * the argument list. toJson gathers the non-empty state into one object, and hasData reports
 * whether any of three of the lists has entries. Nearly every method also advances two static
 * counters shared by all instances, and the name strings are rebuilt at run time by two static
 * decoders that lock on shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both a message target, through handle, and a user of ArgumentHelper.getArgument, which pulls
 * typed values out of the argument list that handle receives.
 */
public class SessionConfig extends ArgumentHelper implements MessageHandler {

    /**
     * One of two static step counters. Methods read one counter, add a constant, keep the sum
     * modulo 128 in the other, and branch on its parity. The counters are static and
     * unsynchronized, so every instance and thread advances the same pair.
     */
    private static int flowIndex = 1;

    /**
     * Together with useByteInput, selects which of the three inputs decodeChars reads. Bytes win
     * whenever useByteInput is set.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * The second shared step counter, paired with flowIndex. Its value is always kept in the range
     * 0 to 127.
     */
    private static int flowState = 0;
    /**
     * Subtracted from every character that decodeChars looks up in charTable.
     */
    private static int charOffset = 213;
    /**
     * Lookup table read by decodeChars. Any index it is asked for must fall inside this array.
     */
    private static char[] charTable = {};
    /**
     * Source text for decodeSwapped, which copies a slice of it out before transforming it.
     */
    private static char[] swapTable = {};
    /**
     * Each list keeps insertion order. Entries that arrive through the adders are non-empty and
     * unique, because every adder routes through addUnique.
     */
    private final List<String> keywords = new ArrayList<>();
    private final List<String> domains = new ArrayList<>();
    private final List<String> ips = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();
    /**
     * Stays null until a non-null record is set through action 17. Actions 5 and 6 call toJson on
     * these fields without a null check.
     */
    private SessionRecord primaryRecord;
    private SessionRecord secondaryRecord;
    /**
     * Extra text fields (label, tag, note, code, title, alias), each under its own JsonKeys
     * constant. toJson nests the whole object as one string.
     */
    private JSONObject json = new JSONObject();

    /**
     * Returns the live keywords list rather than a copy, so changes a caller makes bypass the
     * empty and duplicate checks in addUnique.
     */
    private List<String> getKeywords() {
        // The counter step: add 111 to flowState, store the sum modulo 128 in flowIndex, and use
        // the parity of the raw sum to pick a branch. For example, flowState 20 gives 131, so
        // flowIndex becomes 3 and the sum is odd.
        int step = flowState + 111;
        int wrapped = step % 128;
        flowIndex = wrapped;
        List<String> list;
        if ((step % 2 == 0 ? 66 : 57) != 66) {
            list = this.keywords;
        } else {
            list = this.keywords;
            try {
                int trap = 34 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // The second step continues from the wrapped value rather than from either static field,
        // then writes the result back to flowState.
        wrapped += 103;
        flowState = wrapped % 128;
        if ((wrapped % 2 != 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            int trap = 86 / 0;
            return list;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Returns the live domains list. The counter steps around the read never change which list
     * comes back.
     */
    private List<String> getDomains() {
        int step = flowState + 95;
        int wrapped = flowIndex = step % 128;
        int parity = step % 2;
        List<String> list = this.domains;
        int step2 = wrapped + 123;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return list;
    }

    /**
     * Returns the live IP list. Only the counters change here; the list is read as is.
     */
    private List<String> getIps() {
        int step = flowIndex + 67;
        int wrapped = flowState = step % 128;
        int parity = step % 2;
        List<String> list = this.ips;
        int step2 = wrapped + 101;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return list;
    }

    /**
     * Both steps start from the same snapshot of flowIndex, and both write flowState. The second
     * write overwrites the first, and flowIndex itself is left unchanged.
     */
    private List<String> getPaths() {
        int base = flowIndex;
        int step = base + 81;
        flowState = step % 128;
        int parity = step % 2;
        List<String> list = this.paths;
        int step2 = base + 125;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return list;
    }

    /**
     * Returns the live tokens list. Tokens count toward hasData, unlike IPs and paths.
     */
    private List<String> getTokens() {
        int step = flowIndex + 27;
        int wrapped = flowState = step % 128;
        int parity = step % 2;
        List<String> list = this.tokens;
        int step2 = wrapped + 95;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable th) {
                throw th;
            }
        }
        return list;
    }

    /**
     * Returns whatever is in the primary slot, which may still be null. handle calls toJson on the
     * result directly.
     */
    private SessionRecord getPrimaryRecord() {
        int step = flowIndex + 61;
        int wrapped = flowState = step % 128;
        int parity = step % 2;
        SessionRecord record = this.primaryRecord;
        int step2 = wrapped + 61;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return record;
    }

    /**
     * Returns the secondary slot as is. The two steps both read flowState and both write
     * flowIndex, so the second step replaces the first.
     */
    private SessionRecord getSecondaryRecord() {
        int step = flowState + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        int one = 1;
        SessionRecord record;
        if ((parity == 0 ? 1 : 0) != 1) {
            record = this.secondaryRecord;
        } else {
            record = this.secondaryRecord;
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int step2 = flowState + 107;
        flowIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 54 / 0;
                return record;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return record;
    }

    /**
     * Adds one keyword through addUnique. A null, empty or already listed value leaves the list
     * unchanged.
     */
    private void addKeyword(String str) {
        int step = flowState + 79;
        flowIndex = step % 128;
        // The value is added on both arms of this branch. Only the counter parity decides which
        // arm runs.
        if ((step % 2 == 0 ? 31 : 42) != 31) {
            addUnique(str, this.keywords);
        } else {
            addUnique(str, this.keywords);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Merges a whole list into keywords through addAll. Duplicates already in the list and repeats
     * within the incoming list are dropped, and a null list is ignored.
     */
    private void addAllKeywords(List<String> list) {
        int step = flowIndex + 71;
        flowState = step % 128;
        int parity = step % 2;
        addAll(list, this.keywords);
        int step2 = flowState + 121;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            SessionConfig sessionConfig = null;
            sessionConfig.hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one domain under the same rules as addKeyword: non-empty, not already present, and
     * appended at the end.
     */
    private void addDomain(String str) {
        int step = flowIndex + 83;
        flowState = step % 128;
        int parity = step % 2;
        addUnique(str, this.domains);
        int step2 = flowIndex + 79;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 42 : 59) != 42) {
            return;
        }
        try {
            int trap = 98 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges a list into domains. Both arms of the parity branch perform the same addAll call.
     */
    private void addAllDomains(List<String> list) {
        int step = flowIndex + 25;
        flowState = step % 128;
        if ((step % 2 != 0 ? 29 : 18) != 18) {
            addAll(list, this.domains);
            try {
                int trap = 85 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            addAll(list, this.domains);
        }
        int step2 = flowState + 83;
        flowIndex = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Adds one IP string. Any non-empty text is accepted, because addUnique checks only emptiness
     * and equality.
     */
    private void addIp(String str) {
        int step = flowIndex + 73;
        flowState = step % 128;
        if ((step % 2 != 0 ? 20 : 95) != 95) {
            addUnique(str, this.ips);
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            addUnique(str, this.ips);
        }
        int step2 = flowIndex + 3;
        flowState = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Merges a list into the IP list. A null argument does nothing apart from the counter steps.
     */
    private void addAllIps(List<String> list) {
        int step = flowState + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        addAll(list, this.ips);
        int step2 = flowState + 59;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 83 : 46) != 46) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Adds one path. The local alias points at the same list object as the field.
     */
    private void addPath(String str) {
        int step = flowState + 49;
        flowIndex = step % 128;
        // The alias lets both branch arms below hand addUnique the same target.
        List<String> list = this.paths;
        if ((step % 2 == 0 ? 45 : 90) != 45) {
            addUnique(str, list);
        } else {
            addUnique(str, list);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Merges a list into paths through addAll. The second step reads flowState after the first
     * step has already updated it.
     */
    private void addAllPaths(List<String> list) {
        int step = flowIndex + 65;
        flowState = step % 128;
        int parity = step % 2;
        addAll(list, this.paths);
        int step2 = flowState + 101;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Adds one token under the addUnique rules. Tokens count toward hasData.
     */
    private void addToken(String str) {
        int step = flowIndex + 21;
        flowState = step % 128;
        int parity = step % 2;
        addUnique(str, this.tokens);
        int step2 = flowState + 39;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Merges a list into tokens. As elsewhere, equality is by String.equals, so entries that
     * differ only in case are both kept.
     */
    private void addAllTokens(List<String> list) {
        int step = flowState + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        addAll(list, this.tokens);
        int step2 = flowState + 29;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 16 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Stores a record in the primary slot. A null argument leaves the earlier record in place, so
     * once the slot is set it cannot be cleared through handle.
     */
    private void setPrimaryRecord(SessionRecord record) {
        int base = flowIndex;
        int step = base + 29;
        flowState = step % 128;
        if ((step % 2 != 0 ? 89 : 52) != 89) {
            // The null guard is repeated on the other arm through the marker value 12, so both
            // arms keep the same rule.
            if (record != null) {
                this.primaryRecord = record;
            }
        } else {
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = record != null ? 12 : 75;
            } catch (Throwable th) {
                throw th;
            }
            if (marker == 12) {
                this.primaryRecord = record;
            }
        }
        // The second step adds 93 to the snapshot taken at entry and not to the value just written
        // to flowState.
        base += 93;
        flowState = base % 128;
        if ((base % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            SessionConfig sessionConfig = null;
            sessionConfig.hashCode();
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Same rule as setPrimaryRecord: only non-null records replace the secondary slot.
     */
    private void setSecondaryRecord(SessionRecord record) {
        int base = flowIndex;
        int step = base + 113;
        flowState = step % 128;
        int parity = step % 2;
        // With null input the field keeps its old value, for example a record set by an earlier
        // action 18.
        if ((record != null ? 1 : 0) != 0) {
            this.secondaryRecord = record;
        }
        base += 95;
        flowState = base % 128;
        int parity2 = base % 2;
    }

    /**
     * Reads the label from the extras object. optString gives an empty string when the key is
     * absent, never null.
     */
    private String getLabel() {
        int step = flowIndex + 59;
        flowState = step % 128;
        int parity = step % 2;
        // This key constant is also the key that toJson uses for the keyword array. The label
        // lives inside the nested extras string, so the two do not clash in the output.
        String string = this.json.optString(JsonKeys.decodedString23);
        int step2 = flowState + 59;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return string;
    }

    /**
     * Writes the label into the extras object. With org.json, putting a null value removes the
     * key, so a null label clears it.
     */
    private void setLabel(String str) {
        int step = flowIndex + 103;
        flowState = step % 128;
        int parity = step % 2;
        // If put throws, the method returns early and skips the second counter step.
        try {
            this.json.put(JsonKeys.decodedString23, str);
        } catch (JSONException unused) {
            return;
        }
        int step2 = flowState + 109;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 30 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads the tag from extras. A missing tag comes back as an empty string.
     */
    private String getTag() {
        int step = flowState + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        String str = this.json.optString(JsonKeys.decodedString24);
        int step2 = flowIndex + 69;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return str;
    }

    /**
     * Stores the tag in extras. A failing put returns early and leaves the counters half-stepped.
     */
    private void setTag(String str) {
        int step = flowIndex + 93;
        flowState = step % 128;
        int parity = step % 2;
        try {
            this.json.put(JsonKeys.decodedString24, str);
        } catch (JSONException unused) {
            return;
        }
        int step2 = flowState + 63;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Reads the note from extras. The returned value is the same on both paths; only the parity
     * check differs.
     */
    private String getNote() {
        int step = flowState + 117;
        flowIndex = step % 128;
        int parity = step % 2;
        String string = this.json.optString(JsonKeys.decodedString26);
        int step2 = flowState + 105;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return string;
        }
        try {
            SessionConfig sessionConfig = null;
            sessionConfig.hashCode();
            return string;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the note in extras, under the key that toJson also uses for the domains array.
     */
    private void setNote(String str) {
        int step = flowState + 57;
        flowIndex = step % 128;
        int parity = step % 2;
        try {
            this.json.put(JsonKeys.decodedString26, str);
        } catch (JSONException unused) {
            return;
        }
        int step2 = flowState + 13;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads the code field from extras. It shares its key constant with the paths array in toJson.
     */
    private String getCode() {
        int step = flowIndex + 47;
        flowState = step % 128;
        int parity = step % 2;
        String str = this.json.optString(JsonKeys.decodedString25);
        int step2 = flowState + 101;
        flowIndex = step2 % 128;
        int parity2 = step2 % 2;
        return str;
    }

    /**
     * Stores the code field. Both marker paths perform the same put; the marker only chooses which
     * exit follows.
     */
    private void setCode(String str) {
        int step = flowState + 83;
        flowIndex = step % 128;
        // The marker takes 11 on an even step and 90 on an odd one. With 90 the method returns
        // right after the put.
        int marker = step % 2 == 0 ? 11 : 90;
        try {
            if (marker != 11) {
                this.json.put(JsonKeys.decodedString25, str);
                return;
            }
            this.json.put(JsonKeys.decodedString25, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the title from extras. It shares its key with the IP array in toJson.
     */
    private String getTitle() {
        int step = flowIndex + 99;
        flowState = step % 128;
        String str;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            str = this.json.optString(JsonKeys.decodedString27);
            try {
                int trap = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.json.optString(JsonKeys.decodedString27);
        }
        return str;
    }

    /**
     * Stores the title. The labelled block lets the odd-parity path jump past the checks that
     * follow the put.
     */
    private void setTitle(String str) {
        int step = flowState + 83;
        flowIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        int marker = parity == 0 ? 1 : 0;
        stored: {
            try {
                if (marker != 1) {
                    this.json.put(JsonKeys.decodedString27, str);
                    break stored;
                }
                this.json.put(JsonKeys.decodedString27, str);
            } catch (JSONException unused) {
                return;
            }
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int step2 = flowIndex + 33;
        flowState = step2 % 128;
        if ((step2 % 2 == 0 ? 97 : zero) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Returns the live extras object. Puts made by a caller go straight into this instance's state
     * and show up in toJson.
     */
    private JSONObject getJson() {
        int step = flowIndex + 35;
        int wrapped = step % 128;
        flowState = wrapped;
        JSONObject object;
        if ((step % 2 != 0 ? 62 : 36) != 62) {
            object = this.json;
        } else {
            object = this.json;
            try {
                int trap = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        wrapped += 77;
        flowIndex = wrapped % 128;
        int parity = wrapped % 2;
        return object;
    }

    /**
     * Replaces the whole extras object, not single keys. Every label, tag, note, code, title and
     * alias set earlier is discarded in favour of whatever JsonUtils.copy returns.
     */
    private void setJson(JSONObject jSONObject) {
        int step = flowState + 123;
        flowIndex = step % 128;
        int flag = step % 2 == 0 ? 14 : 24;
        // The parity flag is computed before the replacement, so the extras object is replaced on
        // both paths.
        json = JsonUtils.copy(jSONObject);

        if (flag == 14) {
            try {
                int trap = 75 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Stores the alias in extras under its own key. That key has no list counterpart in toJson.
     */
    private void setAlias(String str) {
        int step = flowState + 113;
        flowIndex = step % 128;
        int parity = step % 2;
        try {
            this.json.put(JsonKeys.decodedString34, str);
        } catch (JSONException unused) {
            return;
        }
        int step2 = flowState + 115;
        flowIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 3 : 83) != 83) {
            try {
                int trap = 33 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads the alias. A missing alias yields an empty string from optString.
     */
    private String getAlias() {
        int step = flowState + 99;
        flowIndex = step % 128;
        String string;

        if ((step % 2 == 0 ? 0 : 1) != 0) {
            string = this.json.optString(JsonKeys.decodedString34);
        } else {
            string = this.json.optString(JsonKeys.decodedString34);
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        return string;
    }

    // adds the value when it is non-empty and not yet in the list
    private static void addUnique(String str, List<String> list) {
        // The zero local feeds the final parity test, which returns at once when the sum is odd.
        int zero = 0;
        // A null target list is tolerated: nothing is added and only the final counter step runs.
        if (list != null) {
            int step = flowState + 93;
            flowIndex = step % 128;
            int parity = step % 2;
            // TextUtils.isEmpty is true for both null and the empty string, so neither is ever
            // stored.
            if ((!TextUtils.isEmpty(str) ? 9 : 68) == 9) {
                int step2 = flowIndex + 65;
                flowState = step2 % 128;
                // Both parity arms run the same linear contains check before appending. For
                // example, adding "a" to [a] leaves [a], and adding "b" gives [a, b].
                if (step2 % 2 != 0) {
                    boolean contains = list.contains(str);
                    int marker;
                    try {
                        int trap = 99 / 0;
                        marker = !contains ? 23 : 21;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (marker != 21) {
                        list.add(str);
                    }
                } else if (!list.contains(str)) {
                    list.add(str);
                }
            }
        }
        int step3 = flowState + 17;
        flowIndex = step3 % 128;
        if ((step3 % 2 != 0 ? 1 : zero) != 1) {
            try {
                SessionConfig sessionConfig = null;
                sessionConfig.hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Merges one list into another by passing each element to addUnique. For example, merging [x,
     * x, ""] into [] gives [x]. handle passes an unchecked List, so its elements are taken to be
     * strings.
     */
    private static void addAll(List<String> list, List<String> target) {
        int step = flowIndex + 95;
        int wrapped = step % 128;
        flowState = wrapped;
        int parity = step % 2;
        // A null source list skips the whole merge. The method then ends without running the loop.
        if (list != null) {
            wrapped += 121;
            flowIndex = wrapped % 128;
            int marker = wrapped % 2 == 0 ? 76 : 72;
            Iterator<String> iterator = list.iterator();
            if (marker != 72) {
                try {
                    int trap = 82 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int step2 = flowState + 85;
            flowIndex = step2 % 128;
            int parity2 = step2 % 2;
            // The condition reads as "while there is a next element". The 0/1 mapping is inverted
            // relative to hasNext.
            while ((iterator.hasNext() ? 0 : 1) == 0) {
                int step3 = flowIndex + 69;
                flowState = step3 % 128;
                int parity3 = step3 % 2;
                addUnique(iterator.next(), target);
            }
            return;
        }
    }

    // only keywords, domains and tokens count here
    private Object hasData() {
        // Checks the lists in turn and returns a boxed Boolean. For example, empty keywords with
        // domains [d] gives true, and filling only IPs or paths still gives false.
        int step = flowState + 85;
        flowIndex = step % 128;
        int parity = step % 2;
        boolean has;
        // A non-empty keyword list settles the result at once; the other lists are not read.
        if ((keywords.size() <= 0 ? 66 : 11) == 66) {
            int step2 = flowIndex + 25;
            flowState = step2 % 128;
            if ((step2 % 2 != 0 ? 68 : 49) != 68) {
                if ((domains.size() <= 0 ? 10 : 70) != 10) {
                    has = true;
                    return has;
                }
            } else {
                int size = domains.size();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (size > 0) {
                    has = true;
                    return has;
                }
            }
            // Reached only when keywords and domains are both empty, so tokens decide the final
            // answer.
            if (tokens.size() <= 0) {
                has = false;
            } else {
                has = true;
            }
        } else {
            has = true;
        }
        return has;
    }

    // collects records, non-empty lists and the extra values into one object; stops at the first write error
    private JSONObject toJson() {
        // Key order in the result follows the write order: primary record, secondary record,
        // keywords, domains, IPs, paths, tokens, extras.
        JSONObject object = new JSONObject();
        int zero;
        primary: {
            SessionRecord record = primaryRecord;
            zero = 0;
            // A missing primary record is skipped, so the result has no key for it rather than a
            // null entry.
            if ((record != null ? 0 : 1) == 1) {
                break primary;
            }
            int step = flowIndex + 91;
            flowState = step % 128;
            int parity = step % 2;
            try {
                if (parity == 0) {
                    object.put(JsonKeys.primaryRecordKey, primaryRecord.toJson());
                    break primary;
                }
                object.put(JsonKeys.primaryRecordKey, primaryRecord.toJson());
            } catch (JSONException unused) {
                return object;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        secondary: {
            // The secondary record is written only when present, and through its own toJson under
            // a separate key.
            if ((secondaryRecord != null ? 25 : 21) == 21) {
                break secondary;
            }
            int step = flowState + 113;
            flowIndex = step % 128;
            int parity = step % 2;
            try {
                if ((parity == 0 ? 1 : 0) == 0) {
                    object.put(JsonKeys.secondaryRecordKey, secondaryRecord.toJson());
                    break secondary;
                }
                object.put(JsonKeys.secondaryRecordKey, secondaryRecord.toJson());
            } catch (JSONException unused) {
                return object;
            }
            try {
                int trap = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        keywordList: {
            try {
                // Empty lists are left out entirely. For example, keywords [a] with every other
                // list empty and empty extras produces an object with just the keyword array.
                if (keywords.size() <= 0) {
                    break keywordList;
                }
                object.put(JsonKeys.decodedString23, new JSONArray(keywords));
            } catch (JSONException unused) {
                return object;
            }
            int step = flowIndex + 103;
            flowState = step % 128;
            int parity = step % 2;
        }
        // One try covers the remaining four lists and the extras. A failure here keeps every key
        // written before it.
        try {
            if (domains.size() > 0) {
                object.put(JsonKeys.decodedString26, new JSONArray(domains));
            }
            if (ips.size() > 0) {
                object.put(JsonKeys.decodedString27, new JSONArray(ips));
            }
            if (paths.size() > 0) {
                object.put(JsonKeys.decodedString25, new JSONArray(paths));
            }
            if (tokens.size() > 0) {
                object.put(JsonKeys.decodedString24, new JSONArray(tokens));
            }
            // Extras are written as their toString form under extrasKey, and only when the object
            // has at least one key. putOpt skips the write when the value is null.
            if ((json.length() <= 0 ? 1 : zero) != 1) {
                object.putOpt(JsonKeys.extrasKey, json.toString());
            }
        } catch (JSONException unused) {
            // keep what was written so far
        }
        return object;
    }

    /**
     * Runs one action named by str with list as its arguments. The first switch matches the name's
     * hashCode, then confirms the match with equals against a decoded name, so a hash collision
     * with an unknown name still ends at action -1. The second switch runs the action. Getter
     * actions return their value, and setters and adders fall through to return null. callContext
     * is not used here.
     */
    @Override
    public final Object handle(String str, List<Object> list, ResponseCallback callContext) {
        // str must not be null, because hashCode is called on it before anything else.
        int hashCode = str.hashCode();
        int twenty = 20;
        int one = 1;
        int action;
        // Every case that fails its equals check uses a plain break, which leaves the switch and
        // reaches the assignment of -1.
        resolve: {
            switch (hashCode) {
                case -1836320845:
                    if ((str.equals(decodeSwapped(new int[]{}, false,
                            "").intern()) ? 0 : one) != 0) {
                        break;
                    }
                    action = 7;
                    break resolve;
                case -1833890347:
                    if ((str.equals(decodeChars(127 - View.MeasureSpec.getMode(0), null, null,
                            "").intern()) ? 40 : 10)
                            != 40) {
                        break;
                    }
                    action = 9;
                    break resolve;
                case -1803337567: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeChars(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null,
                            "")
                            .intern())) {
                        action = 27;
                        break resolve;
                    }
                    break;
                }
                case -1712168770:
                    if (str.equals(decodeSwapped(new int[]{}, true, null).intern())) {
                        int step = flowIndex + 47;
                        flowState = step % 128;
                        // This name maps to two outcomes depending on counter parity: 14 (merge
                        // paths) on an even step, and 72 otherwise. 72 has no case in the second
                        // switch, so it returns null.
                        action = step % 2 != 0 ? 72 : 14;
                        break resolve;
                    }
                    break;
                case -1409157227:
                    if (str.equals(decodeChars(127 - ExpandableListView.getPackedPositionType(0L), null, null,
                            "").intern())) {
                        action = 0;
                        break resolve;
                    }
                    break;
                case -1362450249:
                    if ((!str.equals(decodeChars(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null,
                            "")
                            .intern()) ? 0 : one) != 0) {
                        action = 33;
                        break resolve;
                    }
                    break;
                case -1273813711:
                    if (str.equals(decodeSwapped(new int[]{}, true,
                            "").intern())) {
                        int step = flowState + 65;
                        flowIndex = step % 128;
                        if (step % 2 == 0) {
                            // The same name picks action 13 (add a path) on an even step and
                            // action 23 (set the tag) on an odd step.
                            action = 13;
                            break resolve;
                        }
                        action = 23;
                        break resolve;
                    }
                    break;
                case -1249364341:
                    if ((str.equals(decodeChars(android.os.Process.getGidForName("") + 128, null, null,
                            "").intern()) ? 18 : 19) != 19) {
                        int step = flowState + 111;
                        flowIndex = step % 128;
                        // An odd step gives 31 (read the alias). An even step gives 113, which no
                        // case handles, so the call returns null.
                        action = (step % 2 != 0 ? 53 : twenty) != 53 ? 113 : 31;
                        break resolve;
                    }
                    break;
                case -1245993915:
                    if ((str.equals(decodeSwapped(new int[]{}, false,
                            "").intern()) ? 10 : 65) != 65) {
                        action = 22;
                        break resolve;
                    }
                    break;
                case -1190960472:
                    if (str.equals(decodeSwapped(new int[]{}, true, null).intern())) {
                        action = 29;
                        break resolve;
                    }
                    break;
                case -1099149698:
                    if (str.equals(decodeChars(126 - TextUtils.indexOf("", '0', 0, 0), null, null,
                            "")
                            .intern())) {
                        action = 6;
                        break resolve;
                    }
                    break;
                case -1091371232:
                    if (str.equals(decodeSwapped(new int[]{}, true,
                            "").intern())) {
                        int step = flowIndex + 31;
                        flowState = step % 128;
                        // An even step gives 8 (merge keywords). An odd step gives 88, which
                        // reaches the default and yields null.
                        action = step % 2 != 0 ? 88 : 8;
                        break resolve;
                    }
                    break;
                case -1016025794:
                    if (str.equals(decodeSwapped(new int[]{}, true, "").intern())) {
                        int step = flowIndex + 79;
                        flowState = step % 128;
                        int parity = step % 2;
                        action = 10;
                        break resolve;
                    }
                    break;
                case -924327250:
                    if (str.equals(decodeSwapped(new int[]{}, true,
                            "").intern())) {
                        action = 12;
                        break resolve;
                    }
                    break;
                case -905814529:
                    if (str.equals(decodeSwapped(new int[]{}, true, "").intern())) {
                        action = 32;
                        break resolve;
                    }
                    break;
                case -890333697:
                    if ((!str.equals(decodeChars(127 - TextUtils.indexOf("", ""), null, null,
                            "")
                            .intern()) ? 72 : one) != 72) {
                        int step = flowState + 21;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        action = 5;
                        break resolve;
                    }
                    break;
                case -887729623:
                    if (str.equals(decodeSwapped(new int[]{}, false, "")
                            .intern())) {
                        action = 1;
                        break resolve;
                    }
                    break;
                case -869156349:
                    if (str.equals(decodeSwapped(new int[]{}, false, "").intern())) {
                        int step = flowState + 21;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        action = 34;
                        break resolve;
                    }
                    break;
                case -747967915:
                    if (str.equals(decodeSwapped(new int[]{}, false, "")
                            .intern())) {
                        action = 13;
                        break resolve;
                    }
                    break;
                case -333660891:
                    if (str.equals(decodeSwapped(new int[]{}, true,
                            "").intern())) {
                        action = 24;
                        break resolve;
                    }
                    break;
                case -259609707: {
                    if ((str.equals(decodeChars(ExpandableListView.getPackedPositionChild(0L) + 128, null, null,
                            "")
                            .intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int step = flowIndex + 33;
                    flowState = step % 128;
                    // An even step selects 28 (read the title). An odd step selects 48, which no
                    // case handles.
                    action = step % 2 != 0 ? 48 : 28;
                    break resolve;
                }
                case -140869031:
                    if (str.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null,
                            "")
                            .intern())) {
                        action = 20;
                        break resolve;
                    }
                    break;
                case 20418827:
                    if (str.equals(decodeSwapped(new int[]{}, false,
                            "")
                            .intern())) {
                        action = 17;
                        break resolve;
                    }
                    break;
                case 108267695:
                    if (str.equals(decodeSwapped(new int[]{}, false,
                            "").intern())) {
                        action = 25;
                        break resolve;
                    }
                    break;
                case 177098421: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeChars((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null,
                            null, "").intern())) {
                        int step = flowState + 13;
                        flowIndex = step % 128;
                        // An odd step selects 15 (add a token). An even step selects 50, which
                        // ends at the default.
                        action = (step % 2 == 0 ? 0 : one) != 0 ? 15 : 50;
                        break resolve;
                    }
                    break;
                }
                case 213978610:
                    if (str.equals(decodeChars(127 - TextUtils.indexOf("", "", 0, 0), null, null,
                            "")
                            .intern())) {
                        int step = flowState + 89;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        action = 18;
                        break resolve;
                    }
                    break;
                case 779164621:
                    if (str.equals(decodeChars(127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, null,
                            "")
                            .intern())) {
                        action = 19;
                        break resolve;
                    }
                    break;
                case 801466981:
                    if (str.equals(decodeChars(127 - View.combineMeasuredStates(0, 0), null, null,
                            "").intern())) {
                        action = 11;
                        break resolve;
                    }
                    break;
                case 1195083870:
                    if (str.equals(decodeSwapped(new int[]{}, false, "")
                            .intern())) {
                        action = 16;
                        break resolve;
                    }
                    break;
                case 1323380041:
                    if (str.equals(decodeChars(Color.red(0) + 127, null, null,
                            "").intern())) {
                        action = 2;
                        break resolve;
                    }
                    break;
                case 1340011123:
                    if (str.equals(decodeSwapped(new int[]{}, false, "")
                            .intern())) {
                        action = 3;
                        break resolve;
                    }
                    break;
                case 1345250484:
                    if (str.equals(decodeSwapped(new int[]{}, false,
                            "")
                            .intern())) {
                        action = 30;
                        break resolve;
                    }
                    break;
                case 1939710523:
                    if (str.equals(decodeChars(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                            "")
                            .intern())) {
                        action = 26;
                        break resolve;
                    }
                    break;
                case 2108820561:
                    if ((str.equals(decodeChars(Color.alpha(0) + 127, null, null,
                            "")
                            .intern()) ? 0 : 1) != 1) {
                        action = 21;
                        break resolve;
                    }
                    break;
                case 2109208793:
                    if (str.equals(decodeSwapped(new int[]{}, false,
                            "").intern())) {
                        action = 4;
                        break resolve;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when the hash is unknown or the equals check fails. Action -1 falls to
            // the default and handle returns null.
            action = -1;
        }
        // Actions 0 to 6 and the read-only field actions return values. Actions that change state
        // break out of the switch and return null.
        switch (action) {
            case 0:
                return getKeywords();
            case 1:
                return getDomains();
            case 2:
                return getIps();
            case 3:
                return getPaths();
            case 4:
                return getTokens();
            case 5:
                // Assumes action 17 has already stored a non-null primary record, since toJson is
                // called on the slot without a null check. Action 6 relies on the secondary slot
                // in the same way.
                return getPrimaryRecord().toJson();
            case 6:
                return getSecondaryRecord().toJson();
            case 7:
                // Each single-value action reads only index 0 of the argument list, converted by
                // getArgument to the requested type.
                addKeyword(getArgument(list, 0, String.class));
                break;
            case 8:
                // The raw List class is requested, so the element type is never checked before the
                // list is merged.
                addAllKeywords(getArgument(list, 0, List.class));
                break;
            case 9:
                addDomain(getArgument(list, 0, String.class));
                break;
            case 10:
                addAllDomains(getArgument(list, 0, List.class));
                break;
            case 11:
                addIp(getArgument(list, 0, String.class));
                break;
            case 12:
                addAllIps(getArgument(list, 0, List.class));
                break;
            case 13:
                addPath(getArgument(list, 0, String.class));
                break;
            case 14:
                addAllPaths(getArgument(list, 0, List.class));
                break;
            case 15:
                addToken(getArgument(list, 0, String.class));
                break;
            case 16:
                addAllTokens(getArgument(list, 0, List.class));
                break;
            case 17:
                // Reads index 0 as an Integer and unboxes it, so a null there throws before
                // SessionRecord.of is called. A null record from of is ignored by
                // setPrimaryRecord.
                setPrimaryRecord(SessionRecord.of(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setSecondaryRecord(SessionRecord.of(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 19:
                setLabel(getArgument(list, 0, String.class));
                break;
            case 20:
                return getLabel();
            case 21:
                setNote(getArgument(list, 0, String.class));
                break;
            case 22:
                return getNote();
            case 23:
                setTag(getArgument(list, 0, String.class));
                break;
            case 24:
                return getTag();
            case 25:
                setCode(getArgument(list, 0, String.class));
                break;
            case 26:
                return getCode();
            case 27:
                setTitle(getArgument(list, 0, String.class));
                break;
            case 28:
                return getTitle();
            case 29:
                return getJson();
            case 30:
                // Hands the argument object to setJson, which replaces every stored extra field at
                // once.
                setJson(getArgument(list, 0, JSONObject.class));
                break;
            case 31:
                return getAlias();
            case 32:
                setAlias(getArgument(list, 0, String.class));
                break;
            case 33:
                return hasData();
            case 34:
                return toJson();
            default:
                break;
        }
        // Shared exit for setter and adder actions and for unmatched names.
        return null;
    }

    // decodes a string by reverse lookup in charTable
    private static String decodeChars(int i, int[] iArr, String str, String str2) {
        // Builds a string from the chosen input by reading it from last element to first. Each
        // element, shifted by i, indexes charTable, and charOffset is subtracted from the
        // character found. Any throwable, checked or not, is rethrown unchanged through
        // sneakyThrow.
        try {
            // The string inputs are converted before the lock is taken. A null str2 leaves bytes
            // null, and the byte path below needs it non-null.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String str3 = "";
            // The loop counters are the static fields of IndexState, not locals, so the lock stops
            // two decodes from advancing the same counters at once.
            synchronized (IndexState.lock) {
                char[] cArr = charTable;
                int i2 = charOffset;
                // Byte input is read when useByteInput is set. Otherwise the char input is tried,
                // then the int array.
                if (useByteInput) {
                    IndexState.index = bytes.length;
                    IndexState.count = 0;
                    char[] cArr2 = new char[IndexState.index];
                    while (IndexState.count < IndexState.index) {
                        // For bytes the offset i is added to the byte value before the table
                        // lookup. The char and int paths subtract i instead.
                        cArr2[IndexState.count] = (char) (cArr[i + bytes[(IndexState.index - 1) - IndexState.count]] - i2);
                        IndexState.count++;
                    }
                    str3 = new String(cArr2);
                } else if (useCharInput) {
                    IndexState.index = charArray.length;
                    IndexState.count = 0;
                    char[] cArr3 = new char[IndexState.index];
                    while (IndexState.count < IndexState.index) {
                        // Each char's code minus i must be a valid index into charTable.
                        cArr3[IndexState.count] = (char) (cArr[charArray[(IndexState.index - 1) - IndexState.count] - i] - i2);
                        IndexState.count++;
                    }
                    str3 = new String(cArr3);
                } else {
                    // The int-array path is the fallback when neither input flag is set, and it
                    // needs a non-null iArr.
                    IndexState.index = iArr.length;
                    IndexState.count = 0;
                    char[] cArr4 = new char[IndexState.index];
                    while (IndexState.count < IndexState.index) {
                        cArr4[IndexState.count] = (char) (cArr[iArr[(IndexState.index - 1) - IndexState.count] - i] - i2);
                        IndexState.count++;
                    }
                    str3 = new String(cArr4);
                }
            }
            return str3;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // decodes a slice of swapTable: optional bit unfolding, rotation, reversal and shift
    private static String decodeSwapped(int[] iArr, boolean z, String str) {
        // Takes a slice of swapTable and transforms it in a fixed order: optional unfolding driven
        // by the byte string, rotation, optional reversal, then a uniform subtraction. The steps
        // run under DecodeState2.lock because the loop index is a shared static field.
        try {
            // A null str leaves bytes null, which turns off the unfolding step below.
            byte[] bytes = str != null ? str.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                // The descriptor holds, in order: the slice start, the slice length, the amount to
                // subtract from each char, and the rotation count. Its first four elements are
                // read without a length check.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                char[] cArr = swapTable;
                int i4 = iArr[3];
                char[] cArr2 = new char[i2];
                // The slice is copied out, so the steps below never change swapTable itself.
                System.arraycopy(cArr, i, cArr2, 0, i2);
                // Unfolding builds each char from the one produced before it, so the loop must run
                // front to back. bytes needs at least as many entries as the slice length.
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < i2) {
                        if (bytes[DecodeState2.index] == 1) {
                            // Each output char is the input char doubled, plus the flag bit, minus
                            // the previous output. For example, inputs 3 and 4 with flags 1 and 0
                            // give 7, then 8 minus 7, which is 1.
                            cArr3[DecodeState2.index] = (char) ((cArr2[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            cArr3[DecodeState2.index] = (char) ((cArr2[DecodeState2.index] << 1) - previous);
                        }
                        previous = cArr3[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4 positions. For example, length 5 and i4 2 turn abcde into
                // cdeab: the first two chars move to the end and the rest move forward.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i5, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i5);
                }
                // Reversal runs after rotation. Swapping the order of these two steps would
                // produce a different string.
                if (z) {
                    char[] cArr5 = new char[i2];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < i2) {
                        cArr5[DecodeState2.index] = cArr2[(i2 - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    cArr2 = cArr5;
                }
                // The shift subtracts iArr[2] directly, the value already held in i3. It runs
                // last, after rotation and reversal.
                if (i3 > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < i2) {
                        cArr2[DecodeState2.index] = (char) (cArr2[DecodeState2.index] - iArr[2]);
                        DecodeState2.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast never fails at run time. Checked exceptions therefore
        // escape without being declared, and the RuntimeException return type lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }
}
