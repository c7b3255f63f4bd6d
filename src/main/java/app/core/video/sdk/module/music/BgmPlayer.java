/*
 * A process-wide player holds the chosen BgmInfo and at most one MediaPlayer. playBgm always
 * releases the previous player first, then loops the track from startTime. On any failure it logs
 * and releases, leaving no player.
 */
package app.core.video.sdk.module.music;

import android.media.MediaPlayer;

import app.util.LogUtils;

/**
 * Plays the chosen background music for preview, one track at a time.
 */
public class BgmPlayer {
    private static final BgmPlayer instance = new BgmPlayer();
    private BgmInfo bgmInfo = new BgmInfo();
    private MediaPlayer player;

    public static BgmPlayer getInstance() {
        return instance;
    }

    public BgmInfo getBgmInfo() {
        return bgmInfo;
    }

    public void setBgmInfo(BgmInfo bgmInfo) {
        this.bgmInfo = bgmInfo;
    }

    public void playBgm() {
        release();
        if (bgmInfo == null || bgmInfo.path == null) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(bgmInfo.path);
            player.setLooping(true);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            player.prepare();
            // startTime is passed as milliseconds, the unit seekTo expects, narrowed to int.
            player.seekTo((int) bgmInfo.startTime);
            player.start();
        } catch (Exception e) {
            LogUtils.error("BgmPlayer", "cannot play " + bgmInfo.path);
            release();
        }
    }

    public void pause() {
        // Only a playing player is paused, so repeated calls do nothing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        release();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
