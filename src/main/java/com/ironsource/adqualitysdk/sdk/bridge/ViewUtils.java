/*
 * Finds Android views of a given class by walking view hierarchies depth first, filtered by an
 * optional id list, excluded class names and a class-name prefix. The public entry points create
 * or take a result list and pass it down through collectMatchingViews, collectFromRoot and
 * collectRecursive, which append matches in pre-order. Two flags decide whether the walk stops at
 * the first match and whether it descends into matched views. Separate helpers climb to a root
 * view, find a view's Activity through its context chain, and test on-screen visibility using one
 * shared Rect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    public static View findContentView(Activity activity) {
        // findViewById returns null when the activity has no content view yet.
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Passes checkAppearanceView as true, which becomes the recursion's stop flag, so at most one
     * view is collected; appearanceId -1 skips the direct id lookup, and the result is null when
     * nothing matches.
     */
    public static <E extends View> E findFirstInActivity(
            Activity activity,
            Class<E> viewClass,
            int appearanceId,
            List<String> exceptions,
            String packagePrefix) {
        List<E> list = new ArrayList<>();
        collectMatchingViews(activity, viewClass, appearanceId, packagePrefix, true, false, null, exceptions, list);
        E view;
        if (list.size() > 0) {
            view = list.get(0);
        } else {
            view = null;
        }
        return view;
    }

    public static <E extends View> void collectViews(
            Activity activity,
            Class<E> viewClass,
            boolean stopWhenFound,
            List<Integer> ids,
            List<String> exceptions,
            List<E> list) {

        // Arguments shift position on the way down: checkAppearanceView (false) becomes
        // collectRecursive's stopWhenFound, and this method's stopWhenFound becomes
        // collectRecursive's findFirst. So every match is collected, and true here means matched
        // views are also searched inside.
        collectMatchingViews(activity, viewClass, -1, null, false, stopWhenFound, ids, exceptions, list);
    }

    public static <E extends View> void collectMatchingViews(
            Activity activity,
            Class<E> viewClass,
            int appearanceId,
            String packagePrefix,
            boolean checkAppearanceView,
            boolean stopWhenFound,
            List<Integer> ids,
            List<String> exceptions,
            List<E> list) {

        if( appearanceId != -1 ){
            // findViewById may return null; isInstance(null) is false and collectRecursive returns
            // at once for null, so a missing id only skips this branch.
            View view = activity.findViewById(appearanceId);
            if( viewClass.isInstance(view) ){
                list.add((E)view);
                if( checkAppearanceView ){
                    return;
                }
            }
            // The view found by id is tested itself above, while collectRecursive tests only its
            // descendants.
            collectRecursive(view, viewClass, packagePrefix, checkAppearanceView, stopWhenFound, ids, exceptions, list);
            if( list.size() > 0 && checkAppearanceView) return;
        }

        // After the id branch, the search covers the whole window, starting from the content
        // view's topmost ViewGroup ancestor.
        View view = activity.findViewById(android.R.id.content);
        if( view != null ) {
            collectFromRoot(view, viewClass, packagePrefix, checkAppearanceView, stopWhenFound, ids, exceptions, list);
        }
    }

    private static <E extends View> void collectFromRoot(
            View view,
            Class<E> viewClass,
            String packagePrefix,
            boolean checkAppearanceView,
            boolean stopWhenFound,
            List<Integer> ids,
            List<String> exceptions,
            List<E> list){

        View v = view;
        // Climbs while the parent is a ViewGroup, which ends at the window's top view, so views
        // outside the content area, such as the decor's other children, are searched as well.
        while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
            v = (View)v.getParent();
        }
        collectRecursive(v, viewClass, packagePrefix, checkAppearanceView, stopWhenFound, ids, exceptions, list);
    }

    /**
     * Returns the first match in depth-first pre-order among view's descendants, or null; view
     * itself is never tested because collectRecursive looks only at children.
     */
    public static <E extends View> E findFirstMatch(
            View view,
            Class<E> viewClass,
            boolean findFirst) {

        List<E> list = new ArrayList<>();
        collectMatches(view, viewClass, true, findFirst, null, null, list);
        E element;
        if (list.isEmpty()) {
            element = null;
        } else {
            element = list.get(0);
        }
        return element;
    }

    public static <E extends View> void collectMatches(
            View view,
            Class<E> viewClass,
            boolean stopWhenFound,
            boolean findFirst,
            List<Integer> ids,
            List<String> exceptions,
            List<E> foundViews) {

        collectRecursive(view, viewClass, null, stopWhenFound, findFirst, ids, exceptions, foundViews);
    }

    /**
     * A non-ViewGroup or null view returns at once. For each child in index order: on a match it
     * is appended, the walk returns if stopWhenFound is set, and otherwise descends into the match
     * only when findFirst is set. A non-match is always searched inside, then the walk returns if
     * stopWhenFound is set and the list is non-empty. That check counts entries the list held
     * before this call too. Example: children [A matches, B], both flags false, adds A, skips A's
     * children, then checks B.
     */
    public static <E extends View> void collectRecursive(
            View view,
            Class<E> viewClass,
            String packagePrefix,
            boolean stopWhenFound,
            boolean findFirst,
            List<Integer> ids,
            List<String> exceptions,
            List<E> foundViews) {

        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            if (matchesFilter(child, viewClass, packagePrefix, ids, exceptions)) {
                // The unchecked cast holds because matchesFilter has already checked
                // viewClass.isInstance.
                foundViews.add((E) child);
                if (stopWhenFound) {
                    return;
                }

                if (findFirst) {
                    collectRecursive(child, viewClass, packagePrefix, stopWhenFound, findFirst, ids, exceptions, foundViews);
                }
            } else {
                collectRecursive(child, viewClass, packagePrefix, stopWhenFound, findFirst, ids, exceptions, foundViews);
                if( foundViews != null && foundViews.size() > 0 && stopWhenFound) return;
            }
        }
    }

    /**
     * A view matches only if it is an instance of viewClass, its id is in ids (a null or empty
     * list allows any id), its exact class name is not in exceptions (subclasses are not
     * excluded), and its class name starts with packagePrefix when one is given; for example
     * prefix "com.example." matches "com.example.ui.Banner".
     */
    public static <E extends View> boolean matchesFilter(View view, Class<E> viewClass, String packagePrefix, List<Integer> ids, List<String> exceptions) {
        if (!viewClass.isInstance(view)
                || (!isNullOrEmpty(ids) && !ids.contains(view.getId())) || isExcludedClass(exceptions, view)
                || (packagePrefix != null && !view.getClass().getName().startsWith(packagePrefix))
        ) {
            return false;
        }
        return true;
    }

    private static boolean isNullOrEmpty(List list){
        return list == null || list.isEmpty();
    }

    private static boolean isExcludedClass(List<String> exceptions, View view){
        return exceptions != null && exceptions.contains(view.getClass().getName());
    }

    /**
     * Climbs while the parent is a View, stopping at the first parent that is not one; view must
     * not be null.
     */
    public static View getRootView(View view) {
        View parent = view;
        while (true) {
            ViewParent next = parent.getParent();
            if (!(next instanceof View)) {
                return parent;
            }
            parent = (View) next;
        }
    }

    public static Activity getActivity(View view) {
        Activity activity = null;

        if (view != null) {
            View v = view;
            // Climbs until it reaches the content view or a view whose parent is not a View, so
            // the context used below is the content view's when it is an ancestor.
            while (v.getId() != android.R.id.content
                    && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            activity = null;
            Context context = v.getContext();

            // Unwraps the ContextWrapper chain until it finds an Activity; a context that is not a
            // ContextWrapper ends the loop with activity still null.
            while (context instanceof ContextWrapper) {

                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }

            if (activity == null && view != null) {
                // As a fallback, looks for the content view inside the given view's own subtree
                // and uses its context only if that context is itself an Activity; otherwise null
                // is returned.
                View content = view
                        .findViewById(android.R.id.content);

                if (content != null
                        && content.getContext() instanceof Activity) {
                    activity = (Activity) content.getContext();
                }
            }
        }

        return activity;
    }

    /**
     * One Rect is shared by every isVisibleOnScreen call to avoid allocating one per call, and
     * each call overwrites its contents.
     */
    private static Rect visibleRect = new Rect();

    public static boolean isVisibleOnScreen(View view){
        view.getHitRect(visibleRect);
        // Returns getGlobalVisibleRect's result, which is true when some part of the view is
        // visible within its window on screen.
        return view.getGlobalVisibleRect(visibleRect);
    }
}
