/*
 * Static helpers over VideoView. getState reads the view's internal state field through
 * Registry.readField. getViews gathers the VideoViews of the activity that ActivityTracker reports
 * and keeps those ViewUtils finds visible on screen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video views of the current activity.
 */
public final class VideoHelper {

    private VideoHelper() {
    }

    /**
     * The player state VideoView keeps in its private mCurrentState field (-1 error, 0 idle,
     * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed); null when it cannot be read.
     */
    public static Integer getState(VideoView videoView) {
        // The result is cast to Integer, so the field is expected to hold an int that comes back
        // boxed, or null.
        return (Integer) Registry.readField(VideoView.class, videoView, "mCurrentState");
    }

    /**
     * The VideoViews of the current activity that are visible on screen now.
     */
    public static List<View> getViews() {
        List<View> views = new ArrayList<>();
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity the method returns an empty list, never null.
        if (activity != null) {
            List<VideoView> videoViews = new ArrayList<>();
            ViewUtils.collectViews(activity, VideoView.class, false, null, null, videoViews);
            for (VideoView videoView : videoViews) {
                // Views that exist in the hierarchy but are not on screen are left out, so the
                // result may be a subset of what collectViews found.
                if (ViewUtils.isVisibleOnScreen(videoView)) {
                    views.add(videoView);
                }
            }
        }
        return views;
    }
}
