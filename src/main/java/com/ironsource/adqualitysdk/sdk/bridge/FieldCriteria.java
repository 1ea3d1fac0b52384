/*
 * Describes a reflective field search: an expected return type, a skip count, an exact-type
 * switch, excluded types, and the modifier and superclass settings inherited from MemberCriteria.
 * A Builder owns one criteria object, changes it step by step and hands out that same object from
 * build. Later builder calls, including reset, therefore still change a criteria already returned.
 * Scripts drive the builder by name through handle, which picks a builder step from the method
 * name and reads its arguments from the parameter list by position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class FieldCriteria extends MemberCriteria {

    /**
     * Null both on construction and after reset, meaning no return type was given.
     */
    private Class returnType; // Tipo de vuelta

    private int skipCount;

    /**
     * Starts true, and reset sets it back to true.
     */
    private boolean exactReturnType;

    /**
     * Never replaced, only cleared, so the list returned by getExcludedTypes stays the live one
     * across resets.
     */
    private List<Class> excludedTypes = new ArrayList<>();

    public FieldCriteria() {
        //Init
        super.reset();
        // Resetea
        this.returnType = null;
        this.skipCount = 0;
        this.exactReturnType = true;
        excludedTypes.clear();
    }

    @Override
    protected final void reset() {
        // Clears the inherited settings first, then this class's own, which leaves the object as a
        // fresh constructor would.
        super.reset();
        this.returnType = null;
        this.skipCount = 0;
        this.exactReturnType = true;
        this.excludedTypes.clear();
    }

// Setea returnType
    public final void setReturnType(final Class returnType) {
        this.returnType = returnType;
    }

//Recibe returnType
    public final Class getReturnType() {
        return returnType;
    }

//recibe skipCount
    public final int getSkipCount() {
        return skipCount;
    }

//   Recibe el exactReturnType
    public final boolean isExactReturnType() {
        return exactReturnType;
    }

//    Recibe excludedTypes
    public final List<Class> getExcludedTypes() {
        // Returns the live list, not a copy, so changes made through it alter the criteria.
        return excludedTypes;
    }

    public static final class Builder extends MemberCriteria.BuilderBase implements MessageHandler {

        /**
         * Mixed into every character that decryptString produces.
         */
        private static long xorKey = 8250980326977313844L;

        /**
         * The one object that every step changes and that build returns.
         */
        private FieldCriteria criteria;

        public Builder() {
            this.criteria = new FieldCriteria();
        }


        public final Builder withReturnType(Class returnType) {
            this.criteria.setReturnType(returnType);

            return this;
        }

//Usado a traves del method invoke
        private Builder withSkipCount(int skipCount) {
            this.criteria.skipCount = skipCount;

            return this;
        }


        private Builder withExactReturnType(boolean exactReturnType) {
            this.criteria.exactReturnType = exactReturnType;

            return this;
        }

        public  final Builder withRequiredModifiers(int modifiers) {
            // Bits accumulate with OR and are never cleared here, so calls with 1 and then 8 leave
            // 9. Only reset clears them.
            this.criteria.requiredModifiers |= modifiers;

            return this;
        }

        public  final Builder withExcludedModifiers(int modifiers) {
            // Accumulates the same way as the required bits.
            this.criteria.excludedModifiers |= modifiers;

            return this;
        }


        private Builder withFlags(boolean includeSuperclasses, int superclassDepth) {
            this.criteria.includeSuperclasses = includeSuperclasses;

            // Stored as given. handle supplies -1 when the script passes no depth.
            this.criteria.superclassDepth = superclassDepth;

            return this;
        }

        private Builder withExcludedType(Class excludedType) {
            // Duplicates are kept, so a class added twice is listed twice.
            this.criteria.excludedTypes.add(excludedType);

            return this;
        }

        private Builder reset() {
            // Resets the shared object in place, so a criteria handed out earlier by build loses
            // its settings as well.
            criteria.reset();

            return this;
        }

        public final FieldCriteria build() {
            // Returns the same instance on every call, not a snapshot.
            return this.criteria;
        }

        // Despacha la llamada segun el nombre del metodo
        @Override
        public final Object handle(String methodName, List<Object> params, ResponseCallback context) {
            // 65535 matches no case below, so an unknown name makes handle return null.
            char c = 65535;
            // The hash only preselects a case. The equals check against the decoded name confirms
            // it, since different strings can share a hash.
            switch (methodName.hashCode()) {
                case -1347544616:
                    if (methodName.equals(decryptString("", Color.blue(0) + 64171).intern())) {
                        c = 2;
                    }
                    break;
                case -923635536:
                    if (methodName.equals(decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 55103).intern())) {
                        c = 0;
                    }
                    break;
                case -216533736:
                    if (methodName.equals(decryptString("", View.MeasureSpec.getMode(0) + 48751).intern())) {
                        c = 1;
                    }
                    break;
                case 94094958:
                    if (methodName.equals(decryptString("", 52639 - View.getDefaultSize(0, 0)).intern())) {
                        c = 8;
                    }
                    break;
                case 108404047:
                    if (methodName.equals(decryptString("", Color.blue(0) + 20369).intern())) {
                        c = 7;
                    }
                    break;
                case 387034026:
                    if (methodName.equals(decryptString("", View.MeasureSpec.getMode(0) + 7369).intern())) {
                        c = 5;
                    }
                    break;
                case 391966482: {
                    float volume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decryptString("", 22770 - ((volume > 0.0f ? 1 : (volume == 0.0f ? 0 : -1)))).intern())) {
                        c = 3;
                    }
                    break;
                }
                case 1067445448:
                    if (methodName.equals(decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47951).intern())) {
                        c = 6;
                    }
                    break;
                case 1423210564: {
                    float volume = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decryptString("", 42768 - ((volume > 0.0f ? 1 : (volume == 0.0f ? 0 : -1)))).intern())) {
                        c = 4;
                    }
                    break;
                }
            }
            // Arguments are read by index and type through getArgument. If it yields null for an
            // Integer or Boolean, the unboxing throws NullPointerException.
            switch (c) {
                case 0:
                    return withReturnType(getArgument(params, 0, Class.class));

                case 1:
                    return withSkipCount(getArgument(params, 0, Integer.class).intValue());

                case 2:
                    return withExactReturnType(getArgument(params, 0, Boolean.class).booleanValue());

                case 3:
                    return withRequiredModifiers(getArgument(params, 0, Integer.class).intValue());

                case 4:
                    return withExcludedModifiers(getArgument(params, 0, Integer.class).intValue());

                case 5:
                    // The depth argument is optional: a one-element list gives withFlags a depth
                    // of -1.
                    return withFlags(getArgument(params, 0, Boolean.class).booleanValue(), params.size() > 1 ? getArgument(params, 1, Integer.class).intValue() : -1);

                case 6:
//                    Devuelve el retorno withExcludedType
                    return withExcludedType(getArgument(params, 0, Class.class));

                case 7:
                    // Returns the builder, not the criteria, so the script can keep chaining
                    // steps.
                    return reset();

                case 8:
                    return build();

                default:
                    return null;
            }
        }

        // Decodifica una cadena ofuscada con XOR
        private static String decryptString(String encoded, int multiplier) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            // SyncState keeps the offset and position in static fields, so the lock stops
            // concurrent decodes from overwriting each other's progress.
            synchronized (SyncState.lock) {
                SyncState.offset = multiplier;
                char[] result = new char[chars.length];
                SyncState.sequence = 0;
                while (SyncState.sequence < chars.length) {
                    // The cast to char keeps only the low 16 bits of the long mixed from the
                    // position, the offset and xorKey.
                    result[SyncState.sequence] = (char) (chars[SyncState.sequence] ^ SyncState.sequence * SyncState.offset ^ xorKey);
                    SyncState.sequence++;
                }
                decoded = new String(result);
            }
            return decoded;
        }
    }

}
