/*
 * Wraps one source of a value, which is a reflected field on a target object, a collection or a
 * map. It exposes that source through the Binding interface and through string-keyed messages.
 * handle hashes an incoming key, confirms it against a string built by decode, and turns it into a
 * selector that picks one operation, such as reading or writing the field or returning the held
 * collection, map or delegate. Static counters counterA and counterB are shared by all instances
 * and moved forward by most methods; their parity chooses between alternative paths. decode keeps
 * its working state in DecodeState3 and serializes on that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveBinding<T> extends ArgumentHelper implements MessageHandler, Binding<T> {
    // Rolling state mixed into the control-flow checks.
    private static int counterA;
    /**
     * Each update takes the other counter plus a constant, modulo 128, so from these non-negative
     * starting values both counters stay in 0..127.
     */
    private static int counterB = 1;
    private static short shortTable[];
    /**
     * Added to lengthBase in decode; a sum of -1 means the string length is stored in the table
     * instead.
     */
    private static int keyBase = 31;
    /**
     * Added to the index argument of decode to give a position in byteTable or shortTable.
     */
    private static int keyOffset = -2109526698;
    /**
     * Added to charBase to give the first character of each decoded string.
     */
    private static int keyXor = 1440403715;
    /**
     * Read by decode; shortTable is consulted only when this array is null.
     */
    private static byte byteTable[] = new byte[]{-23, 116, -115, -113, -113, 102, -117, 122, -23, 54, -49, -51, -51, 36, -55, 52, -24, 51, -52, 55, -24, 24, -63, -23, -20, 19, -24, 55, -58, 27, -22, -19, -16, 9, -6, 30, -15, -10, 15, -14, 35, -33, 5, -18, -76, 77, -66, 90, -75, -78, 75, -74, 103, -124, 68, -75, -26, 86, 77, -125, 83, -25, -108, -113, 66, -108, 101, -22, 105, 102, -100, 126, 126, -77, 96, -111};
    /**
     * Set only by the field constructor; when non-null, getValue and setValue act on it
     * reflectively against target.
     */
    private Field field;
    /**
     * For a field binding, this is the object whose field is read or written; for collection and
     * map bindings, getValue returns it.
     */
    private Object target;
    /**
     * Held so that getDelegate can return it.
     */
    private Binding delegate;
    private Collection collection;
    private Map map;

    /**
     * Field-backed form: collection and map stay null, so hasField is the only presence check that
     * is true.
     */
    ReflectiveBinding(Field field, Object target, Binding delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Collection-backed form: with field null, getValue falls through and returns target, not the
     * collection itself.
     */
    ReflectiveBinding(Collection collection, Object target, Binding delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Map-backed form: getMap returns the map, while getValue returns target.
     */
    ReflectiveBinding(Map map, Object target, Binding delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Reads the field reflectively when one is set, and returns null if field.get throws.
     * Otherwise it returns target for collection or map bindings, or null when nothing is bound.
     */
    @Override
    public final T getValue() {
        // The parity of step picks which of two paths tests hasField; leaving the readField block
        // means there is no field to read.
        int step = counterA + 29;
        counterB = step % 128;
        readField: {
            if ((step % 2 == 0 ? 37 : 68) != 68) {
                boolean fieldPresent = hasField();
                int flag;
                try {
                    ((ReflectiveBinding) null).superHashCode();
                    flag = fieldPresent ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 1) {
                    break readField;
                }
            } else if (!hasField()) {
                break readField;
            }
            Object value;
            try {
                // Reflection needs target to be an instance of the field's declaring class unless
                // the field is static, in which case target is ignored. An IllegalAccessException
                // or IllegalArgumentException ends up as a null result.
                value = field.get(target);
            } catch (Exception e) {
                return null;
            }
            // Moves the counters forward on the success path; the returned value is unaffected.
            int next = counterB + 59;
            counterA = next % 128;
            int parity = next % 2;
            return (T) value;
        }
        // Collection and map bindings return their owner, target, rather than the container.
        if (hasCollection() || hasMap()) {
            return (T) target;
        }
        return null;
    }

    /**
     * Writes newValue into the field on target when a field is bound and does nothing otherwise.
     * An exception from field.set, such as IllegalArgumentException for a mismatched type, is
     * caught here and not rethrown.
     */
    private void setValue(T newValue) {
        int step = counterA + 59;
        counterB = step % 128;
        int branch = step % 2 == 0 ? 83 : 27;
        int zero = 0;
        writeField: {
            if (branch != 83) {
                if (!hasField()) {
                    break writeField;
                }
            } else {
                boolean fieldPresent = hasField();
                int flag;
                try {
                    int trap = 34 / 0;
                    flag = fieldPresent ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 1) {
                    break writeField;
                }
            }
            // The parity only chooses which of two identical field.set calls runs.
            int next = counterB + 71;
            counterA = next % 128;
            int parity = next % 2;
            failed: {
                Exception error;
                try {
                    if (parity == 0) {
                        field.set(target, newValue);
                        return;
                    }
                    field.set(target, newValue);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                try {
                    try {
                        int trap = 11 / 0;
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Shared exit for the no-field and failed-write cases; it only moves the counters.
        int tail = counterA + 51;
        counterB = tail % 128;
        if ((tail % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((ReflectiveBinding) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the reflected field, which is null for collection and map bindings; the counter
     * steps around the read do not change the result.
     */
    @Override
    public final Field getField() {
        int step = counterA + 43;
        int next = counterB = step % 128;
        int parity = step % 2;
        Field result = this.field;
        int after = next + 77;
        counterA = after % 128;
        if ((after % 2 != 0 ? 33 : 93) != 33) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True exactly when the field constructor supplied a non-null field; the 66/20 comparison is
     * only a null test.
     */
    private boolean hasField() {
        int base = counterB;
        int step = base + 59;
        counterA = step % 128;
        int parity = step % 2;
        if ((field != null ? 66 : 20) != 20) {
            base += 41;
            counterA = base % 128;
            int parityAfter = base % 2;
            return true;
        }
        return false;
    }

    /**
     * Null test on collection; true only for a binding built by the collection constructor with a
     * non-null collection.
     */
    private boolean hasCollection() {
        int step = counterB + 41;
        int next = counterA = step % 128;
        int parity = step % 2;
        if ((collection != null ? 82 : 85) != 85) {
            int after = next + 85;
            counterB = after % 128;
            int parityAfter = after % 2;
            return true;
        }
        return false;
    }

    /**
     * Null test on map; the parity of step only picks which of two code paths runs the test.
     */
    private boolean hasMap() {
        int base = counterA;
        int step = base + 31;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            Map current = this.map;
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current == null) {
                return false;
            }
        } else if ((this.map != null ? 57 : 46) == 46) {
            return false;
        }
        base += 103;
        counterB = base % 128;
        int parity = base % 2;
        return true;
    }

    /**
     * Returns the collection as stored, which is non-null only for a collection binding.
     */
    private Collection getCollection() {
        int step = counterA + 83;
        int next = counterB = step % 128;
        int parity = step % 2;
        Collection result = collection;
        int after = next + 15;
        counterA = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the map as stored, which is non-null only for a map binding.
     */
    private Map getMap() {
        int step = counterA + 107;
        int next = counterB = step % 128;
        Map result;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            result = this.map;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.map;
        }
        int after = next + 1;
        counterA = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Returns the delegate given to whichever constructor built this binding; it may be null.
     */
    private Binding getDelegate() {
        int step = counterA + 85;
        int next = step % 128;
        counterB = next;
        Binding result;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            result = this.delegate;
            try {
                int trap = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.delegate;
        }
        next += 31;
        counterA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 59 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Maps a message key to one of this binding's operations and returns its result, boxed where
     * needed; an unrecognized key yields null. Only the write operation reads arguments, taking
     * element 0 as the new value; callback is not used here.
     */
    @Override
    public final Object handle(String key, List<Object> arguments, ResponseCallback callback) {
        int step = counterB + 19;
        counterA = step % 128;
        int parity = step % 2;
        // Switching on hashCode narrows the key cheaply. Each case then compares the whole key
        // with equals, so a different string with the same hash still ends up with selector -1.
        int hashCode = key.hashCode();
        int one = 1;
        int selector;
        switch (hashCode) {
            case -2039060844:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int index = 2109526742 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int charBase = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1440403612;
                    int lengthBase = TextUtils.getOffsetAfter("", 0) - 32;
                    short shift = (short) (android.os.Process.myPid() >> 22);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // intern returns the canonical copy of the decoded string, but the test still
                    // uses equals, so matching is by content.
                    if ((key.equals(decode(index, charBase, lengthBase, shift,
                            (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 76))
                            .intern()) ? 49 : 74) != 74) {
                        selector = 5;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case -1249356250:
                {
                    int index = View.combineMeasuredStates(0, 0) + 2109526759;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (key.equals(decode(index,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1440403613,
                            -31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 101)).intern())) {
                        selector = 7;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case 100472786:
                {
                    int index = 2109526753 - ExpandableListView.getPackedPositionChild(0L);
                    int charBase = (ViewConfiguration.getLongPressTimeout() >> 16) - 1440403610;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (key.equals(decode(index, charBase, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 32,
                            (short) (48 - AndroidCharacter.getMirror('0')),
                            (byte) (89 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                        selector = 6;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case 429960040:
                {
                    int index = Color.blue(0) + 2109526729;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if ((key.equals(decode(index, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1440403611,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 32, (short) TextUtils.indexOf("", ""),
                            (byte) (Gravity.getAbsoluteGravity(0, 0) + 15)).intern()) ? 18 : 74) != 74) {
                        selector = 4;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case 700591008:
                {
                    int index = View.combineMeasuredStates(0, 0) + 2109526765;
                    float length = PointF.length(0.0F, 0.0F);
                    if (key.equals(decode(index, -1440403612 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getEdgeSlop() >> 16) - 32, (short) TextUtils.getCapsMode("", 0, 0),
                            (byte) (111 - Color.argb(0, 0, 0, 0))).intern())) {
                        selector = 8;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case 1406685743:
                if ((key.equals(decode(2109526706 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        -1440403600 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        -33 - TextUtils.lastIndexOf("", '0'), (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (byte) (-58 - View.resolveSize(0, 0))).intern()) ? 1 : 0) != 0) {
                    selector = 1;
                    break;
                }
                selector = -1;
                break;
            case 1953253188:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int index = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2109526720;
                    int charBase = -1440403611 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int lengthBase = -32 - KeyEvent.normalizeMetaState(0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (key.equals(decode(index, charBase, lengthBase,
                            (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            (byte) (20 - View.combineMeasuredStates(0, 0))).intern())) {
                        selector = 3;
                        break;
                    }
                    selector = -1;
                    break;
                }
            case 1967798203:
                if (key.equals(decode(ImageFormat.getBitsPerPixel(0) + 2109526699,
                        -1440403613 - TextUtils.indexOf("", '0', 0), (byte) KeyEvent.getModifierMetaStateMask() - 31,
                        (short) Color.alpha(0), (byte) (-125 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    int nextStep = counterB + 89;
                    counterA = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        selector = 1;
                        break;
                    }
                    selector = 0;
                    break;
                }
                selector = -1;
                break;
            case 2058833392:
                {
                    if ((key.equals(decode(KeyEvent.normalizeMetaState(0) + 2109526714,
                            -1440403610 - TextUtils.getCapsMode("", 0, 0), -32 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (short) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 53)).intern()) ? 1 : 0) != 1) {
                        selector = -1;
                        break;
                    }
                    int roll = counterA + 65;
                    counterB = roll % 128;
                    if ((roll % 2 == 0 ? 0 : one) != 0) {
                        selector = 2;
                        break;
                    }
                    selector = 4;
                    break;
                }
            default:
                selector = -1;
                break;
        }
        // Second dispatch: 0 reads and 1 writes the value, 2 and 3 test and fetch the field, 4 and
        // 5 test and fetch the collection, 6 and 7 test and fetch the map, and 8 fetches the
        // delegate.
        switch (selector) {
            case 0:
                return getValue();
            case 1:
                // The cast to T is unchecked, so a value of the wrong type is only rejected when
                // field.set runs, and setValue catches that failure.
                setValue((T) getArgument(arguments, 0, Object.class));
                return null;
            case 2:
                // The primitive boolean is autoboxed to Boolean because handle returns Object.
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                {
                    Boolean result = hasMap();
                    int roll = counterB + 45;
                    counterA = roll % 128;
                    int rollParity = roll % 2;
                    return result;
                }
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            default:
                return null;
        }
    }

    // Decodes an obfuscated string from the byte table.
    private static String decode(int index, int charBase, int lengthBase, short shift, byte xorKey) {
        String result;
        // decode keeps its working variables in static fields of DecodeState3, so each call takes
        // that class's lock; without it, two threads could write characters into each other's
        // results.
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            int base = keyBase;
            // length is lengthBase plus keyBase. With keyBase 31, a lengthBase of -32 gives -1,
            // which means the real length is read from the table at keyOffset + index.
            int length = lengthBase + base;
            int zero = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored entry plus keyBase is cast back to byte, so the length read from
                    // the table is at most 127.
                    length = (byte) (bytes[keyOffset + index] + base);
                } else {
                    length = (short) (shortTable[keyOffset + index] + base);
                }
            }
            // A length of zero or less leaves the builder empty, so the result is the empty
            // string.
            if (length > 0) {
                // Characters after the first are read downward, length - 1 entries in all. When
                // the length came from the table, the run starts one place higher so it stops just
                // above that length entry; for example, with keyOffset + index = p and length 4,
                // entries p+3, p+2 and p+1 are read.
                DecodeState3.decodeIndex = index + length - 2 + keyOffset + (fromTable != 0 ? 1 : zero);
                DecodeState3.flag = xorKey;
                // The first character comes straight from charBase + keyXor. Each later character
                // is the previous one plus a table entry adjusted by shift and xored with xorKey,
                // so every character depends on all the ones before it.
                DecodeState3.currChar = (char) (charBase + keyXor);
                builder.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                while (DecodeState3.length < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // The post-decrement moves the read position down one entry for each
                        // character.
                        byte value = bytes[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (value + shift) ^ DecodeState3.flag));
                    } else {
                        short value = shortTable[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (value + shift) ^ DecodeState3.flag));
                    }
                    builder.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
