/*
 * Script-callable view helpers: each method reads its inputs by position from a List<Object>
 * through ArgumentHelper.getArgument and forwards them to the matching ViewUtils method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewFunctions extends ArgumentHelper {

    public static WebView createWebView(List<Object> args) {
        // Argument 0 is required. Arguments 1 to 3, an index, a URL and a list of view ids, are
        // read only while the list is long enough, so a shorter list keeps index -1, a null URL
        // and an empty id list.
        Activity activity = getArgument(args, 0, Activity.class);
        List<String> viewIds = new ArrayList<>();
        int index = -1;
        int index2 = args.size();
        String targetUrl = null;
        // For [activity, 2] the search uses index 2 with no URL and no ids; for [activity] it uses
        // -1.
        if (index2 > 1) {
            int index3 = getArgument(args, 1, Integer.class).intValue();
            if (args.size() > 2) {
                targetUrl = getArgument(args, 2, String.class);
                if (args.size() > 3) {
                    viewIds = getArgument(args, 3, List.class);
                }
            }
            index = index3;
        }
        return ViewUtils.findFirstInActivity(activity, WebView.class, index, viewIds, targetUrl);
    }

    public static boolean isViewReady(List<Object> args) {
        return ViewUtils.isVisibleOnScreen(getArgument(args, 0, View.class));
    }

    public static <E extends View> E findView(List<Object> args) {
        // All three arguments are required. The result is cast unchecked to whatever view type the
        // caller expects, so a wrong type fails only where the caller uses it.
        return (E) ViewUtils.findFirstMatch(getArgument(args, 0, View.class), getArgument(args, 1, Class.class), getArgument(args, 2, Boolean.class).booleanValue());
    }

    public static View getContentView(List<Object> args) {
        return ViewUtils.findContentView(getArgument(args, 0, Activity.class));
    }
}
