/*
 * Holds the pusher screen's extra on/off switches as plain fields and tells one listener about
 * some of the changes. The screen gives it a context through init and a listener through
 * setMoreChangeListener. Only mute, mirror and flash have setters; they store the new value and
 * then notify the listener. The other flags are read through getters and only change when the
 * fields are assigned directly. shouldUpdateOrientation reads the system auto-rotate setting and
 * does not depend on these fields.
 */
package main.app.lives.ui.activity.txlive.push;

import android.content.Context;
import android.provider.Settings;

/**
 * The pusher screen's "more" switches (privacy pause, mute, orientation, mirror, flash, log,
 * watermark, focus, zoom, pure audio). Changes are reported to the listener.
 */
public class MoreSettings {
    public Context context;
    public OnMoreChangeListener listener;
    public boolean pushPaused;
    public boolean muted;
    /**
     * Starts in portrait, unlike the other flags, which start false.
     */
    public boolean portrait = true;
    public boolean mirror;
    public boolean flashLightOn;
    public boolean showLog;
    public boolean watermarkOn;
    /**
     * Touch focus starts enabled.
     */
    public boolean touchFocus = true;
    public boolean zoomEnabled;
    public boolean pureAudio;
    /**
     * Changed only through enableOrientation and disableOrientation, which notify no one.
     */
    public boolean orientationEnabled;

    public void init(Context context) {
        this.context = context;
    }

    public void setMoreChangeListener(OnMoreChangeListener listener) {
        this.listener = listener;
    }

    /**
     * True when the system allows auto-rotation, so the push follows the display rotation.
     */
    public boolean shouldUpdateOrientation(Context context) {
        // Reads the system auto-rotate setting. A missing value counts as 0, so the answer is
        // false unless auto-rotate is explicitly on.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public void enableOrientation() {
        orientationEnabled = true;
    }

    public void disableOrientation() {
        orientationEnabled = false;
    }

    /** The switches below keep their state and report the change to the listener. */
    public void setMuted(boolean muted) {
        // The value is stored before the listener runs, so a listener that calls isMuted already
        // sees the new state.
        this.muted = muted;
        // With no listener set, the change is only stored.
        if (listener != null) {
            listener.onMuteChange(muted);
        }
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if (listener != null) {
            listener.onMirrorChange(mirror);
        }
    }

    public void setFlashLightOn(boolean on) {
        flashLightOn = on;
        if (listener != null) {
            listener.onFlashLightChange(on);
        }
    }

    public boolean isPushPaused() {
        return pushPaused;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    public boolean isShowLog() {
        return showLog;
    }

    public boolean isWatermarkOn() {
        return watermarkOn;
    }

    public boolean isTouchFocus() {
        return touchFocus;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isPureAudio() {
        return pureAudio;
    }

    @Override
    public String toString() {
        // Lists every flag except orientationEnabled, under shorter names.
        return "MoreSettings{paused=" + pushPaused + ", muted=" + muted + ", portrait=" + portrait + ", mirror=" + mirror
                + ", flash=" + flashLightOn + ", log=" + showLog + ", watermark=" + watermarkOn + ", focus=" + touchFocus
                + ", zoom=" + zoomEnabled + ", pureAudio=" + pureAudio + "}";
    }

    /**
     * In this class, only onMuteChange, onMirrorChange and onFlashLightChange are called; the
     * other callbacks are there for other code that reports to the same listener.
     */
    public interface OnMoreChangeListener {
        void onPrivateModeChange(boolean enable);

        void onMuteChange(boolean enable);

        void onLandscapeChange(boolean enable);

        void onMirrorChange(boolean mirror);

        void onFlashLightChange(boolean enable);

        void onDebugInfoChange(boolean enable);

        void onWatermarkChange(boolean enable);

        void onTouchFocusChange(boolean enable);

        void onZoomChange(boolean zoom);

        void onSnapshot();

        void onSendMessage(String msg);
    }
}
