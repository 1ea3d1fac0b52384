/*
 * Holds a set of public static string constants that are computed once, when the class
 * initializes, by passing literal inputs through two private character-transform routines. The
 * static initializer first sets the lookup table, grid width and shift offset through
 * initDecodeTables. It then assigns each of the 54 numbered fields from either decodeKeyed, a
 * pairwise table lookup, or decodeShifted, a per-character shift followed by a rotation and an
 * optional reversal, and interns every result. Both routines keep their loop state in static
 * fields of a holder class and run inside a synchronized block on that holder's lock. After the
 * assignments, a parity check on a counter decides whether initialization ends by throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Final class whose state is entirely static; the transform routines are private, so other classes
 * can reach only the public fields and the package-private table setup.
 */
public final class JsonKeys {

    /**
     * Each numbered field is assigned exactly once, in the static initializer, from an interned
     * transform result, so fields with equal values share one String instance and also compare
     * equal with ==.
     */
    public static String decodedString1;
    public static String decodedString2;
    public static String decodedString3;
    public static String decodedString4;
    public static String decodedString5;
    public static String decodedString6;
    public static String decodedString7;
    public static String decodedString8;
    public static String decodedString9;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String APP_KEY;
    public static String DEVICE_ID;
    public static String TOKEN;
    public static String REGION;
    public static String PAYLOAD;
    public static String JSON;
    public static String EXTERNAL_DEVICE_ID;
    public static String TIMESTAMP;
    public static String eventKey;
    public static String extrasKey;
    public static String primaryRecordKey;
    public static String secondaryRecordKey;
    public static String urlKey;
    public static String typeKey;
    public static String originalUrlKey;
    public static String errorKey;
    public static String pageUrlKey;
    public static String stateKey;
    public static String stateValue;
    public static String strippedKey;
    public static String windowAttachedKey;

    /**
     * Starts at 1, and because its initializer sits textually above the static block, it already
     * holds that value when the block computes counter + 83.
     */
    private static int counter = 1;

    /**
     * Set once by the static block to (counter + 83) % 128; with counter at 1 that is 84 % 128 =
     * 84.
     */
    private static int counterSnapshot;


    static {
        // Must run before any transform call, because decodeKeyed reads keyTable and keyMultiplier
        // and decodeShifted subtracts shiftOffset; an earlier call would see a null table and zero
        // values.
        initDecodeTables();
        // decodeKeyed calls take the input, a shift that is subtracted from passthrough
        // characters, and the output length; each numeric argument is a base constant adjusted by
        // a platform call.
        decodedString1 = decodeKeyed("", (byte) (27 -  (ViewConfiguration.getFadingEdgeLength()>>16)), 11 + (ViewConfiguration.getMaximumDrawingCacheSize()>>24)).intern();
        // decodeShifted calls take the input, whether to reverse, the amount added to each
        // character before shiftOffset is subtracted, the output length and the left rotation; a
        // rotation of zero or less skips the rotate step.
        decodedString2 = decodeShifted("", false,  163 +  (android.os.Process.getGidForName("")), 4 -  ((android.os.Process.getThreadPriority(0) + 20)>>6), 0 -  (android.os.Process.getGidForName(""))).intern();
        // The pattern x == 0 ? 0 : (x < 0 ? -1 : 1) reduces any platform value to its sign, so the
        // adjustment it contributes is always -1, 0 or 1; with a base of 3, the length here can
        // only be 2, 3 or 4.
        decodedString3 = decodeKeyed("", (byte) ( 40 -  (View.MeasureSpec.getMode(0))), 3 +  (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : 1))).intern();
        // The inner (byte) cast keeps only the low eight bits of the mask, giving -128 to 127, and
        // the outer cast wraps the difference again; an inner value of -128, for example, gives 4
        // + 128 = 132, which wraps to -124.
        decodedString4 = decodeKeyed("", (byte) ( 4 -  ((byte) KeyEvent.getModifierMetaStateMask())), 6 +  (TextUtils.indexOf("", ""))).intern();
        decodedString5 = decodeKeyed("", (byte) ( 121 -  (TextUtils.lastIndexOf("", '0', 0, 0))), 6 +  (View.MeasureSpec.getMode(0))).intern();
        decodedString6 = decodeShifted("", true,  169 +  (TextUtils.getTrimmedLength("")), 2 +  (KeyEvent.normalizeMetaState(0)), 1 -  (Color.green(0))).intern();
        decodedString7 = decodeShifted("", true,  167 -  (TextUtils.lastIndexOf("", '0', 0)), 5 -  (ImageFormat.getBitsPerPixel(0)), 3 +  (ViewConfiguration.getScrollBarSize()>>8)).intern();
        decodedString8 = decodeKeyed("", (byte) ( 93 +  (ViewConfiguration.getMaximumDrawingCacheSize()>>24)), 8 -  (ExpandableListView.getPackedPositionForGroup( 0) == 0 ? 0 : (ExpandableListView.getPackedPositionForGroup( 0) < 0 ? -1 : 1))).intern();
        decodedString9 = decodeShifted("", false,  156 -  (TextUtils.indexOf("", '0', 0, 0)), 9 -  (ViewConfiguration.getLongPressTimeout()>>16), 8 -  (Gravity.getAbsoluteGravity( 0, 0))).intern();
        decodedString10 = decodeKeyed("", (byte) ( 9 -  (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : 1))), 7 -  (ViewConfiguration.getPressedStateDuration()>>16)).intern();
        decodedString11 = decodeShifted("", false,  160 +  (KeyEvent.getDeadChar( 0, 0)), 6 -  (ViewConfiguration.getDoubleTapTimeout()>>16), 1 -  (ViewConfiguration.getDoubleTapTimeout()>>16)).intern();
        decodedString12 = decodeShifted("", true,  160 +  (ExpandableListView.getPackedPositionChild( 0)), 10 +  (ViewConfiguration.getTapTimeout()>>16), 1 +  (TextUtils.getCapsMode("", 0, 0))).intern();
        decodedString13 = decodeKeyed("", (byte) -((byte) KeyEvent.getModifierMetaStateMask()), 5 +  (ViewConfiguration.getScrollDefaultDelay()>>16)).intern();
        decodedString14 = decodeKeyed("", (byte) ( 40 +  (ViewConfiguration.getPressedStateDuration()>>16)), 5 -  (ViewConfiguration.getWindowTouchSlop()>>8)).intern();
        decodedString15 = decodeKeyed("", (byte) ( 40 +  (Color.alpha( 0)) ), 6 +  (TextUtils.indexOf("", '0', 0))).intern();
        decodedString16 = decodeKeyed("", (byte) ( 13 +  (ViewConfiguration.getScrollDefaultDelay()>>16)), 7 -  (Color.blue(0))).intern();
        decodedString17 = decodeKeyed("", (byte) ( 56 +  (ViewConfiguration.getScrollDefaultDelay()>>16)), 8 -  (View.MeasureSpec.getMode(0))).intern();
        decodedString18 = decodeKeyed("", (byte) ( 73 +  (KeyEvent.normalizeMetaState(0)) ), 8 +  (View.resolveSize(0, 0))).intern();
        decodedString19 = decodeShifted("", false,  162 +  ((byte) KeyEvent.getModifierMetaStateMask()), 6 -  (View.resolveSizeAndState( 0, 0, 0)), 3 -  (TypedValue.complexToFraction( 0, (float)0, (float)0) == 0 ? 0 : (TypedValue.complexToFraction( 0, (float)0, (float)0) < 0 ? -1 : 1))).intern();
        decodedString20 = decodeKeyed("", (byte) ( 111 +  (KeyEvent.getDeadChar( 0, 0))), 7 +  (View.resolveSize(0, 0))).intern();
        decodedString21 = decodeKeyed("", (byte) ( 74 +  (TextUtils.indexOf("", "")) ), 6 -  (ViewConfiguration.getScrollDefaultDelay()>>16)).intern();
        decodedString22 = decodeShifted("", false,  161 -  (TextUtils.getCapsMode("", 0, 0)), 8 +  (TextUtils.indexOf("", '0')), 3 -  (TypedValue.complexToFloat( 0) == 0 ? 0 : (TypedValue.complexToFloat( 0) < 0 ? -1 : 1))).intern();
        decodedString23 = decodeShifted("", false,  162 +  (TextUtils.lastIndexOf("", '0', 0)), 7 -  (ExpandableListView.getPackedPositionType( 0)), 5 -  (ViewConfiguration.getKeyRepeatTimeout()>>16)).intern();
        decodedString24 = decodeKeyed("", (byte) ( 47 -  (ViewConfiguration.getKeyRepeatDelay()>>16)), 7 -  (android.os.Process.myTid()>>22)).intern();
        decodedString25 = decodeShifted("", false,  162 +  (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : 1)), 7 +  (ViewConfiguration.getLongPressTimeout()>>16), 6 +  (ViewConfiguration.getScrollBarSize()>>8)).intern();
        decodedString26 = decodeShifted("", false,  164 -  (android.os.Process.myPid()>>22), 7 +  (View.MeasureSpec.getSize( 0)), 2 -  (View.combineMeasuredStates( 0, 0))).intern();
        decodedString27 = decodeKeyed("", (byte) ( 29 -  (TextUtils.getCapsMode("", 0, 0)) ), 6 +  (Drawable.resolveOpacity( 0, 0))).intern();
        decodedString28 = decodeShifted("", false,  162 +  (ExpandableListView.getPackedPositionForChild( 0, 0) == 0 ? 0 : (ExpandableListView.getPackedPositionForChild( 0, 0) < 0 ? -1 : 1)), 4 -  (TextUtils.lastIndexOf("", '0', 0)), 3 +  (TextUtils.getCapsMode("", 0, 0))).intern();
        decodedString29 = decodeShifted("", false,  159 -  (View.MeasureSpec.makeMeasureSpec( 0, 0)), 4 +  (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : 1)), 2 -  (ViewConfiguration.getMinimumFlingVelocity()>>16)).intern();
        decodedString30 = decodeShifted("", true,  160 +  (ExpandableListView.getPackedPositionForGroup( 0) == 0 ? 0 : (ExpandableListView.getPackedPositionForGroup( 0) < 0 ? -1 : 1)), 5 -  (TextUtils.getOffsetAfter("", 0)), 0 -  (android.os.Process.getGidForName(""))).intern();
        decodedString31 = decodeKeyed("", (byte) ( 83 -  (ExpandableListView.getPackedPositionChild( 0)) ), 4 -  (ExpandableListView.getPackedPositionChild( 0))).intern();
        decodedString32 = decodeKeyed("", (byte) ( 80 -  (Color.alpha( 0)) ), 3 +  (SystemClock.uptimeMillis() == 0 ? 0 : (SystemClock.uptimeMillis() < 0 ? -1 : 1))).intern();
        decodedString33 = decodeShifted("", false,  158 -  (ViewConfiguration.getTouchSlop()>>8), 5 +  (ViewConfiguration.getFadingEdgeLength()>>16), 2 +  (View.getDefaultSize( 0, 0))).intern();
        decodedString34 = decodeShifted("", false,  161 +  (ViewConfiguration.getScrollFriction() == 0 ? 0 : (ViewConfiguration.getScrollFriction() < 0 ? -1 : 1)), 4 +  (ViewConfiguration.getWindowTouchSlop()>>8), 2 -  (Color.green(0))).intern();
        decodedString35 = decodeShifted("", true,  163 -  (ViewConfiguration.getScrollFriction() == 0 ? 0 : (ViewConfiguration.getScrollFriction() < 0 ? -1 : 1)), 8 -  ((android.os.Process.getThreadPriority(0) + 20)>>6), 6 +  (ViewConfiguration.getScrollFriction() == 0 ? 0 : (ViewConfiguration.getScrollFriction() < 0 ? -1 : 1))).intern();
        decodedString36 = decodeShifted("", true,  161 +  (TextUtils.lastIndexOf("", '0', 0, 0)), 56 -  (AndroidCharacter.getMirror( '0')), 4 +  (TextUtils.getOffsetAfter("", 0))).intern();
        decodedString37 = decodeShifted("", false,  153 -  (ViewConfiguration.getKeyRepeatTimeout()>>16), 8 -  (ExpandableListView.getPackedPositionForChild( 0, 0) == 0 ? 0 : (ExpandableListView.getPackedPositionForChild( 0, 0) < 0 ? -1 : 1)), 5 -  (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : 1))).intern();
        decodedString38 = decodeKeyed("", (byte) ( 91 +  (AudioTrack.getMinVolume() == 0 ? 0 : (AudioTrack.getMinVolume() < 0 ? -1 : 1)) ), 12 +  (AudioTrack.getMaxVolume() == 0 ? 0 : (AudioTrack.getMaxVolume() < 0 ? -1 : 1))).intern();
        decodedString39 = decodeShifted("", true,  150 -  (TextUtils.getCapsMode("", 0, 0)), 10 +  (ViewConfiguration.getMaximumDrawingCacheSize()>>24), 0 -  (ImageFormat.getBitsPerPixel( 0))).intern();
        decodedString40 = decodeKeyed("", (byte) ( 85 -  (android.os.Process.getGidForName("")) ), 11 +  (Drawable.resolveOpacity( 0, 0))).intern();
        decodedString41 = decodeKeyed("", (byte) ( 56 -  (Color.alpha( 0)) ), 11 -  (KeyEvent.getDeadChar( 0, 0))).intern();
        decodedString42 = decodeShifted("", true,  152 +  (ViewConfiguration.getFadingEdgeLength()>>16), 11 -  (Gravity.getAbsoluteGravity( 0, 0)), 11 -  (AudioTrack.getMinVolume() == 0 ? 0 : (AudioTrack.getMinVolume() < 0 ? -1 : 1))).intern();
        decodedString43 = decodeKeyed("", (byte) ( 38 -  (View.resolveSizeAndState( 0, 0, 0)) ), 11 -  (ViewConfiguration.getKeyRepeatDelay()>>16)).intern();
        // Color.rgb always sets the alpha byte to 0xFF, so for black it returns 0xFF000000, which
        // is -16777216; the rotation is then -16777212 - (-16777216) = 4.
        decodedString44 = decodeShifted("", false,  153 +  (TypedValue.complexToFraction( 0, (float)0, (float)0) == 0 ? 0 : (TypedValue.complexToFraction( 0, (float)0, (float)0) < 0 ? -1 : 1)), 13 +  (View.resolveSizeAndState( 0, 0, 0)), 6 +  (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : 1))).intern();
        decodedString45 = decodeKeyed("", (byte) ( 92 +  (ViewConfiguration.getEdgeSlop()>>16)), 14 -  (ExpandableListView.getPackedPositionGroup( 0))).intern();
        // This sign test compares against -1 instead of 0, so the adjustment is 0 when the thread
        // time reads -1, -1 below that, and 1 otherwise.
        decodedString46 = decodeShifted("", true,  159 +  (TextUtils.indexOf("", "", 0, 0)), 9 -  (SystemClock.currentThreadTimeMillis() == -1 ? 0 : (SystemClock.currentThreadTimeMillis() < -1 ? -1 : 1)), -16777212 -  (Color.rgb( 0, 0, 0))).intern();
        decodedString47 = decodeKeyed("", (byte) ( 25 -  (ImageFormat.getBitsPerPixel( 0)) ), 10 +  (ViewConfiguration.getTapTimeout()>>16)).intern();
        decodedString48 = decodeShifted("", false,  170 +  (KeyEvent.normalizeMetaState(0)), 2 +  (Color.alpha( 0)), 2 +  (ViewConfiguration.getFadingEdgeLength()>>16)).intern();
        decodedString49 = decodeKeyed("", (byte) ( 87 -  (ViewConfiguration.getTapTimeout()>>16) ), 3 -  (Drawable.resolveOpacity( 0, 0))).intern();
        decodedString50 = decodeShifted("", true,  165 -  (SystemClock.currentThreadTimeMillis() == -1 ? 0 : (SystemClock.currentThreadTimeMillis() < -1 ? -1 : 1)), 3 +  (ViewConfiguration.getMaximumDrawingCacheSize()>>24), 2 +  (SystemClock.uptimeMillis() == 0 ? 0 : (SystemClock.uptimeMillis() < 0 ? -1 : 1))).intern();
        decodedString51 = decodeKeyed("", (byte) ( 0 +  (ViewConfiguration.getKeyRepeatTimeout()>>16) ), 14 -  (KeyEvent.normalizeMetaState(0))).intern();
        decodedString52 = decodeKeyed("", (byte) ( 40 +  (AndroidCharacter.getMirror( '0')) ), 8 +  (ViewConfiguration.getWindowTouchSlop()>>8)).intern();
        decodedString53 = decodeKeyed("", (byte) ( 56 +  (ViewConfiguration.getScrollDefaultDelay()>>16) ), 3 +  (TypedValue.complexToFraction( 0, (float)0, (float)0) == 0 ? 0 : (TypedValue.complexToFraction( 0, (float)0, (float)0) < 0 ? -1 : 1))).intern();
        decodedString54 = decodeShifted("", false,  160 -  (ExpandableListView.getPackedPositionType( 0)), 2 -  (ImageFormat.getBitsPerPixel( 0)), 0 +  (ViewConfiguration.getScrollFriction() == 0 ? 0 : (ViewConfiguration.getScrollFriction() < 0 ? -1 : 1))).intern();

        // Checks the parity of counter + 83. With counter at 1 the sum is 84, which is even, so
        // the throwing branch is skipped and class initialization completes.
        int retval = counter + 83;
        counterSnapshot = retval % 128;
        if (retval % 2 != 0) {
            // When the sum is odd, calling superHashCode through a null JsonKeys reference throws
            // NullPointerException before the method body runs. The catch rethrows it unchanged,
            // so the static initializer fails with ExceptionInInitializerError and later uses of
            // the class get NoClassDefFoundError.
            try {
                ((JsonKeys) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Row width of the grid in keyTable that decodeKeyed uses: a character c maps to row c /
     * keyMultiplier and column c % keyMultiplier. It is declared without an initializer, so the
     * value that initDecodeTables assigns during the static block is not reset afterwards.
     */
    private static char keyMultiplier;
    /**
     * Read row by row with keyMultiplier entries per row; any index that decodeKeyed computes must
     * be below its length, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static char[] keyTable;

    /**
     * Subtracted from every character that decodeShifted produces, after offsetStart has been
     * added.
     */
    private static int shiftOffset;

    // Decodes character pairs through a table laid out in rows of keyMultiplier entries.
    private static String decodeKeyed(String str, byte shift, int length) {
    	    // A null input leaves encrypted null, and any read of it then throws
    	    // NullPointerException; the input must hold at least length characters.
    	    char[] encrypted = str!=null ? str.toCharArray() : null;
            // The loop state lives in static fields of SharedState, so the whole pass holds
            // SharedState.lock; this keeps concurrent callers from overwriting each other's
            // offset, key and salt.
            synchronized (SharedState.lock) {

                char[] table = keyTable;
                char multiplier = keyMultiplier;
                char[] result = new char[length];

                // With an odd length, the last character is handled alone by subtracting shift,
                // and length drops by one so the pair loop never reads past the end; for length
                // 11, index 10 is done here and the pairs cover indices 0 to 9.
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char)(encrypted[length] - shift);
                }

                if (length > 1) {
                    SharedState.offset = 0;
                    while (SharedState.offset < length) {
                        SharedState.key = encrypted[SharedState.offset];
                        SharedState.salt = encrypted[SharedState.offset + 1];
                        // A pair of identical characters has no two distinct grid positions, so
                        // both are shifted like the odd tail character.
                        if (SharedState.key == SharedState.salt) {
                            result[SharedState.offset] = (char)(SharedState.key - shift);
                            result[SharedState.offset + 1] = (char)(SharedState.salt - shift);
                        } else {
                            // Splits each character of the pair into a row (the quotient) and a
                            // column (the remainder) in a grid keyMultiplier wide.
                            SharedState.mask = SharedState.key / multiplier;
                            SharedState.index = SharedState.key % multiplier;
                            SharedState.cursor = SharedState.salt / multiplier;
                            SharedState.pendingCount = SharedState.salt % multiplier;
                            // Same column: each row steps back by one, wrapping from 0 to
                            // keyMultiplier - 1. With a width of 6, key 14 is row 2, column 2 and
                            // salt 20 is row 3, column 2; the rows become 1 and 2, giving table
                            // indices 1*6+2 = 8 and 2*6+2 = 14.
                            if (SharedState.index == SharedState.pendingCount) {
                                SharedState.mask = (SharedState.mask + multiplier - 1) % multiplier;
                                SharedState.cursor = (SharedState.cursor + multiplier - 1) % multiplier;
                                int firstIndex = SharedState.mask * multiplier + SharedState.index;
                                int secondIndex = SharedState.cursor * multiplier + SharedState.pendingCount;
                                result[SharedState.offset] = table[firstIndex];
                                result[SharedState.offset + 1] = table[secondIndex];
                            } else if (SharedState.mask == SharedState.cursor) {
                                SharedState.index = (SharedState.index + multiplier - 1) % multiplier;
                                SharedState.pendingCount = (SharedState.pendingCount + multiplier - 1) % multiplier;
                                int firstIndex = SharedState.mask * multiplier + SharedState.index;
                                int secondIndex = SharedState.cursor * multiplier + SharedState.pendingCount;
                                result[SharedState.offset] = table[firstIndex];
                                result[SharedState.offset + 1] = table[secondIndex];
                            } else {
                                int firstIndex = SharedState.mask * multiplier + SharedState.pendingCount;
                                int secondIndex = SharedState.cursor * multiplier + SharedState.index;
                                result[SharedState.offset] = table[firstIndex];
                                result[SharedState.offset + 1] = table[secondIndex];
                            }
                        }
                        // Advances by whole pairs, which is why an odd length was reduced to even
                        // beforehand.
                        SharedState.offset += 2;
                    }
                }
                return new String(result);
            }
    }

    // Shifts every character, then rotates the result and optionally reverses it.
    private static String decodeShifted(String str, boolean reverse, int offsetStart, int length, int offsetRotation) {
        // As in decodeKeyed, a null input throws NullPointerException on the first read, and the
        // input must hold at least length characters.
        char[] encrypted = str!=null ? str.toCharArray() : null;
            // The index and value live in static fields of CipherState, so the shift, rotate and
            // reverse steps all run under CipherState.lock.
            synchronized (CipherState.lock) {

                char[] result = new char[length];

                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.value = encrypted[CipherState.index];
                    // The char cast wraps arithmetic modulo 65536; with offsetStart 163 and
                    // shiftOffset 54, an 'a' (97) becomes 97 + 163 - 54 = 206.
                    result[CipherState.index] = (char)(CipherState.value + offsetStart);
                    result[CipherState.index] -= shiftOffset;
                    CipherState.index++;
                }

                // Rotates left by offsetRotation, so the first offsetRotation characters move to
                // the end; for length 5 and rotation 2, ABCDE becomes CDEAB. A rotation larger
                // than length makes arraycopy throw IndexOutOfBoundsException.
                if (offsetRotation > 0) {
                    CipherState.rotation = offsetRotation;
                    // The temporary copy is needed because both arraycopy calls write into result
                    // while they must read the order from before the rotation.
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - CipherState.rotation, CipherState.rotation);
                    System.arraycopy(temp, CipherState.rotation, result, 0, length - CipherState.rotation);
                }

                // Reversal runs after the rotation, and the order matters: CDEAB reverses to
                // BAEDC, whereas reversing ABCDE first and then rotating by 2 gives CBAED.
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        reversed[CipherState.index] = result[length - CipherState.index - 1];
                        CipherState.index++;
                    }
                    result = reversed;
                }

                return new String(result);
            }
    }

    /**
     * Sets the grid width to 6 and shiftOffset to 54; it is package-private, so other code in the
     * package can call it again and replace keyTable with a new array.
     */
    static void initDecodeTables() {
        keyMultiplier = 6;
        keyTable = new char[]{};
        shiftOffset = 54;
    }

    /**
     * Returns Object's identity hash through super.hashCode; its only caller shown invokes it
     * through a null reference, so that call throws before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
