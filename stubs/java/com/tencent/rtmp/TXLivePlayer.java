// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer: a live stream player without a
// decoder. It keeps its state and, on startPlay of a URL, reports the events a real stream start
// gives (2003 first frame, 2004 play begin) to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TXCloudVideoView playerView;
    public ITXLivePlayListener playListener;
    public TXLivePlayConfig config = new TXLivePlayConfig();
    public String playUrl;
    public int playType;
    public int renderMode;
    public int renderRotation;
    public boolean hardwareDecode;
    public boolean playing;
    public boolean paused;
    public boolean mute;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playType = type;
        playing = true;
        paused = false;
        // No stream is opened: both events are posted to the main thread at once, and report drops
        // them unless playing is still set when they run.
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        // Drops events that startPlay queued but that have not yet been delivered.
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void resumeLive() {
        paused = false;
    }

    /**
     * Records nothing; always returns 0.
     */
    public int stopRecord() {
        return 0;
    }

    private void report(int event, String msg) {
        handler.post(() -> {
            if (playing && playListener != null) {
                Bundle bundle = new Bundle();
                bundle.putString(TXLiveConstants.EVT_MSG, msg);
                playListener.onPlayEvent(event, bundle);
            }
        });
    }
}
