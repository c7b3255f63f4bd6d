/*
 * One method per controller event, all of which an implementer must handle: closing one or all,
 * resuming live, moving, pausing or resuming, quality, scale, switching, tapping, lock, visibility
 * and mode.
 */
package app.core.player.callback;

import com.fenlatro.superplay.bean.TCVideoQuality;

/** What the floating player's controller view reports to its owner. */
public interface FloatControllerCallback {
    void onFloatClose(int close);

    void onResumeLive();

    void onPositionChanged(int x, int y);

    void onCloseAll(int close);

    void onPause();

    void onResume();

    void onQualityChanged(TCVideoQuality quality);

    void onScale(float scale);

    void onSwitch(boolean isPlaying);

    void onTap();

    void onLock(boolean isLocked);

    void onShow(boolean isShow);

    void onMode(int playMode);
}
