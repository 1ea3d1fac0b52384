/*
 * Holds a set of criteria for picking out a method (declaring type, a skip count, return-type
 * rules, parameter types or count), on top of the modifier and superclass fields inherited from
 * MemberCriteria. The nested Builder receives text messages through handle, matches each name
 * against a string decoded at call time, and routes it to a private setter that changes one shared
 * spec instance. build hands back that same instance rather than a copy, so later builder
 * messages, including resetState, keep changing a spec that was already returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class MethodSpec extends MemberCriteria {
    /**
     * Created once and only cleared by reset, so the list object stays the same for the life of
     * the spec and every excluded type added through the builder accumulates here.
     */
    private List<Class> excludedReturnTypes = new ArrayList();
    private Class type;
    private int skipCount;
    private boolean exactReturnType;
    /**
     * Holds whatever list reference the builder passes in; reset sets it back to null.
     */
    private List<Class> parameterTypes;
    /**
     * Reset puts this at -1; any count set through the builder replaces that value.
     */
    private int parameterCount;

    public MethodSpec() {
        // Runs the same defaults as resetState, so a new spec and a reset spec start out
        // identical; because reset is final, no subclass override can change what the constructor
        // does.
        this.reset();
    }

    @Override
    protected final void reset() {
        // Clears the inherited modifier and superclass fields first, so a reset leaves no criteria
        // behind from either class.
        super.reset();
        this.type = null;
        this.skipCount = 0;
        // Unlike the other fields, this one defaults to true, so a spec that was never configured
        // still asks for an exact return-type match.
        this.exactReturnType = true;
        this.excludedReturnTypes.clear();
        this.parameterTypes = null;
        this.parameterCount = -1;
    }

    public final Class getType() {
        return this.type;
    }

    public final int getSkipCount() {
        return this.skipCount;
    }

    public final boolean isExactReturnType() {
        return this.exactReturnType;
    }

    public final List<Class> getExcludedReturnTypes() {
        // Returns the live list, not a copy, so a caller that changes it changes this spec's
        // criteria.
        return this.excludedReturnTypes;
    }

    public final List<Class> getParameterTypes() {
        // Returns the exact list passed to the builder, so later changes to that list show up
        // here.
        return this.parameterTypes;
    }

    public final int getParameterCount() {
        return this.parameterCount;
    }

    public static final class Builder extends MemberCriteria.BuilderBase implements MessageHandler {
        /**
         * The single spec that every setter changes and that build returns; one builder produces
         * only this one object.
         */
        private MethodSpec spec = new MethodSpec();
        private static int phase;
        private static char[] encodedChars = {};
        private static long xorKey = 6344161421465752605L;
        private static int shiftKey = 95;
        private static int cursor = 1;

        private Builder setType(Class type) {
            int next = cursor + 39;
            phase = next % 128;
            if (next % 2 == 0) {
                this.spec.type = type;
            } else {
                this.spec.type = type;
                try {
                    int length = ((Object[])null).length;
                } catch (Throwable var4) {
                    throw var4;
                }
            }

            return this;
        }

        private Builder setSkipCount(int skipCount) {
            int next = phase + 105;
            cursor = next % 128;
            // Overwrites any earlier skip count rather than adding to it.
            this.spec.skipCount = skipCount;

            next = cursor + 85;
            phase = next % 128;

            return this;
        }

        private Builder setExactReturnType(boolean exactReturnType) {
            int next = phase + 35;
            cursor = next % 128;
            if (next % 2 == 0) {
                this.spec.exactReturnType = exactReturnType;
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable var4) {
                    throw var4;
                }
            } else {
                this.spec.exactReturnType = exactReturnType;
            }

            return this;
        }

        private Builder addRequiredModifiers(int modifiers) {
            int next = phase + 73;
            cursor = next % 128;
            // ORs the bits in, so required modifiers accumulate across calls; for example, adding
            // 1 and then 8 leaves 9, and only reset clears them.
            this.spec.requiredModifiers |= modifiers;
            next = phase + 11;
            cursor = next % 128;

            return this;
        }

        private Builder setMask(int mask) {
            int next = phase + 55;
            cursor = next % 128;
            if (next % 2 != 0) {
                this.spec.excludedModifiers |= mask;
            } else {
                this.spec.excludedModifiers &= mask;
            }

            next = cursor + 25;
            phase = next % 128;
            if (next % 2 != 0) {
                try {
                    int quotient = 18 / 0;
                } catch (Throwable var7) {
                    throw var7;
                }
            }

            return this;
        }

        private Builder configure(boolean includeSuperclasses, int superclassDepth) {
            int next = phase + 37;
            cursor = next % 128;
            this.spec.includeSuperclasses = includeSuperclasses;
            // Both values are written together; when handle gets only one argument, the depth
            // written here is -1.
            this.spec.superclassDepth = superclassDepth;
            next = cursor + 41;
            phase = next % 128;
            if (next % 2 != 0) {
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable var5) {
                    throw var5;
                }
            }

            return this;
        }

        private Builder addExcludedReturnType(Class returnType) {
            int next = phase + 53;
            cursor = next % 128;
            if (next % 2 == 0) {
                // Appends without checking for duplicates, so adding the same type twice stores it
                // twice.
                this.spec.excludedReturnTypes.add(returnType);
                try {
                    int length = ((Object[])null).length;
                } catch (Throwable var5) {
                    throw var5;
                }
            } else {
                this.spec.excludedReturnTypes.add(returnType);
            }

            next = cursor + 61;
            phase = next % 128;
            if (next % 2 != 0) {
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable var6) {
                    throw var6;
                }
            }

            return this;
        }

        private Builder setParameterTypes(List<Class> parameterTypes) {
            int next = cursor + 57;
            phase = next % 128;
            // Stores the reference directly; passing null puts the field back to its reset state.
            this.spec.parameterTypes = parameterTypes;
            next = cursor + 41;
            phase = next % 128;

            return this;
        }

        private Builder setParameterCount(int parameterCount) {
            int next = cursor + 59;
            phase = next % 128;
            if (next % 2 == 0) {
                this.spec.parameterCount = parameterCount;
            } else {
                this.spec.parameterCount = parameterCount;

                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable var4) {
                    throw var4;
                }
            }

            return this;
        }

        private Builder resetState() {
            int next = phase + 27;
            cursor = next % 128;
            // Resets the shared spec in place, which also wipes any MethodSpec that build already
            // returned from this builder.
            this.spec.reset();

            next = cursor + 11;
            phase = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[])null).length;
                } catch (Throwable var5) {
                    throw var5;
                }
            }

            return this;
        }

        private MethodSpec build() {
            int a = phase;
            int next = a + 5;
            cursor = next % 128;
            MethodSpec result;
            if (next % 2 != 0) {
                // Returns the builder's own spec, not a copy.
                result = this.spec;
            } else {
                result = this.spec;
                try {
                    int length = ((Object[])null).length;
                } catch (Throwable var3) {
                    throw var3;
                }
            }

            a += 125;
            cursor = a % 128;
            if (a % 2 == 0) {
                try {
                    int quotient = 77 / 0;
                } catch (Throwable var4) {
                    throw var4;
                }
            }

            return result;
        }

        @Override
        public final Object handle(String methodName, List<Object> arguments, ResponseCallback callback) {
            // Every path through the second switch returns, so this loop body runs exactly once
            // per call.
            while (true) {
                // Starts at 4 so that the one case which only sets -1 on a mismatch leaves 4
                // behind on a match, which routes to setExactReturnType.
                int i = 4;
                // The hash code picks a candidate case cheaply; the equals check against the
                // decoded name then confirms it, so a different name that shares the hash ends up
                // at -1 instead of the wrong setter.
                switch(methodName.hashCode()) {
                    case -2020212392:
                        if (methodName.equals(xorDecode(69 - (android.os.Process.myTid() >> 22), 21 - View.MeasureSpec.getMode(0), (char) KeyEvent.keyCodeFromString("")).intern())) {
                            int next = phase + 23;
                            cursor = next % 128;
                            i = 8;
                            break;
                        }
                        i = -1;
                        break;
                    case -600792781:
                        if (methodName.equals(xorDecode(View.resolveSize(0, 0) + 19, 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                            int next = phase + 125;
                            cursor = next % 128;
                            i = 3;
                            break;
                        }
                        i = -1;
                        break;
                    case 94094958: {
                        int offset = TextUtils.getCapsMode("", 0, 0) + 90;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (methodName.equals(xorDecode(offset, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                            i = 10;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 108404047:
                        if (methodName.equals(shiftDecode("", false, 204 - View.resolveSize(0, 0), Gravity.getAbsoluteGravity(0, 0) + 5, 4 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            int next = cursor + 91;
                            phase = next % 128;
                            if (next % 2 == 0) {
                                i = 9;
                            } else {
                                i = 5;
                            }
                            break;
                        }
                        i = -1;
                        break;
                    case 132643084: {
                        int add = 198 - View.MeasureSpec.getMode(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (methodName.equals(shiftDecode("", false, add, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21, View.combineMeasuredStates(0, 0) + 14).intern())) {
                            i = 2;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 200590504:
                        // The only case without an explicit assignment on a match, so it relies on
                        // the starting value of 4.
                        if (!methodName.equals(shiftDecode("", false, 198 - Color.red(0), 24 - ExpandableListView.getPackedPositionType(0L), 23 - Drawable.resolveOpacity(0, 0)).intern())) {
                            i = -1;
                        }
                        break;
                    case 387034026: {
                        int offset = Color.green(0) + 51;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (methodName.equals(xorDecode(offset, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17, (char) (38530 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                            int next = phase + 93;
                            cursor = next % 128;
                            i = 7;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 391966482: {
                        int add = 196 - TextUtils.indexOf("", "");
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (methodName.equals(shiftDecode("", false, add, 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), AndroidCharacter.getMirror('0') - 45).intern())) {
                            int next = phase + 63;
                            cursor = next % 128;
                            if (next % 2 == 0) {
                                i = 2;
                            } else {
                                i = 5;
                            }
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 393987200: {
                        int offset = View.resolveSizeAndState(0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (methodName.equals(xorDecode(offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18, (char) (2721 - TextUtils.getOffsetAfter("", 0))).intern())) {
                            i = 0;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 1423210564:
                        if (methodName.equals(xorDecode(30 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21, (char) (-16777216 - Color.rgb(0, 0, 0))).intern())) {
                            i = 6;
                            break;
                        }
                        i = -1;
                        break;
                    case 1773646829: {
                        int add = TextUtils.getTrimmedLength("") + 201;
                        int length = 17 - TextUtils.indexOf("", '0', 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (methodName.equals(shiftDecode("", false, add, length, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14).intern())) {
                            i = 1;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    default:
                        // An unknown method name gives -1, and handle then returns null instead of
                        // the builder.
                        i = -1;
                        break;
                }

                // Turns the matched index into a call; each setter returns this builder, so
                // results can be chained, while index 10 returns the spec itself.
                switch(i) {
                    case 0:
                        return this.setType(getArgument(arguments, 0, Class.class));
                    case 1:
                        return this.setParameterTypes(getArgument(arguments, 0, List.class));
                    case 2:
                        // The Integer argument is unboxed to int for the setter, so a null
                        // argument here throws a NullPointerException.
                        Builder var6 = this.setParameterCount(getArgument(arguments, 0, Integer.class));
                        int next = phase + 15;
                        cursor = next % 128;

                        return var6;
                    case 3:
                        return this.setSkipCount(getArgument(arguments, 0, Integer.class));
                    case 4:
                        return this.setExactReturnType(getArgument(arguments, 0, Boolean.class));
                    case 5:
                        return this.addRequiredModifiers(getArgument(arguments, 0, Integer.class));
                    case 6:
                        return this.setMask(getArgument(arguments, 0, Integer.class));
                    case 7:
                        // The second argument is optional: with a single argument the depth
                        // becomes -1, and with two or more, argument 1 is read as an Integer.
                        return this.configure(getArgument(arguments, 0, Boolean.class), arguments.size() > 1 ? getArgument(arguments, 1, Integer.class) : -1);
                    case 8:
                        return this.addExcludedReturnType(getArgument(arguments, 0, Class.class));
                    case 9:
                        // Takes no arguments, so whatever is in the list is ignored.
                        return this.resetState();
                    case 10:
                        return this.build();
                    default:
                        return null;
                }
            }
        }

        // Decodes a string by XOR-ing the encoded chars with an index-scaled key.
        private static String xorDecode(int offset, int length, char key) {
            // DecodeState.index is static and shared by all callers, so holding this lock keeps
            // concurrent decodes from moving each other's loop position.
            synchronized(DecodeState.lock) {
                char[] var4 = new char[length];
                DecodeState.index = 0;

                while(DecodeState.index < length) {
                    // The XOR is done in long arithmetic and then cut down to the low 16 bits by
                    // the char cast, so only the lower bits of k times xorKey affect the result.
                    var4[DecodeState.index] = (char)((int)(encodedChars[DecodeState.index + offset] ^ (long)DecodeState.index * xorKey ^ (long)key));
                    ++DecodeState.index;
                }

                return new String(var4);
            }
        }

        // Decodes a string by shifting each char, then optionally rotating and reversing the result.
        private static String shiftDecode(String encoded, boolean reverse, int add, int length, int rotation) {
            // Each char is read from encoded by position, so encoded must hold at least length
            // chars.
            char[] source = encoded != null ? encoded.toCharArray() : null;

            // CipherState fields are static scratch space shared with every caller, so the whole
            // decode runs under its lock.
            synchronized(CipherState.lock) {
                char[] var8 = new char[length];
                CipherState.index = 0;

                char[] var6;
                while(CipherState.index < length) {
                    CipherState.current = source[CipherState.index];
                    // Adds add and then subtracts shiftKey (95), wrapping as a char; for example,
                    // a source char of 100 with add 200 becomes 205.
                    var8[CipherState.index] = (char)(CipherState.current + add);
                    var8[CipherState.index] = (char)(var8[CipherState.index] - shiftKey);
                    ++CipherState.index;
                }

                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab"; a rotation of 0 or less leaves the order unchanged, and it must not
                // exceed length or the copies go out of range.
                if (rotation > 0) {
                    CipherState.shift = rotation;
                    var6 = new char[length];
                    // Works from a snapshot copy because var8 is overwritten while being
                    // rearranged.
                    System.arraycopy(var8, 0, var6, 0, length);
                    System.arraycopy(var6, 0, var8, length - CipherState.shift, CipherState.shift);
                    System.arraycopy(var6, CipherState.shift, var8, 0, length - CipherState.shift);
                }

                // The reversal runs after the rotation, so with both applied "abcde" becomes
                // "baedc".
                if (reverse) {
                    var6 = new char[length];
                    CipherState.index = 0;

                    while(CipherState.index < length) {
                        var6[CipherState.index] = var8[length - CipherState.index - 1];
                        ++CipherState.index;
                    }

                    var8 = var6;
                }

                return new String(var8);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
