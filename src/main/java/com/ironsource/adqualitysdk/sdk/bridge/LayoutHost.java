/*
 * The singleton's constructor listens for activity resumes and also attaches to the activity
 * already current. Attaching records an overlay per activity and posts a task that adds it and the
 * shared layout listener to the content view. Touch and layout callbacks each replace the shared
 * Bounds snapshot. Each copies the other callback's half from the previous snapshot.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Puts an empty full-size overlay (TouchOverlay) over the content of each resumed activity. The
 * overlay sees every touch before the app's views do, without taking it; the content view's
 * layout gives the size. getBounds() returns the content size and the down and event times of
 * the last touch, all -1 until known.
 */
public final class LayoutHost {
    private static LayoutHost instance;
    /**
     * Weak keys let finished activities be collected. An entry means an overlay was created, even
     * if its posted add has not run yet.
     */
    private final Map<Activity, RelativeLayout> overlays = new WeakHashMap<>();
    private final View.OnLayoutChangeListener layoutListener;
    /**
     * Replaced as a whole, never changed in place, so a reader gets one consistent snapshot.
     */
    private volatile Bounds bounds = new Bounds(-1, -1, -1L, -1L);

    private LayoutHost() {
        this.layoutListener = new SizeListener(this);
        // Registration comes first. The already-resumed current activity gets no resume callback,
        // so it is attached on the main thread below.
        ActivityTracker.getInstance().register(new ResumeListener(this));
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            ThreadHelper.runOnMain(new AttachTask(this, current));
        }
    }

    /**
     * Synchronized so concurrent first calls build only one instance and register only one resume
     * listener.
     */
    public static synchronized LayoutHost getInstance() {
        if (instance == null) {
            instance = new LayoutHost();
        }
        return instance;
    }

    public final Bounds getBounds() {
        return this.bounds;
    }

    // Main thread only; one overlay per activity.
    final void attach(Activity activity) {
        // Each resume calls attach again; this check stops a second overlay.
        if (this.overlays.containsKey(activity)) {
            return;
        }
        View content = ViewUtils.findContentView(activity);
        // With no ViewGroup content, nothing is stored, so a later resume retries.
        if (!(content instanceof ViewGroup)) {
            return;
        }
        RelativeLayout overlay = new TouchOverlay(this, activity);
        // The entry is stored before the post, so a resume before the task runs sees it and
        // returns.
        this.overlays.put(activity, overlay);
        content.post(new AddOverlayTask((ViewGroup) content, overlay, this.layoutListener));
    }

    static void handleTouch(LayoutHost host, MotionEvent event) {
        Bounds last = host.bounds;
        // Size is kept and times are replaced: (1080, 1920, -1, -1) with a touch down at 500 and
        // event at 520 becomes (1080, 1920, 500, 520).
        host.bounds = new Bounds(last.getWidth(), last.getHeight(), event.getDownTime(), event.getEventTime());
    }

    private static final class SizeListener implements View.OnLayoutChangeListener {
        private final LayoutHost host;

        SizeListener(LayoutHost host) {
            this.host = host;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Bounds last = host.bounds;
            // Size comes from the new edges: left 0 and right 1080 give width 1080. Touch times
            // carry over.
            host.bounds = new Bounds(right - left, bottom - top, last.getStartTime(), last.getEndTime());
        }
    }

    private static final class ResumeListener extends ActivityCallbackAdapter {
        private final LayoutHost host;

        ResumeListener(LayoutHost host) {
            this.host = host;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            host.attach(activity);
        }
    }

    private static final class AttachTask extends SafeRunnable {
        private final LayoutHost host;
        private final Activity activity;

        AttachTask(LayoutHost host, Activity activity) {
            this.host = host;
            this.activity = activity;
        }

        @Override
        public void doWork() {
            host.attach(activity);
        }
    }

    private static final class AddOverlayTask extends SafeRunnable {

        private ViewGroup group;
        private RelativeLayout layout;
        private View.OnLayoutChangeListener listener;

        AddOverlayTask(ViewGroup group, RelativeLayout layout, View.OnLayoutChangeListener listener) {
            super();
            this.group = group;
            this.layout = layout;
            this.listener = listener;

        }

        @Override
        public final void doWork() {
            group.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Removing before adding keeps the shared listener registered at most once on this
            // view.
            group.removeOnLayoutChangeListener(listener);
            group.addOnLayoutChangeListener(listener);
        }
    }

    private static final class TouchOverlay extends RelativeLayout {

        private LayoutHost host;


        TouchOverlay(LayoutHost host, Context context) {
            super(context);
            this.host = host;

        }

        @Override
        public final boolean onInterceptTouchEvent(MotionEvent event) {
            LayoutHost.handleTouch(host, event);
            // Returns the default result, so the overlay only observes and the touch still reaches
            // the app's views.
            return super.onInterceptTouchEvent(event);
        }
    }
}
