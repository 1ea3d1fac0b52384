/*
 * Script-callable helpers that read positional arguments from a list and delegate to RegexUtils or
 * the component registry. Argument 1 may be a single pattern string or a list of patterns. The
 * list is turned into a JSONArray for the array variants.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class StringFunctions extends ArgumentHelper {

    public static int compareStrings(List<Object> args) {
        return RegexUtils.compareVersions(getArgument(args, 0, String.class), getArgument(args, 1, String.class));
    }

    public static List<String> getRemoteList(List<Object> args) {
        Object source = getArgument(args, 0, Object.class);
        List keys = getArgument(args, 1, List.class);
        int limit = getArgument(args, 2, Integer.class).intValue();
        return ComponentHolder.getInstance().getRegistry().fetch(source, keys, limit);
    }

    public static List<String> splitString(List<Object> args) {
        String primary = getArgument(args, 0, String.class);
        // List.get throws when fewer than two arguments are given, so a pattern argument is
        // required.
        if (args.get(1) instanceof String) {
            return RegexUtils.findAllMatches(primary, getArgument(args, 1, String.class));
        }
        return RegexUtils.findAllMatchesInArray(primary, new JSONArray(getArgument(args, 1, List.class)));
    }

    public static String formatString(List<Object> args) {
        String primary = getArgument(args, 0, String.class);
        boolean keepOriginal = true;
        // A third argument is optional; without it keepOriginal stays true.
        if (args.size() > 2) {
            keepOriginal = getArgument(args, 2, Boolean.class).booleanValue();
        }
        if (args.get(1) instanceof String) {
            return RegexUtils.findFirstMatch(primary, getArgument(args, 1, String.class), keepOriginal);
        }
        return RegexUtils.findFirstMatchInArray(primary, new JSONArray(getArgument(args, 1, List.class)), keepOriginal);
    }
}
