/*
 * Each setter reads the listener now installed, wraps it together with the callback in the
 * matching wrapper and installs that wrapper. View listeners are read through View's mListenerInfo
 * holder and then a field of that holder; MediaPlayer listeners are read directly from
 * MediaPlayer's fields. All reads go through readField. Calling a setter twice wraps the first
 * wrapper inside the second, so the callbacks stack.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.ClickListenerWrapper.ClickCallback;
import com.ironsource.adqualitysdk.sdk.bridge.CompletionWrapper.CompletionCallback;
import com.ironsource.adqualitysdk.sdk.bridge.InfoWrapper.InfoCallback;
import com.ironsource.adqualitysdk.sdk.bridge.PreparedListenerWrapper.PreparedCallback;
import com.ironsource.adqualitysdk.sdk.bridge.SeekCompleteWrapper.SeekCompleteCallback;
import com.ironsource.adqualitysdk.sdk.bridge.TouchWrapper.TouchCallback;

/**
 * Installs a script callback in front of a view's or a MediaPlayer's own listener: the current
 * listener is read from its private field, wrapped in the matching wrapper (callback first, then
 * the original listener) and the wrapper is set in its place.
 */
public final class ViewHelperBridge {

    private ViewHelperBridge() {
    }

    public static void setClickListener(View view, ClickCallback callback) {
        // The current listener must be read before setOnClickListener replaces it; otherwise the
        // original would be lost. setOnClickListener also makes the view clickable, even when the
        // wrapped original is null.
        view.setOnClickListener(new ClickListenerWrapper(getClickListener(view), callback));
    }

    public static View.OnClickListener getClickListener(View view) {
        // The outer read looks up mListenerInfo starting at View.class. The inner read passes no
        // owner, so the field is looked up on the holder's own runtime class. A null holder makes
        // the inner read return null at once.
        return (View.OnClickListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnClickListener");
    }

    public static void setTouchListener(View view, TouchCallback callback) {
        // As with clicks, the touch listener is read before the wrapper replaces it.
        view.setOnTouchListener(new TouchWrapper(getTouchListener(view), callback));
    }

    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnTouchListener");
    }

    public static void setCompletionListener(MediaPlayer player, CompletionCallback callback) {
        // Field lookup starts at MediaPlayer.class rather than the player's runtime class; the
        // same pattern holds for the three MediaPlayer setters below.
        MediaPlayer.OnCompletionListener current = (MediaPlayer.OnCompletionListener) readField(player, MediaPlayer.class, "mOnCompletionListener");
        player.setOnCompletionListener(new CompletionWrapper(current, callback));
    }

    public static void setSeekCompleteListener(MediaPlayer player, SeekCompleteCallback callback) {
        MediaPlayer.OnSeekCompleteListener current = (MediaPlayer.OnSeekCompleteListener) readField(player, MediaPlayer.class, "mOnSeekCompleteListener");
        player.setOnSeekCompleteListener(new SeekCompleteWrapper(current, callback));
    }

    public static void setInfoListener(MediaPlayer player, InfoCallback callback) {
        MediaPlayer.OnInfoListener current = (MediaPlayer.OnInfoListener) readField(player, MediaPlayer.class, "mOnInfoListener");
        player.setOnInfoListener(new InfoWrapper(current, callback));
    }

    public static void setPreparedListener(MediaPlayer player, PreparedCallback callback) {
        MediaPlayer.OnPreparedListener current = (MediaPlayer.OnPreparedListener) readField(player, MediaPlayer.class, "mOnPreparedListener");
        player.setOnPreparedListener(new PreparedListenerWrapper(current, callback));
    }

    // Reads a private field; null when the object or the field is missing.
    private static Object readField(Object target, Class<?> owner, String name) {
        if (target == null) {
            return null;
        }
        // owner picks the class whose fields are searched; null falls back to the target's runtime
        // class.
        return Registry.readField(owner != null ? owner : target.getClass(), target, name);
    }
}
