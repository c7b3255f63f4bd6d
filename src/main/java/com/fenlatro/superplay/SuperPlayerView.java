/*
 * Wraps a Tencent VOD player around a full-size TXCloudVideoView created in the constructor. play
 * stores the params, creates the player lazily on first use and starts the given url. pause and
 * release act only when a player exists. resetPlayer only drops the player and params references;
 * it does not stop playback itself.
 */
package com.fenlatro.superplay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.module.player.PlayerParams;

/**
 * Replay player: a video view driven by a VOD player. Play mode 1 is in-window playback.
 */
public class SuperPlayerView extends FrameLayout {
    public final TXCloudVideoView videoView;
    public TXVodPlayer player;
    public PlayerParams params;
    public int playMode = 1;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void play(PlayerParams params) {
        this.params = params;
        if (player == null) {
            player = new TXVodPlayer(getContext());
            player.setPlayerView(videoView);
        }
        // A later play reuses the same player and view, switching to the new url.
        player.startPlay(params.url);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.stopPlay(true);
        }
    }

    public void resetPlayer() {
        player = null;
        params = null;
    }

    public int getPlayMode() {
        return playMode;
    }
}
