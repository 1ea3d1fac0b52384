/*
 * Collects search settings through a chain of calls made by name and then hands out a
 * BridgeSession that holds a SearchConfig.Builder and a BindingMatcher. Dispatcher.handle turns a
 * method name into an action index. It then applies that action to the session's
 * SearchConfig.Builder or to its own BindingMatcher.Builder and returns itself, so calls can be
 * chained. The terminal action builds the matcher into the session and returns the session. Until
 * then getMatcher returns null. createHandler combines a Filter with the names and position passed
 * to the Dispatcher constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Stateful DSL builder that accumulates configuration methods and produces a {@link SearchConfig}
 * via a terminal call.
 */
public class BridgeSession {

    /**
     * Created by the Dispatcher constructor and filled by its with... calls; BridgeSession itself
     * never assigns it.
     */
    private SearchConfig.Builder factory;
    private List<String> names;
    /**
     * Stays null until the Dispatcher's terminal action runs buildBridge.
     */
    private BindingMatcher matcher;
    private int position;

    /**
     * Delegates to the builder, combining the given filter with the names and position captured
     * when the Dispatcher was constructed.
     */
    public final SearchConfig createHandler(Filter filter) {
        return factory.build(filter, names, position);
    }

    public final BindingMatcher getMatcher() {
        return matcher;
    }

    /**
     * Receives configuration calls by method name through MessageHandler.handle and owns the
     * BridgeSession it finally returns.
     */
    public static final class Dispatcher extends ArgumentHelper implements MessageHandler {

        private static int branchCounter;
        private static int branchOffset = 1;
        /**
         * The four char values feed decodeTea and the long feeds decodeXor; being static, they are
         * shared by every Dispatcher.
         */
        private static char teaKey3 = '\ucd7a';
        private static char teaKey2 = '\uc20a';
        private static char teaKey1 = '\uf28e';
        private static long xorKey = -4916856771595471987L;
        private static char teaKey0 = '\u3ed6';

        /**
         * Filled by actions 11 to 14 and turned into a BindingMatcher only when buildBridge runs.
         */
        private BindingMatcher.Builder builder;
        private BridgeSession bridge;

        /**
         * The session and both builders exist from construction on, so every configuration action
         * can write to them before the terminal call.
         */
        public Dispatcher(List<String> names, int position) {
            bridge = new BridgeSession();
            bridge.factory = new SearchConfig.Builder();
            bridge.names = names;
            bridge.position = position;

            builder = new BindingMatcher.Builder();
        }

        private BridgeSession buildBridge() {
            int entryStep = branchOffset + 1;
            branchCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            // Each call builds the matcher again from the builder's current state and replaces the
            // previous one, so calling the terminal action twice returns the same session with a
            // fresh matcher.
            bridge.matcher = builder.build();
            BridgeSession result = bridge;
            int exitStep = branchOffset + 75;
            branchCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return result;
        }

        @Override
        public final Object handle(String methodName, List<Object> args, ResponseCallback callback) {
            int seed = branchOffset;
            // The default of 7 is kept when the first case matches, so that name selects
            // withUnlimitedMapLevel without an explicit assignment.
            int action = 7;
            int entryStep = seed + 7;
            branchCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            // The hash only narrows the choice, because different strings can share a hash code;
            // each case confirms the match with equals and sets action to -1 on a mismatch.
            int hashCode = methodName.hashCode();
            int hit = 1;
            // The method name is resolved to an action index, which then selects the configuration call
            switch (hashCode) {
                case -1930334554:
                    // Each candidate name is rebuilt at call time by decodeTea or decodeXor, with
                    // its length argument computed from an Android API call plus an offset;
                    // intern() returns the canonical String, and equals still does the comparison.
                    if (methodName.equals(decodeTea("",
                            KeyEvent.getDeadChar(0, 0) + 15).intern())) {
                        int step = branchOffset + 103;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        break;
                    }
                    action = -1;
                    break;
                case -1826216039:
                    if (methodName.equals(decodeXor("",
                            1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                case -994397843:
                    if (methodName.equals(decodeXor("",
                            1 - TextUtils.getTrimmedLength("")).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case -941967812:
                    if (methodName.equals(decodeXor("",
                            -TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case -770599694:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        if (methodName.equals(decodeXor("",
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern())) {
                            int step = branchOffset + 31;
                            branchCounter = step % 128;
                            int parity = step % 2;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -235079533:
                    if (methodName.equals(decodeXor("",
                            1 - Color.argb(0, 0, 0, 0)).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                case -213689933:
                    if (methodName.equals(decodeTea("",
                            ImageFormat.getBitsPerPixel(0) + 24).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (methodName.equals(decodeXor("",
                            1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        int step = branchOffset + 37;
                        branchCounter = step % 128;
                        // The chosen action depends on the parity of branchOffset + 37. With the
                        // initial branchOffset of 1, the step is 38, which is even, so action 15
                        // runs buildBridge. An odd step gives 69, which has no case and makes
                        // handle return null.
                        action = step % 2 != 0 ? 69 : 15;
                        break;
                    }
                    action = -1;
                    break;
                case 841006591:
                    if (methodName.equals(decodeTea("",
                            25 - Color.alpha(0)).intern())) {
                        int step = branchOffset + 17;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                case 902024524:
                    if (methodName.equals(decodeTea("",
                            10 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        int step = branchCounter + 11;
                        branchOffset = step % 128;
                        // The chosen action depends on the parity of branchCounter + 11. For
                        // example, a branchCounter of 0 gives 11, which is odd, so action 13
                        // applies instanceOf. An even step gives 34, which falls to the default
                        // and returns null.
                        action = step % 2 == 0 ? 34 : 13;
                        break;
                    }
                    action = -1;
                    break;
                case 923334616:
                    if ((methodName.equals(decodeTea("",
                            17 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 1 : 0) != 1) {
                        action = -1;
                        break;
                    }
                    action = 14;
                    break;
                case 1080975014:
                    if (methodName.equals(decodeXor("",
                            1 - Drawable.resolveOpacity(0, 0)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                case 1083215325:
                    if ((!methodName.equals(decodeTea("",
                            16 - (android.os.Process.myPid() >> 22)).intern()) ? 0 : hit) != 0) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                case 1202614773:
                    if ((methodName.equals(decodeTea("",
                            21 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 92 : 84) != 92) {
                        action = -1;
                        break;
                    }
                    action = 2;
                    break;
                case 1689765750:
                    if (methodName.equals(decodeXor("",
                            -MotionEvent.axisFromString("")).intern())) {
                        int step = branchOffset + 33;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                case 1766229249:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (methodName.equals(decodeXor("",
                                maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                default:
                    action = -1;
                    break;
            }
            // Actions 0 to 10 set values on the SearchConfig.Builder, 11 to 13 add type
            // constraints to the BindingMatcher.Builder, 14 touches both, and 15 finishes the
            // session.
            switch (action) {
                case 0:
                    {
                        // intValue() unboxes the argument, so a null from getArgument throws
                        // NullPointerException here; the Boolean cases behave the same way.
                        bridge.factory.withStaticLevel(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 1:
                    {
                        bridge.factory.withCollectionLevel(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 2:
                    {
                        bridge.factory.withUnlimitedSuperclassLevel(getArgument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 3:
                    {
                        bridge.factory.withMinLevel(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 4:
                    {
                        bridge.factory.withSuperclassLevel(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 5:
                    {
                        bridge.factory.withUnlimitedStaticLevel(getArgument(args, 0, Boolean.class).booleanValue());
                        int step = branchOffset + 95;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        return this;
                    }
                case 6:
                    {
                        bridge.factory.withSuperclassDepth(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 7:
                    {
                        bridge.factory.withUnlimitedMapLevel(getArgument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 8:
                    {
                        bridge.factory.withMapLevel(getArgument(args, 0, Integer.class).intValue());
                        return this;
                    }
                case 9:
                    {
                        bridge.factory.withUnlimitedCollectionLevel(getArgument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 10:
                    {
                        bridge.factory.withSkipVisited(getArgument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 11:
                    {
                        // Actions 11, 12 and 13 each pass the Class at index 0 to a different
                        // BindingMatcher.Builder constraint: assignableFrom, exactType and
                        // instanceOf.
                        builder.assignableFrom(getArgument(args, 0, Class.class));
                        return this;
                    }
                case 12:
                    {
                        builder.exactType(getArgument(args, 0, Class.class));
                        return this;
                    }
                case 13:
                    {
                        builder.instanceOf(getArgument(args, 0, Class.class));
                        int step = branchCounter + 45;
                        branchOffset = step % 128;
                        int parity = step % 2;
                        return this;
                    }
                case 14:
                    {
                        ScriptFunction condition = getArgument(args, 0, ScriptFunction.class);
                        // The same ScriptFunction goes to the matcher chain and to the config's
                        // extra, so both the matcher and the built SearchConfig see the condition.
                        builder.chain(condition);
                        bridge.factory.withExtra(condition);
                        return this;
                    }
                case 15:
                    // This is the only path that sets bridge.matcher; before it, getMatcher on the
                    // session returns null.
                    return buildBridge();
                default:
                    return null;
            }
        }

        /**
         * Shuffles the input chars with xorKey through CharScrambler. It then XORs every char from
         * index 4 on with one of the first four chars and with its offset times xorKey, and
         * returns everything after the first four chars.
         */
        private static String decodeXor(String encoded, int length) {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            // The loop index and temporary live in static CharScrambler fields, so the lock keeps
            // concurrent decodes from overwriting each other's index.
            synchronized (CharScrambler.lock) {
                char[] chars = CharScrambler.shuffle(xorKey, input, length);
                CharScrambler.decodeIndex = 4;
                while (CharScrambler.decodeIndex < chars.length) {
                    CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                    // The long product is truncated to its low 16 bits by the char cast before it
                    // is stored.
                    chars[CharScrambler.decodeIndex] = (char) (int) (chars[CharScrambler.decodeIndex] ^ chars[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * xorKey);
                    CharScrambler.decodeIndex++;
                }
                // The first four chars only serve as the repeating XOR source and are left out of
                // the result.
                result = new String(chars, 4, chars.length - 4);
            }
            return result;
        }

        /**
         * Decrypts the input two chars at a time as a pair of 16-bit halves with 16 Feistel-style
         * rounds keyed by the four static chars, then keeps the first length chars.
         */
        private static String decodeTea(String encoded, int length) {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (DecodeState.lock) {
                char[] output = new char[input.length];
                DecodeState.index = 0;
                char[] block = new char[2];
                // The loop reads index + 1 on every pass, so an odd-length input throws
                // ArrayIndexOutOfBoundsException on its last char.
                while (DecodeState.index < input.length) {
                    block[0] = input[DecodeState.index];
                    block[1] = input[DecodeState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Because + binds tighter than ^, each term is (half + sum) ^ ((half << 4)
                        // + key) ^ ((half >>> 5) + key), and the compound subtraction wraps modulo
                        // 65536 since the block halves are chars.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2 ^ (block[0] >>> 5) + teaKey3;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0 ^ (block[1] >>> 5) + teaKey1;
                        // sum is an int and is lowered once per round, so each of the 16 rounds
                        // uses a different value and the rounds run in a fixed order.
                        sum -= 40503;
                    }
                    output[DecodeState.index] = block[0];
                    output[DecodeState.index + 1] = block[1];
                    DecodeState.index += 2;
                }
                // length must not exceed the decoded char count, or the String constructor throws
                // StringIndexOutOfBoundsException.
                result = new String(output, 0, length);
            }
            return result;
        }
    }
}
