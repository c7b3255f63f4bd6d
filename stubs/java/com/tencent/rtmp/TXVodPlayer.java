// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayer: a video-on-demand player without a
// decoder. It keeps its state and, on startPlay of a URL, reports prepared and play-begin (2013,
// 2004) to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TXVodPlayConfig config = new TXVodPlayConfig();
    public TXCloudVideoView playerView;
    public ITXVodPlayListener vodListener;
    public String playUrl;
    public boolean autoPlay = true;
    public boolean playing;
    public boolean mute;
    public boolean loop;
    public int renderMode;
    public int renderRotation;
    public float position;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        vodListener = listener;
    }

    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        position = 0;
        playing = autoPlay;
        // No media is loaded; the events are posted, and report drops them if stopPlay clears
        // playUrl first.
        handler.post(() -> report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED));
        if (autoPlay) {
            handler.post(() -> report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN));
        }
        return 0;
    }

    private void report(int event) {
        if (vodListener != null && playUrl != null) {
            vodListener.onPlayEvent(this, event, new Bundle());
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = playUrl != null;
    }

    /**
     * Only stores the position; no progress events follow.
     */
    public void seek(float seconds) {
        position = seconds;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0 here; the SDK gives the loaded video's length in seconds.
     */
    public float getDuration() {
        return 0;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }
}
