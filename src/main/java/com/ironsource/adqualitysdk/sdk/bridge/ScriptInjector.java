/*
 * Builds a JavaScript snippet and injects it into a WebView through WebClients.inject. The snippet
 * comes from the label text of a static template shared by all instances, whose placeholders are
 * filled with the app id from RemoteConfig, the template hint, the template title (or nothing),
 * and the script name. setScriptTemplate must run before inject, since buildScript dereferences
 * the template. Any exception from building or injecting is caught in inject and logged instead of
 * propagated. The decode helpers guard their shared static loop state with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.regex.Matcher;

/**
 * The type Script injector.
 */
public final class ScriptInjector {

    // counters driving the branch checks of each method
    private static int branchCounter = 1;
    private static int branchSeed;

    // settings of the string decoder
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int charShift = 143;
    private static char[] dictionary = {};

    /**
     * Substituted last in buildScript, into the final placeholder.
     */
    private final String scriptName;
    /**
     * Chooses the title step in buildScript: when false the title placeholder is deleted, when
     * true it is filled with the template title.
     */
    private final boolean enabled;
    /**
     * Static, so one template serves every injector; a null value makes buildScript throw a
     * NullPointerException, which inject logs.
     */
    private static LocalizedSettings scriptTemplate;



    /**
     * Instantiates a new Script injector.
     *
     * @param rawScriptName       the raw script name
     * @param isInjectionCritical is injection critical
     */
    public ScriptInjector(final String rawScriptName, final boolean isInjectionCritical) {
        scriptName = rawScriptName;
        enabled = isInjectionCritical;
    }

    /**
     * Inject script into Webview
     *
     * @param webView to inject script into
     */
    public void inject(final WebView webView) {
        int next = branchSeed + 83;
        branchCounter = next % 128;
        try {
            WebClients.inject(webView, buildScript());
        } catch (Exception e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // currentThreadTimeMillis is not negative here, so the sign expression gives 1 and the
            // offset is 128 - 1 = 127; the second offset is also 127, because getOffsetBefore
            // returns 0 for offset 0.
            Logger.error(decode(128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), null, null, "").intern(),
                     decode(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern() + e.getLocalizedMessage());
            return;
        }
        int after = branchCounter + 121;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int quotient = 33 / 0;
        }
    }

    /**
     * Sets template.
     *
     * @param template the template
     */
    public static void setScriptTemplate(LocalizedSettings template) {
        int seed = branchSeed;
        int next = seed + 47;
        branchCounter = next % 128;
        boolean even = next % 2 == 0;
        scriptTemplate = template;
        if (even) {
            int length = ((Object[]) null).length;
        }
        seed += 35;
        branchCounter = seed % 128;
    }

    /**
     * Build and return injection script
     *
     * @return script to inject
     */
    private String buildScript() {
        int next = branchSeed + 45;
        branchCounter = next % 128;
        // The patterns are regular expressions, and Matcher.quoteReplacement makes any '$' or '\'
        // in the values literal. Order matters: a value inserted early, such as the app id, can
        // still be matched by a later pattern.
        String script = scriptTemplate.getLabel()
                .replaceAll(decode(127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, null, "").intern(), Matcher.quoteReplacement(getAppId()))
                .replaceAll(decode(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern(), Matcher.quoteReplacement(scriptTemplate.getHint()));
        String withTitle;
        // Replacing with an empty string removes the title placeholder, so no placeholder text is
        // left in the script.
        if (!enabled) {
            withTitle = script.replaceAll(decode(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern(), "");
            int after = branchCounter + 69;
            branchSeed = after % 128;
        } else {
            int after = branchCounter + 15;
            branchSeed = after % 128;
            withTitle = script.replaceAll(decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern(), Matcher.quoteReplacement(scriptTemplate.getTitle()));
        }
        return withTitle.replaceAll(decode(MotionEvent.axisFromString("") + 128, null, null, "").intern(), Matcher.quoteReplacement(scriptName));
    }

    /**
     * Get app id from the application info
     *
     * @return application id
     */
    private static String getAppId() {
        int next = branchSeed + 95;
        branchCounter = next % 128;
        // Read from the RemoteConfig singleton on every build, not cached, so a config update
        // reaches the next injection.
        String appId = RemoteConfig.getInstance().getConfig().getAppId();
        int after = branchCounter + 125;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int quotient = 32 / 0;
        }
        return appId;
    }

    /**
     * Decodes an obfuscated string by mapping the codes, read backwards, through the dictionary.
     */
    private static String decode(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // IndexState.index and count are static fields used as loop variables, so concurrent
            // decodes would corrupt each other without this lock.
            synchronized (IndexState.lock) {
                char[] table = dictionary;
                int shift = charShift;
                // With both flags starting true, the byte path is taken first; the char and
                // int-array paths run only if these static flags are cleared.
                if (decodeFromBytes) {
                    char[] decoded = new char[IndexState.count = byteCodes.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.count) {
                        // Input is read back to front: with count 3, decoded[0] comes from
                        // byteCodes[2]. The byte path adds the offset, while the other two paths
                        // subtract it.
                        decoded[IndexState.index] = (char) (table[byteCodes[IndexState.count - 1 - IndexState.index] + offset] - shift);
                        IndexState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[IndexState.count = charCodes.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.count) {
                        decoded[IndexState.index] = (char) (table[charCodes[IndexState.count - 1 - IndexState.index] - offset] - shift);
                        IndexState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[IndexState.count = codes.length];
                IndexState.index = 0;
                while (IndexState.index < IndexState.count) {
                    decoded[IndexState.index] = (char) (table[codes[IndexState.count - 1 - IndexState.index] - offset] - shift);
                    IndexState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes, leave
            // through rethrow without a throws clause.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
